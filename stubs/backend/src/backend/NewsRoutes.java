package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's calls of the home tab: an article, its hits, likes and collections (each
 * member's own, kept as comma lists of member ids on the article row), the comments on a branch's
 * article and its owner's essence and pin, announcements and their reading, the QR code check,
 * and the party map's departments.
 */
final class NewsRoutes {
    private NewsRoutes() {
    }

    static boolean listed(JsonObject row, String key, long id) {
        return ("," + ContentRoutes.str(row, key) + ",").contains("," + id + ",");
    }

    static void list(JsonObject row, String key, long id, boolean add) {
        StringBuilder ids = new StringBuilder();
        for (String each : ContentRoutes.str(row, key).split(",")) {
            if (!each.isEmpty() && !each.equals(String.valueOf(id))) {
                ids.append(ids.length() == 0 ? "" : ",").append(each);
            }
        }
        if (add) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        row.addProperty(key, ids.toString());
    }

    /**
     * The article's likes ("favour"), collections ("collect") or comments ("comment"), counted
     * from the stored rows.
     */
    static int counted(StubBackend b, JsonObject article, String key) {
        if (key.equals("comment")) {
            long id = article.get("id").getAsLong();
            return ContentRoutes.rows(b, "articleComments", o -> o.get("articleId").getAsLong() == id).size();
        }
        String ids = ContentRoutes.str(article, key + "By");
        return ids.isEmpty() ? 0 : ids.split(",").length;
    }

    /**
     * The article as the member sees it: its counts, whether the member liked and collected it,
     * and the pictures in its text as full addresses on this server.
     */
    static JsonObject forUser(StubBackend b, JsonObject article, StubBackend.Req req) {
        JsonObject view = article.deepCopy();
        long id = req.user == null ? -1 : req.user.get("id").getAsLong();
        view.addProperty("articleContent", ContentRoutes.str(article, "articleContent")
                .replace("src=\"/upload/", "src=\"" + req.origin + "/upload/"));
        for (String key : new String[]{"favour", "collect", "comment"}) {
            view.addProperty(key, counted(b, article, key));
        }
        view.addProperty("isFavour", listed(article, "favourBy", id) ? 1 : 0);
        view.addProperty("isCollect", listed(article, "collectBy", id) ? 1 : 0);
        view.remove("favourBy");
        view.remove("collectBy");
        return view;
    }

    /** A page of articles as the member sees them. */
    static JsonObject pageForUser(StubBackend b, JsonObject page, StubBackend.Req req) {
        return ContentRoutes.each(page, o -> forUser(b, o, req));
    }

    static JsonObject article(StubBackend b, StubBackend.Req req) {
        JsonObject row = b.find("articles", "id", req.longVar("articleId"));
        if (row == null) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "文章不存在");
        }
        return row;
    }

    /** The article a request names by id, or a refusal. */
    private static JsonObject articleOf(StubBackend b, String id) {
        JsonObject row = id == null || !id.matches("\\d+") ? null : b.find("articles", "id", Long.parseLong(id));
        if (row == null) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "文章不存在");
        }
        return row;
    }

    /** A comment as the member sees it: its author's name and avatar, and whether it is own. */
    private static JsonObject comment(StubBackend b, JsonObject row, JsonObject user) {
        JsonObject view = row.deepCopy();
        JsonObject author = b.find("users", "id", row.get("partyId").getAsLong());
        view.addProperty("partyName", author == null ? "" : ContentRoutes.str(author, "realName"));
        view.addProperty("avatar", author == null ? "" : ContentRoutes.str(author, "avatar"));
        view.addProperty("isOwner", row.get("partyId").getAsLong() == user.get("id").getAsLong() ? "1" : "0");
        return view;
    }

    /** The article of the request's "id", which the member may set as a moderator of 党建之窗. */
    private static JsonObject ownerArticle(StubBackend b, StubBackend.Req req) {
        long me = req.user.get("id").getAsLong();
        if (ContentRoutes.rows(b, "moderators", o -> o.get("partyId").getAsLong() == me
                && "3".equals(ContentRoutes.str(o, "categoryId"))).isEmpty()) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您没有权限");
        }
        return articleOf(b, req.bodyString("id"));
    }

    private static String flag(String value) {
        if (!"1".equals(value) && !"0".equals(value)) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "参数错误");
        }
        return value;
    }

    /** A department as the map reads it (SysDept), from its place row. */
    private static JsonObject sysDept(StubBackend b, JsonObject place) {
        JsonObject dept = place.deepCopy();
        dept.add("id", dept.remove("deptId"));
        dept.addProperty("name", BranchRoutes.deptName(b, dept.get("id").getAsLong()));
        return dept;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static void count(JsonObject row, String key, int by) {
        row.addProperty(key, (row.has(key) ? row.get(key).getAsInt() : 0) + by);
    }

    static void register(StubBackend b) {
        b.seed("/seed-news.json");
        b.open("app/cms/article/detail/{articleId}", req ->
                StubBackend.obj("article", forUser(b, article(b, req), req)));

        b.open("app/cms/addArticleHits/{articleId}", req -> {
            count(article(b, req), "hits", 1);
            return null;
        });

        b.member("app/party/cms/addArticleFavor/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (listed(row, "favourBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已点赞");
            }
            list(row, "favourBy", me, true);
            return null;
        });

        b.member("app/party/cms/addArticleCollect/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (listed(row, "collectBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已收藏");
            }
            list(row, "collectBy", me, true);
            return null;
        });

        b.member("app/party/cms/cancelArticleCollect/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (!listed(row, "collectBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您未收藏");
            }
            list(row, "collectBy", me, false);
            return null;
        });

        // The member's collected articles.
        b.member("app/party/cms/getArticleListCollect", req -> {
            long me = req.user.get("id").getAsLong();
            return StubBackend.obj("articleList", pageForUser(b, b.page(ContentRoutes.rows(b, "articles",
                    o -> listed(o, "collectBy", me)), req.body), req));
        });

        // Comments on an article, newest first, each telling whether it is the member's own.
        b.member("app/party/cms/getArticleComment/list", req -> {
            long articleId = articleOf(b, StubBackend.where(req.body, "articleId")).get("id").getAsLong();
            return StubBackend.obj("articleList", ContentRoutes.each(b.page(ContentRoutes.rows(b, "articleComments",
                    o -> o.get("articleId").getAsLong() == articleId), req.body), o -> comment(b, o, req.user)));
        });

        b.member("app/party/cms/addArticleComment", req -> {
            JsonObject article = articleOf(b, req.bodyString("articleId"));
            String content = req.bodyString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "请输入内容");
            }
            JsonObject row = StubBackend.obj("id", b.newId(), "articleId", article.get("id"),
                    "partyId", req.user.get("id"), "content", content, "createDate", System.currentTimeMillis());
            b.table("articleComments").add(row);
            return StubBackend.obj("CmsComment", comment(b, row, req.user));
        });

        // Only one's own comment may be deleted.
        b.member("app/party/cms/cancelArticleComment/{commentId}", req -> {
            JsonObject row = b.find("articleComments", "id", req.longVar("commentId"));
            if (row == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "评论不存在");
            }
            if (row.get("partyId").getAsLong() != req.user.get("id").getAsLong()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "只能删除自己的评论");
            }
            b.table("articleComments").remove(row);
            return null;
        });

        // Essence and pin of a branch's article, for the moderators of 党建之窗 (category "3").
        b.member("app/party/cms/essence", req -> {
            ownerArticle(b, req).addProperty("essence", flag(req.bodyString("essence")));
            return null;
        });
        b.member("app/party/cms/sticky", req -> {
            JsonObject row = ownerArticle(b, req);
            row.addProperty("sticky", flag(req.bodyString("sticky")));
            return StubBackend.obj("article", forUser(b, row, req));
        });

        // The member's department's announcements, newest first, each telling whether it is read.
        b.member("app/party/announcement/getAnnouncementList", req -> {
            long deptId = req.user.get("deptId").getAsLong();
            long me = req.user.get("id").getAsLong();
            return StubBackend.obj("page", ContentRoutes.each(b.page(ContentRoutes.rows(b, "announcements",
                    o -> o.get("deptId").getAsLong() == deptId), req.body), o -> {
                JsonObject view = o.deepCopy();
                view.addProperty("isRead", listed(view, "readBy", me) ? "1" : "0");
                view.addProperty("deptName", BranchRoutes.deptName(b, deptId));
                view.remove("readBy");
                return view;
            }));
        });

        b.member("app/party/announcement/read/{announcementId}/{partyId}", req -> {
            JsonObject row = b.find("announcements", "id", req.longVar("announcementId"));
            if (row == null || row.get("deptId").getAsLong() != req.user.get("deptId").getAsLong()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "公告不存在");
            }
            list(row, "readBy", req.user.get("id").getAsLong(), true);
            return null;
        });

        // A member scans an admin's code: the admin account must be an admin's, the code at most
        // five minutes old and not yet used by this member; the check is recorded.
        b.open("app/party/checkAdminAccount/{createCodeTime}/{adminAccount}/{partyMemberUserName}", req -> {
            if (!req.var("createCodeTime").matches("\\d{1,15}")) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "二维码无效");
            }
            JsonObject admin = b.findByString("users", "username", req.var("adminAccount"));
            if (admin == null || admin.get("isAdmin").getAsInt() != 1) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "管理员账号不存在");
            }
            if (b.findByString("users", "username", req.var("partyMemberUserName")) == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "党员账号不存在");
            }
            long age = System.currentTimeMillis() - Long.parseLong(req.var("createCodeTime"));
            if (age < 0 || age > 5 * 60 * 1000) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "二维码已过期，请重新生成");
            }
            JsonObject check = StubBackend.obj("createCodeTime", req.var("createCodeTime"),
                    "adminAccount", req.var("adminAccount"), "partyMemberUserName", req.var("partyMemberUserName"));
            if (b.table("qrChecks").contains(check)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已验证过");
            }
            b.table("qrChecks").add(check);
            return null;
        });

        // Party map: departments by name (paged) and those within 20 km of a position (their counts
        // are the branch area's building/map/getCount).
        b.open("app/sys/dept/getDeptListByName", req -> {
            String name = StubBackend.where(req.body, "name");
            List<JsonObject> depts = new ArrayList<>();
            for (JsonObject place : ContentRoutes.rows(b, "deptPlaces", o -> true)) {
                JsonObject dept = sysDept(b, place);
                if (ContentRoutes.nameLike(name, dept, "name")) {
                    depts.add(dept);
                }
            }
            return StubBackend.obj("deptList", b.page(depts, req.body));
        });

        b.open("app/sys/dept/getDeptListByGeoPosition", req -> {
            String lat = req.bodyString("latitude");
            String lng = req.bodyString("longitude");
            if (lat == null || lng == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "无法获取当前位置");
            }
            JsonArray near = new JsonArray();
            for (JsonObject place : ContentRoutes.rows(b, "deptPlaces", o -> true)) {
                if (km(Double.parseDouble(lat), Double.parseDouble(lng), place.get("latitude").getAsDouble(),
                        place.get("longitude").getAsDouble()) <= 20) {
                    near.add(sysDept(b, place));
                }
            }
            return StubBackend.obj("deptList", near);
        });
    }
}
