// Backend stand-in for the app's five hosts: accounts, codes, profiles, places, follows, chats, authentication, messages.
package com.mivolio.lbz.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.mivolio.lbz.server.Server.m;

class Accounts {

    private final Server s;

    Accounts(Server s) {
        this.s = s;
        s.on("/v1/mobileCode/send", false, this::sendCode);
        s.on("/v1/mobileCode/check", false, this::checkCode);
        s.on("/v1/user/register", false, this::register);
        s.on("/v1/login/token", false, this::signIn);
        s.on("/v1/login/third-party/wx", false, this::weChat);
        s.on("/v1/password/reset", false, this::resetPassword);
        s.on("/v1/password/update", true, this::alterPassword);
        s.on("/v1/user/full-info", true, this::fullInfo);
        s.on("/v1/personal/userinfo", true, this::personal);
        s.on("/v1/profile/setProfile", true, this::setProfile);
        s.on("/v1/chat/account", true, r -> m("id", "" + r.user.id, "emUsername", r.user.em(), "emPasswd", r.user.emPasswd));
        s.on("/v1/app/version", false, this::version);
        s.on("/v1/feedback/save", true, r -> message(r, "feedback"));
        s.on("/v1/contact/save", true, r -> message(r, "contact"));
        s.on("/v1/invites/list", true, this::invites);
        s.on("/v1/region/findRegionByParentCode", false, this::regions);
        s.on("/v1/region/findUniversityInCity", false, this::schools);
        s.on("/v1/university/list", false, this::universities);
        s.on("/v1/index/position", false, this::position);
        s.bare("/service/getIpInfo.php", this::ip);
        s.bare("/v1/article/detail", this::article);
        s.on("/v1/verification/save", true, this::authSubmit);
        s.on("/v1/verification/list", true, r -> m("isVerified", r.user.auth));
        s.on("/v1/profile/follow", true, this::follows);
        s.on("/v1/personal/subscribe", true, this::subscribe);
        s.on("/v1/chat/list", true, this::chatList);
        s.on("/v1/chat/friend", true, this::addChat);
        s.on("/v1/chat/msg", true, this::chatRecords);
        s.bare("/notify/chat", this::chatNotify);
        s.on("/v1/report", true, this::systemMessages);
    }

    /** A code per mobile and action (see CaptchaAction), kept until used. */
    private Object sendCode(Server.Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1[0-9]{10}")) {
            throw new Server.Refused("手机号格式不正确");
        }
        String action = r.s("action");
        if ("1".equals(action) && s.byMobile(mobile) != null) {
            throw new Server.Refused("该手机号已注册");
        }
        if (!"1".equals(action) && s.byMobile(mobile) == null) {
            throw new Server.Refused("该手机号未注册");
        }
        // Unlike an SMS code service, nothing reaches the phone here: the six-digit code is only
        // stored under the mobile and the action.
        s.codes.put(mobile + "#" + action, String.format("%06d", s.random.nextInt(1000000)));
        return "验证码已发送";
    }

    private Object checkCode(Server.Req r) {
        if (!r.s("checkCode").equals(s.codes.get(r.s("mobile") + "#" + r.s("action")))) {
            throw new Server.Refused("验证码错误");
        }
        return "验证码正确";
    }

    private Object register(Server.Req r) {
        String mobile = r.s("mobile");
        if (s.byMobile(mobile) != null) {
            throw new Server.Refused("该手机号已注册");
        }
        if (r.s("password").isEmpty()) {
            throw new Server.Refused("密码不能为空");
        }
        s.useCode(mobile, "1", r.s("checkCode"));
        Server.User u = s.newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.mobile = mobile;
        u.password = r.s("password");
        return m("userId", u.id, "mobile", mobile);
    }

    /** A new key for this device; the key and device make the token of the following calls. */
    private static String login(Server.User u, Server.Req r) {
        u.deviceId = r.s("deviceId");
        u.key = UUID.randomUUID().toString().replace("-", "");
        return u.key;
    }

    private Object signIn(Server.Req r) {
        Server.User u = s.byMobile(r.s("mobile"));
        if (u == null) {
            throw new Server.Refused("该手机号未注册");
        }
        if (!u.password.equals(r.s("password"))) {
            throw new Server.Refused("密码错误");
        }
        return m("key", login(u, r), "mobile", u.mobile, "userId", u.id);
    }

    /** The code that WeChat hands the app finds the user it made before, or makes one. */
    private Object weChat(Server.Req r) {
        if (!r.has("code")) {
            throw new Server.Refused("微信授权失败");
        }
        Server.User found = null;
        // WeChat gives the app a fresh code at each sign-in, and a backend trades that code with
        // WeChat for the user's id. Here no such exchange is made and the code itself is looked up
        // among the users, so only the same code again finds the earlier user, and a new code
        // makes a new user.
        for (Server.User u : s.users.values()) {
            if (u.wxCode.equals(r.s("code"))) {
                found = u;
            }
        }
        if (found == null) {
            found = s.newUser("微信用户");
            found.wxCode = r.s("code");
        }
        return m("key", login(found, r), "userId", "" + found.id);
    }

    private Object resetPassword(Server.Req r) {
        Server.User u = s.byMobile(r.s("mobile"));
        if (u == null) {
            throw new Server.Refused("该手机号未注册");
        }
        s.useCode(u.mobile, "2", r.s("checkCode"));
        u.password = r.s("newPassword");
        return "密码已重置";
    }

    private Object alterPassword(Server.Req r) {
        if (!r.user.password.equals(r.s("oldPassword"))) {
            throw new Server.Refused("原密码错误");
        }
        r.user.password = r.s("newPassword");
        return "密码已修改";
    }

    private Object fullInfo(Server.Req r) {
        Server.User u = r.user;
        List<Object> addresses = new ArrayList<>();
        for (Server.Rec a : s.recs("address", a -> a.userId == u.id)) {
            addresses.add(m("id", a.id, "province", s.regionName(a.s("provinceCode")), "city", s.regionName(a.s("cityCode")),
                    "district", s.regionName(a.s("districtCode")),
                    "name", a.s("name"), "phone", a.s("phone"), "address", a.s("address"), "postalCode", a.s("postalCode"),
                    "isDefault", a.s("isDefault")));
        }
        int coupons = 0;
        for (Map<String, String> coupon : u.coupons) {
            coupons += "0".equals(Orders.couponStatus(coupon)) ? 1 : 0;
        }
        return m("avatar", r.url(u.s("avatar")), "nickname", u.s("nickname"), "academy", u.s("academy"), "mobile", u.mobile,
                "shortPhone", u.s("shortPhone"), "universityName", s.universityName(u.s("universityId")),
                "schoolYear", u.s("schoolYear"), "gender", Server.gender(u), "individualSignature", u.s("individualSignature"),
                "available", Server.money(s.balance(u)), "coupons", "" + coupons, "subscribeCount", "" + u.follows.size(),
                "followerCount", "" + s.fans(u), "userAddressList", addresses);
    }

    private Object personal(Server.Req r) {
        Server.User u = s.needUser(r.s("userId"));
        return m("username", u.mobile, "nickname", u.s("nickname"), "avatar", r.url(u.s("avatar")), "gender", Server.gender(u),
                "universityName", s.universityName(u.s("universityId")), "academy", u.s("academy"),
                "individualSignature", u.s("individualSignature"), "followerCount", "" + s.fans(u),
                "subscribeCount", "" + u.follows.size(), "isFollower", r.user.follows.contains(u.id) ? "1" : "0",
                "hxUsername", u.em());
    }

    /** Fields that are sent replace the profile's; the avatar comes as a Base64 picture. */
    private Object setProfile(Server.Req r) {
        Server.User u = r.user;
        if (r.has("universityId") && s.universityName(r.s("universityId")).isEmpty()) {
            throw new Server.Refused("学校不存在");
        }
        for (String key : new String[]{"gender", "schoolYear", "nickname", "individualSignature", "shortPhone", "academy", "universityId"}) {
            if (r.p.containsKey(key)) {
                u.f.put(key, r.s(key));
            }
        }
        if (r.has("avatarPic")) {
            u.f.put("avatar", s.store(r.s("avatarPic"), "jpg").get(0));
        }
        return "资料已保存";
    }

    private Object version(Server.Req r) {
        JsonObject update = s.data.getAsJsonObject("update");
        boolean newer = update.get("versionCode").getAsInt() > r.i("v", 0);
        return m("versionCode", update.get("versionCode").getAsInt(), "versionName", update.get("versionName").getAsString(),
                "hasNew", newer, "url", update.get("url").getAsString(), "description", update.get("description").getAsString());
    }

    private Object message(Server.Req r, String kind) {
        if (!r.has("content")) {
            throw new Server.Refused("内容不能为空");
        }
        Server.copy(r, s.newRec(kind, r.user), "content");
        return "提交成功，感谢您的反馈";
    }

    /** The user's referrer id (their own id); no task registers through a referrer, so nobody is invited yet. */
    private Object invites(Server.Req r) {
        return m("referrerId", "" + r.user.id, "inviteList", new ArrayList<>());
    }

    private Object regions(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("regions")) {
            JsonObject region = e.getAsJsonObject();
            if (region.get("parent").getAsString().equals(r.s("code"))) {
                list.add(m("childrenRegion", region.get("name").getAsString(), "childrenRegionCode", region.get("code").getAsString()));
            }
        }
        return m("resultList", list);
    }

    private Object schools(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("universities")) {
            JsonObject university = e.getAsJsonObject();
            if (university.get("cityCode").getAsString().equals(r.s("code"))) {
                list.add(m("university", university.get("name").getAsString(), "universityId", university.get("id").getAsString()));
            }
        }
        return m("resultList", list);
    }

    private Object universities(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("universities")) {
            JsonObject university = e.getAsJsonObject();
            list.add(m("id", university.get("id").getAsString(), "name", university.get("name").getAsString(),
                    "cityName", s.regionName(university.get("cityCode").getAsString())));
        }
        return m("universityList", list);
    }

    /** A signed-in user's place is kept (for nearby lists and rankings); a guest's is only checked. */
    private Object position(Server.Req r) {
        if (s.regionName(r.s("cityCode")).isEmpty()) {
            throw new Server.Refused("城市不存在");
        }
        if (r.user != null) {
            for (String key : new String[]{"provinceCode", "cityCode", "universityId"}) {
                r.user.position.put(key, r.s(key));
            }
        }
        return "位置已更新";
    }

    /** Bare body, as the IP service answers: only what the address itself tells. */
    private Object ip(Server.Req r) {
        try {
            InetAddress address = InetAddress.getByName(r.s("ip"));
            // A public IP lookup answers a public address with its country, region and city. This
            // one only tells loopback and site-local addresses (局域网) from the rest (未知), and it
            // leaves region and city empty.
            String where = address.isLoopbackAddress() || address.isSiteLocalAddress() ? "局域网" : "未知";
            return m("code", 0, "data", m("ip", address.getHostAddress(), "country", where, "region", "", "city", ""));
        } catch (UnknownHostException e) {
            return m("code", 1, "data", "invalid ip");
        }
    }

    private Object article(Server.Req r) {
        JsonElement html = s.data.getAsJsonObject("articles").get(r.s("code"));
        return html == null ? "<html><body><p>文章不存在</p></body></html>" : html.getAsString();
    }

    /** Submitted (with the student card's photo) means under review; nothing passes it here, a reviewer would. */
    private Object authSubmit(Server.Req r) {
        if (r.user.auth.equals("审核中") || r.user.auth.equals("通过")) {
            throw new Server.Refused("认证信息已提交，请勿重复提交");
        }
        if (!r.has("name")) {
            throw new Server.Refused("请填写真实姓名");
        }
        if (!r.s("idCardNo").matches("[0-9]{17}[0-9Xx]|[0-9]{15}")) {
            throw new Server.Refused("身份证号格式不正确");
        }
        r.user.realName = r.s("name");
        r.user.idCardNo = r.s("idCardNo");
        s.newRec("verification", r.user).pics.addAll(s.store(r.s("picFile"), "jpg"));
        r.user.auth = "审核中";
        return "已提交，等待审核";
    }

    /** type "myConcern": whom the user follows; "followMe": who follows the user. */
    private Object follows(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (Server.User u : s.users.values()) {
            boolean mine = "followMe".equals(r.s("type")) ? u.follows.contains(r.user.id) : r.user.follows.contains(u.id);
            if (mine) {
                int items = s.recs("item", rec -> rec.userId == u.id).size();
                int shares = s.recs("share", rec -> rec.userId == u.id).size();
                list.add(m("avatarPath", r.url(u.s("avatar")), "collections", "" + u.favorites.size(),
                        "followerCount", "" + s.fans(u), "gender", Server.gender(u), "id", "" + u.id,
                        "itemNumber", "" + items, "nickname", u.s("nickname"), "shareNumber", "" + shares));
            }
        }
        return m("resultList", list);
    }

    /** type "1" follows, "2" unfollows. */
    private Object subscribe(Server.Req r) {
        Server.User u = s.needUser(r.s("userId"));
        if (u == r.user) {
            throw new Server.Refused("不能关注自己");
        }
        if ("2".equals(r.s("type"))) {
            r.user.follows.remove(u.id);
            return "已取消关注";
        }
        r.user.follows.add(u.id);
        return "关注成功";
    }

    /** The user's chat partners, with the last message of each pair. */
    private Object chatList(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Long> pair : r.user.chats.entrySet()) {
            Server.User to = s.users.get(pair.getKey());
            Server.ChatMsg last = null;
            for (Server.ChatMsg msg : s.chatMsgs) {
                if (between(msg, r.user, to)) {
                    last = msg;
                }
            }
            list.add(m("msg", last == null ? "" : last.msg, "toEmUsername", to.em(), "createdAt", pair.getValue(),
                    "updatedAt", last == null ? 0L : last.time,
                    "to", m("id", "" + to.id, "nickname", to.s("nickname"), "avatarPath", r.url(to.s("avatar")))));
        }
        return list;
    }

    private static boolean between(Server.ChatMsg msg, Server.User a, Server.User b) {
        return msg.from == a.id && msg.to == b.id || msg.from == b.id && msg.to == a.id;
    }

    /** Makes the pair of the signed-in user and targetId, on both sides. */
    private Object addChat(Server.Req r) {
        Server.User to = s.needUser(r.s("targetId"));
        if (to == r.user) {
            throw new Server.Refused("不能和自己聊天");
        }
        pair(r.user, to);
        return "已添加";
    }

    private static void pair(Server.User a, Server.User b) {
        long now = Server.now();
        a.chats.putIfAbsent(b.id, now);
        b.chats.putIfAbsent(a.id, now);
    }

    private Server.User byEm(String em) {
        for (Server.User u : s.users.values()) {
            if (u.em().equals(em)) {
                return u;
            }
        }
        return null;
    }

    /** The records of the chat users "from" and "to", newest first, a page of "size". */
    private Object chatRecords(Server.Req r) {
        Server.User from = byEm(r.s("from"));
        Server.User to = byEm(r.s("to"));
        if (from == null || to == null) {
            throw new Server.Refused("聊天对象不存在");
        }
        List<Server.ChatMsg> all = new ArrayList<>();
        for (Server.ChatMsg msg : s.chatMsgs) {
            if (between(msg, from, to)) {
                all.add(0, msg);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Server.ChatMsg msg : Server.page(all, r)) {
            list.add(m("body", m("msg", msg.msg, "type", msg.type), "created", "" + msg.time,
                    "from", s.users.get(msg.from).em(), "to", s.users.get(msg.to).em()));
        }
        int size = Math.max(1, r.i("size", 10));
        return m("list", list, "last", Math.max(1, r.i("page", 1)) * size >= all.size(), "size", list.size());
    }

    /**
     * The chat service's message callback (a real backend gets one for each message): from, to
     * (chat user names), msg and type; kept as a record of the pair, which it makes if new.
     */
    private Object chatNotify(Server.Req r) {
        Server.User from = byEm(r.s("from"));
        Server.User to = byEm(r.s("to"));
        if (from == null || to == null) {
            return "unknown user";
        }
        Server.ChatMsg msg = new Server.ChatMsg();
        msg.from = from.id;
        msg.to = to.id;
        msg.msg = r.s("msg");
        msg.type = r.has("type") ? r.s("type") : "txt";
        s.chatMsgs.add(msg);
        pair(from, to);
        return "ok";
    }

    /** The platform's messages, then the user's reports with the state of their handling (1 under review). */
    private Object systemMessages(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("systemMessages")) {
            list.add(e);
        }
        for (Server.Rec report : s.recs("report", rec -> rec.userId == r.user.id)) {
            list.add(m("content", "举报：" + report.s("content"), "result", "", "status", report.status, "completedTime", Server.date(report.time)));
        }
        return list;
    }
}
