// Backend stand-in for the app's five hosts: banners, services (items), shares, lists, search, collects, praises, words, reports, rankings.
package com.mivolio.lbz.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.mivolio.lbz.server.Server.m;

class Content {

    private final Server s;

    Content(Server s) {
        this.s = s;
        s.on("/v1/banner", false, this::banners);
        s.on("/v1/getActivity", false, this::activity);
        s.on("/v1/item/list", false, r -> m("itemList", goodsList(r, browse(r, "item"))));
        s.on("/v1/share/list", false, this::shareList);
        s.on("/v1/search", false, this::search);
        s.on("/v1/item/detail", true, this::itemDetail);
        s.on("/v1/share/detail", true, this::shareDetail);
        s.on("/v1/release/item", true, this::issueItem);
        s.on("/v1/release/share", true, this::issueShare);
        s.on("/v1/user/related-services", true, this::related);
        s.on("/v1/released/list", true, this::issued);
        s.on("/v1/released/changeStatus", true, this::changeStatus);
        s.on("/v1/released/delete", true, this::delete);
        s.on("/v1/personal/list", false, this::personalList);
        s.on("/v1/user/favorite", true, this::favorite);
        s.on("/v1/profile/collect", true, this::collects);
        s.on("/v1/profile/collect/delete", true, this::deleteCollect);
        s.on("/v1/user/like", true, this::like);
        s.on("/v1/item/commentList", true, this::words);
        s.on("/v1/comment/addComment", true, this::addWord);
        s.on("/v1/user/report", true, this::report);
        s.on("/v1/release/apply", true, this::apply);
        s.on("/v1/redList", true, this::ranking);
    }

    private Object banners(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(m("activityId", b.get("activityId").getAsString(), "link", b.get("link").getAsString(),
                    "name", b.get("name").getAsString(), "image", r.url(b.get("image").getAsString())));
        }
        return m("bannerList", list);
    }

    private Object activity(Server.Req r) {
        JsonObject a = s.find("activities", "id", r.s("activityId"));
        if (a == null) {
            throw new Server.Refused("活动不存在");
        }
        List<String> pics = new ArrayList<>();
        for (JsonElement pic : a.getAsJsonArray("pics")) {
            pics.add(pic.getAsString());
        }
        return m("resultMap", m("title", a.get("title").getAsString(), "description", a.get("description").getAsString(),
                "picList", s.pics(r, pics, "picPath")));
    }

    private int favorites(String key) {
        int count = 0;
        for (Server.User u : s.users.values()) {
            count += u.favorites.contains(key) ? 1 : 0;
        }
        return count;
    }

    private int words(Server.Rec rec) {
        return s.recs("word", w -> w.s("target").equals(rec.id)).size();
    }

    /**
     * Items or shares on show, of the category, issued in the city; condition "1" recommended (most
     * praised and collected), "2" hot (most viewed), "3" newest, "4" nearby (the same school).
     */
    private List<Server.Rec> browse(Server.Req r, String kind) {
        String city = r.s("cityCode");
        String school = r.s("positionUniversityId");
        String condition = r.s("condition");
        List<Server.Rec> list = s.recs(kind, rec -> "2".equals(rec.status)
                && (!r.has("categoryId") || r.s("categoryId").equals(rec.s("categoryId")))
                && (city.isEmpty() || city.equals(rec.s("issueCityCode")))
                && (!"4".equals(condition) || school.isEmpty() || school.equals(rec.s("issueUniversityId"))));
        if ("1".equals(condition)) {
            list.sort(Comparator.comparingInt((Server.Rec rec) -> -s.likeCount(kind + ":" + rec.id) - favorites(kind + ":" + rec.id)));
        } else if ("2".equals(condition)) {
            list.sort(Comparator.comparingInt((Server.Rec rec) -> -rec.views));
        }
        return Server.page(list, r);
    }

    private Map<String, Object> who(Server.Req r, long userId, String nickKey) {
        Server.User u = s.users.get(userId);
        return m(nickKey, u.s("nickname"), "avatarPath", r.url(u.s("avatar")), "gender", Server.gender(u));
    }

    private List<Object> goodsList(Server.Req r, List<Server.Rec> items) {
        List<Object> list = new ArrayList<>();
        for (Server.Rec item : items) {
            list.add(m("id", item.id, "userId", "" + item.userId, "title", item.s("title"), "price", item.s("price"),
                    "unit", item.s("unit"), "pageViews", "" + item.views, "comments", "" + words(item),
                    "issueUniversity", s.universityName(item.s("issueUniversityId")), "audioPath", r.url(item.s("audioPath")),
                    "audioLength", item.s("audioLength"), "user", who(r, item.userId, "nickName"),
                    "itemPicList", s.pics(r, item.pics, "picPath")));
        }
        return list;
    }

    private Object shareList(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (Server.Rec share : browse(r, "share")) {
            Map<String, Object> user = who(r, share.userId, "nickName");
            user.put("followerCount", "" + s.fans(s.users.get(share.userId)));
            list.add(m("id", share.id, "userId", "" + share.userId, "title", share.s("title"), "comments", "" + words(share),
                    "issueUniversity", s.universityName(share.s("issueUniversityId")), "audioPath", r.url(share.s("audioPath")),
                    "audioLength", share.s("audioLength"), "user", user, "sharePicList", s.pics(r, share.pics, "picPath")));
        }
        return m("shareList", list);
    }

    /**
     * Items on show whose title or description holds every word; serviceType "1" online, "2"
     * offline; gender of the publisher; area "city" or "school" of the signed-in user.
     */
    private Object search(Server.Req r) {
        String[] words = r.s("keyword").toLowerCase(Locale.ROOT).split("\\s+");
        String area = r.s("area");
        String place = r.user == null ? "" : "city".equals(area) ? s.cityOf(r.user) : "school".equals(area) ? s.schoolOf(r.user) : "";
        List<Server.Rec> found = s.recs("item", item -> {
            String text = (item.s("title") + " " + item.s("description")).toLowerCase(Locale.ROOT);
            for (String word : words) {
                if (!text.contains(word)) {
                    return false;
                }
            }
            Server.User owner = s.users.get(item.userId);
            return "2".equals(item.status)
                    && ("-1".equals(r.s("serviceType")) || !r.has("serviceType") || r.s("serviceType").equals(item.s("serviceType")))
                    && ("-1".equals(r.s("gender")) || !r.has("gender") || r.s("gender").equals(owner.s("gender")))
                    && (place.isEmpty() || place.equals("city".equals(area) ? item.s("issueCityCode") : item.s("issueUniversityId")));
        });
        List<Object> list = new ArrayList<>();
        for (Server.Rec item : Server.page(found, r)) {
            list.add(m("id", item.id, "title", item.s("title"), "description", item.s("description")));
        }
        return m("itemList", list);
    }

    /** The newest record of the kind whose field holds the post's id, or null. */
    private Server.Rec newest(String kind, String field, Server.Rec post) {
        List<Server.Rec> list = s.recs(kind, rec -> rec.s(field).equals(post.id));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest word on the item or share, or null. */
    private Map<String, Object> lastWord(Server.Req r, Server.Rec target, String likedKey) {
        Server.Rec w = newest("word", "target", target);
        if (w == null) {
            return null;
        }
        Map<String, Object> word = who(r, w.userId, "nickname");
        word.remove("gender");
        word.putAll(m("userId", "" + w.userId, "content", w.s("content"), "likes", "" + s.likeCount("comment:" + w.id),
                likedKey, s.liked(r.user, "comment:" + w.id), "commentTime", Server.date(w.time)));
        return word;
    }

    private List<Object> favoriteAvatars(Server.Req r, String key) {
        List<Object> list = new ArrayList<>();
        for (Server.User u : s.users.values()) {
            if (u.favorites.contains(key)) {
                list.add(m("userId", "" + u.id, "avatarPath", r.url(u.s("avatar"))));
            }
        }
        return list;
    }

    /** Each opening counts a view. */
    private Object itemDetail(Server.Req r) {
        Server.Rec item = s.needRec("item", r.s("itemId"));
        item.views++;
        String key = "item:" + item.id;
        Server.User owner = s.users.get(item.userId);
        Map<String, Object> out = m("item", m("title", item.s("title"), "description", item.s("description"),
                "price", item.s("price"), "unit", item.s("unit"), "quantity", item.s("quantity"), "pageViews", "" + item.views,
                "likes", "" + s.likeCount(key), "isFavorite", r.user.favorites.contains(key) ? "1" : "0",
                "issueCity", s.regionName(item.s("issueCityCode")), "issueCityCode", item.s("issueCityCode"),
                "issueUniversity", s.universityName(item.s("issueUniversityId")), "issueUniversityId", item.s("issueUniversityId"),
                "remark", item.s("remark"), "audioPath", r.url(item.s("audioPath")), "audioLength", item.s("audioLength"),
                "itemPicList", s.pics(r, item.pics, "picPath")),
                "user", m("id", "" + owner.id, "nickName", owner.s("nickname"), "avatarPath", r.url(owner.s("avatar")),
                        "gender", Server.gender(owner), "followerCount", "" + s.fans(owner), "hxUsername", owner.em()));
        Server.Rec rating = newest("rating", "itemId", item);
        if (rating != null) {
            Map<String, Object> shown = who(r, rating.userId, "nickname");
            shown.remove("gender");
            shown.putAll(m("userId", "" + rating.userId, "content", rating.s("content"), "rating", rating.s("rating"),
                    "likes", "" + s.likeCount("comment:" + rating.id), "ratingIsLike", s.liked(r.user, "comment:" + rating.id),
                    "ratingTime", Server.date(rating.time)));
            out.put("itemRating", shown);
        }
        out.put("itemComment", lastWord(r, item, "commentIsLike"));
        out.put("itemFavoriteUserAvatarPathList", favoriteAvatars(r, key));
        return out;
    }

    private Object shareDetail(Server.Req r) {
        Server.Rec share = s.needRec("share", r.s("shareId"));
        share.views++;
        String key = "share:" + share.id;
        Server.User owner = s.users.get(share.userId);
        Server.Rec related = s.rec("item", share.s("relatedItemId"));
        return m("share", m("userId", "" + share.userId, "title", share.s("title"), "description", share.s("description"),
                "pageViews", "" + share.views, "likes", "" + s.likeCount(key),
                "isFavorite", r.user.favorites.contains(key) ? "1" : "0",
                "issueCity", s.regionName(share.s("issueCityCode")), "issueCityCode", share.s("issueCityCode"),
                "issueUniversity", s.universityName(share.s("issueUniversityId")), "issueUniversityId", share.s("issueUniversityId"),
                "relatedItemId", related == null ? "" : related.id, "relatedItemTitle", related == null ? "" : related.s("title"),
                "audioPath", r.url(share.s("audioPath")), "audioLength", share.s("audioLength"),
                "sharePicList", s.pics(r, share.pics, "picPath")),
                "user", m("nickName", owner.s("nickname"), "avatarPath", r.url(owner.s("avatar")), "gender", Server.gender(owner),
                        "followerCount", "" + s.fans(owner), "hxUsername", owner.em()),
                "shareComment", lastWord(r, share, "commentIsLike"),
                "shareFavoriteUserAvatarPathList", favoriteAvatars(r, key));
    }

    /** A new record, or the user's own one when its id is given (an edit replaces what was sent). */
    private Server.Rec own(Server.Req r, String kind, String idKey) {
        if (!r.has(idKey)) {
            Server.Rec rec = s.newRec(kind, r.user);
            rec.status = "2";
            return rec;
        }
        Server.Rec rec = s.needRec(kind, r.s(idKey));
        if (rec.userId != r.user.id) {
            throw new Server.Refused("只能操作自己发布的内容");
        }
        return rec;
    }

    private void media(Server.Req r, Server.Rec rec) {
        if (r.p.containsKey("picFile")) {
            rec.pics.clear();
            rec.pics.addAll(s.store(r.s("picFile"), r.s("picType")));
        }
        if (r.p.containsKey("audioFile")) {
            List<String> audio = s.store(r.s("audioFile"), r.s("audioType"));
            rec.f.put("audioPath", audio.isEmpty() ? "" : audio.get(0));
            rec.f.put("audioLength", audio.isEmpty() ? "" : r.s("audioLength"));
        }
    }

    /** Publishes a service (itemId empty) or edits one; it is on show at once. */
    private Object issueItem(Server.Req r) {
        if (!r.has("title")) {
            throw new Server.Refused("请填写标题");
        }
        Server.amount(r, "price");
        if (!r.s("categoryId").matches("[1-4]")) {
            throw new Server.Refused("请选择分类");
        }
        Server.Rec item = own(r, "item", "itemId");
        Server.copy(r, item, "title", "categoryId", "serviceType", "serviceTime", "quantity", "description", "price", "unit",
                "serviceProvinceCode", "serviceCityCode", "issueCityCode", "issueUniversityId", "remark");
        media(r, item);
        return m("itemId", item.id);
    }

    /** Publishes a share (shareId empty) or edits one; itemId is the service it relates to. */
    private Object issueShare(Server.Req r) {
        if (!r.has("title")) {
            throw new Server.Refused("请填写标题");
        }
        if (r.has("itemId")) {
            s.needRec("item", r.s("itemId"));
        }
        Server.Rec share = own(r, "share", "shareId");
        Server.copy(r, share, "title", "description", "issueCityCode");
        share.f.put("issueUniversityId", r.s("issueUniversity"));
        share.f.put("relatedItemId", r.s("itemId"));
        media(r, share);
        return share.id;
    }

    private Object related(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (Server.Rec item : s.recs("item", item -> item.userId == r.user.id && "2".equals(item.status))) {
            list.add(m("itemId", item.id, "title", item.s("title")));
        }
        return m("itemList", list);
    }

    /** A row of the user lists (issued, personal, collected); the status only when asked for. */
    private Map<String, Object> card(Server.Req r, Server.Rec rec, boolean status, String picsKey, String picKey) {
        Map<String, Object> row = who(r, rec.userId, "nickname");
        row.putAll(m(rec.kind + "Id", rec.id, "title", rec.s("title"), "university", s.universityName(rec.s("issueUniversityId")),
                "pageViews", "" + rec.views, "comments", "" + words(rec), picsKey, s.pics(r, rec.pics, picKey)));
        if (rec.kind.equals("item")) {
            row.put("unit", rec.s("unit"));
            row.put("unitPrice", rec.s("price"));
        }
        if (status) {
            row.put("status", rec.status);
        }
        return row;
    }

    /** The user's own services of a category ("5": shares), on show ("2") or taken down ("1"). */
    private Object issued(Server.Req r) {
        boolean shares = "5".equals(r.s("categoryId"));
        List<Object> list = new ArrayList<>();
        List<Server.Rec> mine = s.recs(shares ? "share" : "item", rec -> rec.userId == r.user.id
                && (shares || !r.has("categoryId") || r.s("categoryId").equals(rec.s("categoryId"))));
        for (Server.Rec rec : Server.page(mine, r)) {
            list.add(shares ? card(r, rec, true, "sharePicMapList", "sharePicPath") : card(r, rec, true, "itemPicMapList", "itemPicPath"));
        }
        return m(shares ? "shareList" : "itemList", list);
    }

    private Server.Rec mine(Server.Req r) {
        Server.Rec rec = r.has("itemId") ? s.needRec("item", r.s("itemId")) : s.needRec("share", r.s("shareId"));
        if (rec.userId != r.user.id) {
            throw new Server.Refused("只能操作自己发布的内容");
        }
        return rec;
    }

    private Object changeStatus(Server.Req r) {
        if (!r.s("status").matches("[12]")) {
            throw new Server.Refused("状态不正确");
        }
        mine(r).status = r.s("status");
        return "1".equals(r.s("status")) ? "已下架" : "已重新发布";
    }

    private Object delete(Server.Req r) {
        mine(r).deleted = true;
        return "已删除";
    }

    /** A user's services (type "1") or shares on show. */
    private Object personalList(Server.Req r) {
        Server.User u = s.needUser(r.s("userId"));
        boolean items = "1".equals(r.s("type"));
        List<Object> list = new ArrayList<>();
        for (Server.Rec rec : Server.page(s.recs(items ? "item" : "share", rec -> rec.userId == u.id && "2".equals(rec.status)), r)) {
            list.add(items ? card(r, rec, false, "itemPicMapList", "itemPicPath") : card(r, rec, false, "sharePicMapList", "sharePicPath"));
        }
        return m(items ? "itemList" : "shareList", list);
    }

    /** type "item" or "share"; isFavorite "true" collects, "false" lets go. */
    private Object favorite(Server.Req r) {
        String kind = "share".equals(r.s("type")) ? "share" : "item";
        s.needRec(kind, r.s("favoriteId"));
        String key = kind + ":" + r.s("favoriteId");
        if ("true".equals(r.s("isFavorite")) || "1".equals(r.s("isFavorite"))) {
            r.user.favorites.add(key);
            return "收藏成功";
        }
        r.user.favorites.remove(key);
        return "已取消收藏";
    }

    /** The user's collected services of a category, or shares (type "5"), the latest first. */
    private Object collects(Server.Req r) {
        boolean shares = "5".equals(r.s("type"));
        List<Server.Rec> found = new ArrayList<>();
        for (String key : r.user.favorites) {
            String[] parts = key.split(":");
            Server.Rec rec = s.rec(parts[0], parts[1]);
            if (rec != null && rec.kind.equals(shares ? "share" : "item")
                    && (shares || !r.has("type") || r.s("type").equals(rec.s("categoryId")))) {
                found.add(0, rec);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Server.Rec rec : Server.page(found, r)) {
            list.add(card(r, rec, false, shares ? "sharePicList" : "itemPicList", "picPath"));
        }
        return m(shares ? "shareResultList" : "itemResultList", list);
    }

    private Object deleteCollect(Server.Req r) {
        String key = r.has("itemId") ? "item:" + r.s("itemId") : "share:" + r.s("shareId");
        if (!r.user.favorites.remove(key)) {
            throw new Server.Refused("没有收藏该内容");
        }
        return "已取消收藏";
    }

    /** The item or share of the id, whichever the id names (ids are unique across both). */
    private Server.Rec post(String id) {
        Server.Rec rec = s.recs.get(id);
        if (rec == null || rec.deleted || !rec.kind.equals("item") && !rec.kind.equals("share")) {
            throw new Server.Refused("内容不存在");
        }
        return rec;
    }

    /** What a detail's comment block shows: the newest word on the post, else its newest rating; null when none. */
    private Server.Rec shown(Server.Rec post) {
        Server.Rec word = newest("word", "target", post);
        return word != null ? word : newest("rating", "itemId", post);
    }

    /**
     * type "item" or "share" for a post, "itemComment"/"shareComment" for a word or rating (by its
     * id, or by the post's id as the detail's comment block sends it: what that block shows); once a user.
     */
    private Object like(Server.Req r) {
        boolean comment = r.s("type").endsWith("Comment");
        Server.Rec target = comment ? s.recs.get(r.s("likeId")) : post(r.s("likeId"));
        if (comment && target != null && !target.deleted && (target.kind.equals("item") || target.kind.equals("share"))) {
            target = shown(target);
        }
        if (target == null || target.deleted || comment && !target.kind.equals("word") && !target.kind.equals("rating")) {
            throw new Server.Refused("点赞对象不存在");
        }
        String key = (comment ? "comment" : target.kind) + ":" + target.id;
        if ("0".equals(s.liked(r.user, key))) {
            Server.Like like = new Server.Like();
            like.key = key;
            like.userId = r.user.id;
            like.ownerId = target.userId;
            s.likes.add(like);
        }
        return "" + s.likeCount(key);
    }

    private Server.Rec target(Server.Req r) {
        return post(r.has("itemId") ? r.s("itemId") : r.s("shareId"));
    }

    private Object words(Server.Req r) {
        Server.Rec target = target(r);
        List<Object> list = new ArrayList<>();
        for (Server.Rec w : Server.page(s.recs("word", w -> w.s("target").equals(target.id)), r)) {
            Map<String, Object> row = who(r, w.userId, "nickname");
            row.remove("gender");
            row.putAll(m("id", w.id, "content", w.s("content"), "likes", "" + s.likeCount("comment:" + w.id),
                    "isLike", s.liked(r.user, "comment:" + w.id), "createdAt", Server.date(w.time),
                    "resultPicList", s.pics(r, w.pics, "picPath")));
            list.add(row);
        }
        return m("resultList", list);
    }

    private Object addWord(Server.Req r) {
        Server.Rec target = target(r);
        if (!r.has("content")) {
            throw new Server.Refused("留言内容不能为空");
        }
        Server.Rec word = s.newRec("word", r.user);
        word.f.put("target", target.id);
        word.f.put("content", r.s("content"));
        word.pics.addAll(s.store(r.s("pictures"), "jpg"));
        return "留言成功";
    }

    /** Kept under review ("1"); the user sees its state among the system messages. */
    private Object report(Server.Req r) {
        if (!r.has("reportId")) {
            throw new Server.Refused("举报对象不存在");
        }
        if (!r.has("content") && !r.has("complainType")) {
            throw new Server.Refused("请填写举报原因");
        }
        Server.Rec report = s.newRec("report", r.user);
        Server.copy(r, report, "reportId", "type", "content", "complainType");
        report.pics.addAll(s.store(r.s("picFile"), "jpg"));
        report.status = "1";
        return "举报已提交";
    }

    /** An application to publish an event; in review ("0") until the platform answers. */
    private Object apply(Server.Req r) {
        if (!r.has("name") || !r.has("contact")) {
            throw new Server.Refused("请填写活动名称和联系方式");
        }
        Server.Rec apply = s.newRec("apply", r.user);
        Server.copy(r, apply, "name", "contact", "description");
        apply.status = "0";
        return "申请已提交";
    }

    /**
     * Users ranked by praises received (popularityTime) or by services sold (salesTime), over the
     * last week ("1") or month ("2"); range "1" the user's school, "2" city, "3" the country.
     */
    private Object ranking(Server.Req r) {
        boolean sales = r.has("salesTime");
        long since = Server.now() - ("2".equals(sales ? r.s("salesTime") : r.s("popularityTime")) ? 30L : 7L) * 24 * 3600 * 1000;
        Map<Long, Integer> counts = new HashMap<>();
        if (sales) {
            for (Server.Order o : s.orders) {
                if (o.time >= since && o.status.matches("[1236]")) {
                    counts.merge(o.sellerId, o.quantity, Integer::sum);
                }
            }
        } else {
            for (Server.Like like : s.likes) {
                if (like.time >= since) {
                    counts.merge(like.ownerId, 1, Integer::sum);
                }
            }
        }
        String range = r.s("range");
        List<Object> list = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Server.User u = s.users.get(e.getKey());
            boolean near = "1".equals(range) ? s.schoolOf(u).equals(s.schoolOf(r.user))
                    : !"2".equals(range) || s.cityOf(u).equals(s.cityOf(r.user));
            if (near && list.size() < 20) {
                list.add(m("userId", "" + u.id, "nickname", u.s("nickname"), "avatarPath", r.url(u.s("avatar")), "count", "" + e.getValue()));
            }
        });
        return m("resultList", list);
    }
}
