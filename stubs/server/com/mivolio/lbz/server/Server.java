// Backend stand-in for the app's five hosts (one in-process HTTP server, in-memory state): routing, requests, tokens, files, data.
package com.mivolio.lbz.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The app's tasks reach this server with their own path and query (the okhttputils replacement
 * rewrites every host to lbz.server). Each path has one route; a route answers the data of the
 * envelope {"code":"0","msg":..,"data":..} or throws Refused, whose message the app shows.
 */
public class Server {

    /** An answer of a route, the data of the envelope (or the whole body of a bare route). */
    interface Route {
        Object answer(Req r);
    }

    /** A refused request: the envelope gets a code other than "0" and this message. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String msg) {
            this("1", msg);
        }

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters from query and body, the host it came to, the token's user. */
    static class Req {
        final Map<String, String> p;
        final String host;
        User user;

        Req(Map<String, String> p, String host) {
            this.p = p;
            this.host = host;
        }

        String s(String key) {
            String value = p.get(key);
            return value == null ? "" : value.trim();
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A path of this server as a full address on the host that the request came to. */
        String url(String path) {
            return path == null || !path.startsWith("/") ? path : "http://" + host + path;
        }
    }

    static class User {
        long id;
        long time = now();
        String mobile = "", password = "", deviceId = "", key = "", wxCode = "";
        String emPasswd = UUID.randomUUID().toString().substring(0, 8);
        /** nickname, avatar, gender, schoolYear, individualSignature, shortPhone, academy, universityId. */
        final Map<String, String> f = new HashMap<>();
        /** Where the user said they are (AddLocationTask): provinceCode, cityCode, universityId. */
        final Map<String, String> position = new HashMap<>();
        String auth = "未认证", realName = "", idCardNo = "";
        final List<Map<String, String>> coupons = new ArrayList<>();
        /** "item:id" and "share:id", in the order collected. */
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<Long> follows = new LinkedHashSet<>();
        /** Chat partner id to the time the pair was made. */
        final Map<Long, Long> chats = new LinkedHashMap<>();

        String s(String key) {
            String value = f.get(key);
            return value == null ? "" : value;
        }

        String em() {
            return "lbz" + id;
        }
    }

    /**
     * A stored record: item, share, word (comment), rating, report, apply (event application),
     * feedback, contact, address or alipay; its request fields in f.
     */
    static class Rec {
        String id, kind, status = "";
        long userId, time = now();
        int views;
        boolean deleted;
        final Map<String, String> f = new HashMap<>();
        final List<String> pics = new ArrayList<>();

        String s(String key) {
            String value = f.get(key);
            return value == null ? "" : value;
        }
    }

    /** Status: 0 unpaid, 1 paid (to take), 2 taken (to confirm), 3 confirmed (to rate), 4 refund asked, 5 refunded, 6 rated. */
    static class Order {
        String id, orderNo, itemId, payment, addressId, status = "0";
        long buyerId, sellerId, time = now();
        int quantity;
        BigDecimal total;
    }

    /** A charge through the payment service; paid when its notification arrives. */
    static class Charge {
        String id, no, channel;
        long userId;
        BigDecimal amount;
        Order order;
        boolean paid;
    }

    /** One line of a wallet: kind charge, pay, sale, refund or withdraw; amount signed. */
    static class Entry {
        long userId, time = now();
        String kind, title, avatar;
        BigDecimal amount;
    }

    static class Like {
        String key;
        long userId, ownerId, time = now();
    }

    static class ChatMsg {
        long from, to, time = now();
        String msg, type;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject data;
    final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> tokenPaths = new HashSet<>();
    private final Set<String> barePaths = new HashSet<>();
    private long lastId = 1000;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Rec> recs = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Like> likes = new ArrayList<>();
    final List<ChatMsg> chatMsgs = new ArrayList<>();

    private Server(JsonObject data) throws IOException {
        this.data = data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), Base64.getMimeDecoder().decode(e.getValue().getAsString()));
        }
        new Accounts(this);
        new Content(this);
        new Orders(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1, with the data file stubs/server/data.json. */
    public static Server start() throws IOException {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/data.json").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IOException("stubs/server/data.json not found");
        }
        String text = new String(Files.readAllBytes(new File(dir, "stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        return new Server(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The address to put in lbz.server, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent by /v1/mobileCode/send to this mobile for this action, as the SMS would show it. */
    public synchronized String code(String mobile, String action) {
        return codes.get(mobile + "#" + action);
    }

    void on(String path, boolean token, Route route) {
        routes.put(path, route);
        if (token) {
            tokenPaths.add(path);
        }
    }

    /** A route whose answer is the whole body, without the envelope. */
    void bare(String path, Route route) {
        routes.put(path, route);
        barePaths.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Object out;
            synchronized (this) {
                if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    String name = path.substring(7);
                    String type = name.endsWith(".amr") ? "audio/amr" : name.endsWith(".png") ? "image/png" : "image/jpeg";
                    send(ex, 200, type, files.get(name));
                    return;
                }
                Route route = routes.get(path);
                if (route == null) {
                    send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                Req r = new Req(params(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8)),
                        host == null ? url().substring(7) : host);
                out = answer(path, route, r);
            }
            if (out instanceof String) {
                String text = (String) out;
                send(ex, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
                        text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Route route, Req r) {
        if (barePaths.contains(path)) {
            return route.answer(r);
        }
        try {
            r.user = tokenUser(r.s("token"));
            if (tokenPaths.contains(path) && r.user == null) {
                throw new Refused("-1", r.has("token") ? "登录已失效，请重新登录" : "请先登录");
            }
            return m("code", "0", "msg", "操作成功", "data", route.answer(r));
        } catch (Refused e) {
            return m("code", e.code, "msg", e.getMessage());
        }
    }

    /** Query parameters, then the body: a JSON object of strings, or a form. */
    private Map<String, String> params(String query, String body) {
        Map<String, String> p = new HashMap<>();
        form(query, p);
        body = body.trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                p.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The user whose login the token names: Base64 (or plain) {"deviceId":..,"key":..}, both
     * matching the user's last sign-in; null otherwise.
     */
    User tokenUser(String token) {
        if (token.isEmpty()) {
            return null;
        }
        try {
            String json = token.startsWith("{") ? token
                    : new String(Base64.getMimeDecoder().decode(token), StandardCharsets.UTF_8);
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            String deviceId = o.get("deviceId").getAsString();
            String key = o.get("key").getAsString();
            for (User u : users.values()) {
                if (!key.isEmpty() && key.equals(u.key) && deviceId.equals(u.deviceId)) {
                    return u;
                }
            }
        } catch (RuntimeException e) {
            // not a token
        }
        return null;
    }

    // ---- shared helpers of the routes ----

    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount of money from the parameter, or Refused. */
    static BigDecimal amount(Req r, String key) {
        try {
            BigDecimal amount = new BigDecimal(r.s(key));
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("金额格式不正确");
    }

    /** The page asked for by pageNumber/pageSize (or page/size), from 1, 10 a page by default. */
    static <T> List<T> page(List<T> list, Req r) {
        int size = Math.max(1, r.has("pageSize") ? r.i("pageSize", 10) : r.i("size", 10));
        int number = Math.max(1, r.has("pageNumber") ? r.i("pageNumber", 1) : r.i("page", 1));
        int from = Math.min(list.size(), (number - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    User user(String id) {
        try {
            return users.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User needUser(String id) {
        User u = user(id);
        if (u == null) {
            throw new Refused("用户不存在");
        }
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String nickname) {
        User u = new User();
        u.id = Long.parseLong(nextId());
        u.f.put("nickname", nickname);
        u.f.put("gender", "0");
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            Map<String, String> coupon = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                coupon.put(field.getKey(), field.getValue().getAsString());
            }
            u.coupons.add(coupon);
        }
        users.put(u.id, u);
        return u;
    }

    /** Checks and uses up the code sent to this mobile for this action. */
    void useCode(String mobile, String action, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile + "#" + action))) {
            throw new Refused("验证码错误");
        }
        codes.remove(mobile + "#" + action);
    }

    Rec rec(String kind, String id) {
        Rec rec = recs.get(id);
        return rec == null || rec.deleted || !rec.kind.equals(kind) ? null : rec;
    }

    Rec needRec(String kind, String id) {
        Rec rec = rec(kind, id);
        if (rec == null) {
            throw new Refused("item".equals(kind) ? "该服务不存在" : "share".equals(kind) ? "该分享不存在" : "记录不存在");
        }
        return rec;
    }

    Rec newRec(String kind, User owner) {
        Rec rec = new Rec();
        rec.id = nextId();
        rec.kind = kind;
        rec.userId = owner.id;
        recs.put(rec.id, rec);
        return rec;
    }

    /** The live records of a kind that match, newest first. */
    List<Rec> recs(String kind, Predicate<Rec> test) {
        List<Rec> list = recs.values().stream()
                .filter(rec -> !rec.deleted && rec.kind.equals(kind) && test.test(rec))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    /** Keeps the request's fields under the same names. */
    static void copy(Req r, Rec rec, String... keys) {
        for (String key : keys) {
            rec.f.put(key, r.s(key));
        }
    }

    /** Decodes the Base64 files (CodeUtils.file2String, several joined by commas) and keeps them: their paths. */
    List<String> store(String base64, String ext) {
        List<String> paths = new ArrayList<>();
        for (String part : base64.split(",")) {
            if (!part.trim().isEmpty()) {
                String name = nextId() + "." + (ext.isEmpty() ? "jpg" : ext);
                try {
                    files.put(name, Base64.getMimeDecoder().decode(part.trim()));
                } catch (IllegalArgumentException e) {
                    throw new Refused("文件格式不正确");
                }
                paths.add("/files/" + name);
            }
        }
        return paths;
    }

    List<Map<String, Object>> pics(Req r, List<String> paths, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String path : paths) {
            list.add(m(key, r.url(path)));
        }
        return list;
    }

    /** An entry of a data file list whose field has the value; null when none. */
    JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String regionName(String code) {
        JsonObject region = find("regions", "code", code);
        return region == null ? "" : region.get("name").getAsString();
    }

    String universityName(String id) {
        JsonObject university = find("universities", "id", id);
        return university == null ? "" : university.get("name").getAsString();
    }

    String universityCity(String id) {
        JsonObject university = find("universities", "id", id);
        return university == null ? "" : university.get("cityCode").getAsString();
    }

    /** The user's school: where they said they are, else their profile's. */
    String schoolOf(User u) {
        String id = u.position.get("universityId");
        return id == null || id.isEmpty() ? u.s("universityId") : id;
    }

    String cityOf(User u) {
        String city = u.position.get("cityCode");
        return city == null || city.isEmpty() ? universityCity(u.s("universityId")) : city;
    }

    int fans(User u) {
        int count = 0;
        for (User other : users.values()) {
            if (other.follows.contains(u.id)) {
                count++;
            }
        }
        return count;
    }

    /** The gender as the app shows it: "男", "女" or "" (the profile keeps "1", "2" or "0"). */
    static String gender(User u) {
        return "1".equals(u.s("gender")) ? "男" : "2".equals(u.s("gender")) ? "女" : "";
    }

    BigDecimal balance(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Entry e : ledger) {
            if (e.userId == u.id) {
                sum = sum.add(e.amount);
            }
        }
        return sum;
    }

    void book(User u, String kind, String title, BigDecimal amount, String avatar) {
        Entry e = new Entry();
        e.userId = u.id;
        e.kind = kind;
        e.title = title;
        e.amount = amount;
        e.avatar = avatar;
        ledger.add(e);
    }

    int likeCount(String key) {
        int count = 0;
        for (Like like : likes) {
            if (like.key.equals(key)) {
                count++;
            }
        }
        return count;
    }

    /** "1" when the user (may be null) has liked it. */
    String liked(User u, String key) {
        for (Like like : likes) {
            if (u != null && like.key.equals(key) && like.userId == u.id) {
                return "1";
            }
        }
        return "0";
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }
}
