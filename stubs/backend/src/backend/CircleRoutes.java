package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The stand-in backend's calls of the circle (支部圈子): moments of the branches (texts stored
 * URL-encoded, as the app sends them), their likes and comments, essence and pins (for a
 * moderator of category "2"), and the branches each member follows.
 */
final class CircleRoutes {
    private CircleRoutes() {
    }

    private static StubBackend.Refusal refused(String msg) {
        return new StubBackend.Refusal(StubBackend.CODE_REFUSED, msg);
    }

    private static long id(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    private static String decoded(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static JsonObject moment(StubBackend b, String id) {
        JsonObject row = id == null || id.isEmpty() ? null : b.find("moments", "id", Long.parseLong(id));
        if (row == null) {
            throw refused("该动态不存在");
        }
        return row;
    }

    private static String deptName(StubBackend b, long deptId) {
        JsonObject dept = b.find("depts", "id", deptId);
        return dept == null ? "" : dept.getAsJsonObject("introduction").get("name").getAsString();
    }

    private static boolean follows(StubBackend b, long userId, long deptId) {
        return !ContentRoutes.rows(b, "momentFollows",
                o -> id(o, "partyId") == userId && id(o, "deptId") == deptId).isEmpty();
    }

    private static JsonElement member(StubBackend b, JsonObject row, String key) {
        JsonObject user = row.has(key) ? b.find("users", "id", id(row, key)) : null;
        return user == null ? null : b.publicUser(user);
    }

    private static JsonObject comment(StubBackend b, JsonObject row) {
        JsonObject view = row.deepCopy();
        view.add("partyMember", member(b, row, "partyId"));
        view.add("toReplyUser", member(b, row, "toReplyId"));
        return view;
    }

    private static JsonObject like(StubBackend b, JsonObject row) {
        JsonObject view = row.deepCopy();
        view.addProperty("status", true);
        view.add("partyMember", member(b, row, "partyId"));
        return view;
    }

    /** The newest comments and likes of a moment, as many as the sizes ask. */
    private static JsonObject forUser(StubBackend b, JsonObject row, JsonObject user, int comments, int likes) {
        long momentId = id(row, "id");
        long userId = id(user, "id");
        JsonObject view = row.deepCopy();
        view.addProperty("publishDeptName", deptName(b, id(row, "deptId")));
        view.add("partyMember", member(b, row, "partyId"));
        view.addProperty("followed", follows(b, userId, id(row, "deptId")));
        JsonArray commentList = new JsonArray();
        for (JsonObject c : ContentRoutes.rows(b, "momentComments", o -> id(o, "momentId") == momentId)) {
            if (commentList.size() < comments) {
                commentList.add(comment(b, c));
            }
        }
        JsonArray likeList = new JsonArray();
        boolean liked = false;
        for (JsonObject l : ContentRoutes.rows(b, "momentLikes", o -> id(o, "momentId") == momentId)) {
            liked |= id(l, "partyId") == userId;
            if (likeList.size() < likes) {
                likeList.add(like(b, l));
            }
        }
        view.add("branchMomentComments", commentList);
        view.add("branchMomentLikes", likeList);
        view.addProperty("liked", liked);
        return view;
    }

    private static long day(String date, long fallback) {
        if (date == null || date.isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            throw refused("日期格式错误");
        }
    }

    private static void mustModerate(StubBackend b, JsonObject user) {
        if (ContentRoutes.rows(b, "moderators", o -> id(o, "partyId") == id(user, "id")
                && "2".equals(ContentRoutes.str(o, "categoryId"))).isEmpty()) {
            throw refused("无权操作");
        }
    }

    static void register(StubBackend b) {
        b.seed("/seed-circle.json");

        // The departments the member manages (associateDeptIds), to publish to.
        b.member("app/sys/user/party/getUserPartyInfoByPartyId", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject dept : ContentRoutes.rows(b, "depts",
                    o -> NewsRoutes.listed(req.user, "associateDeptIds", id(o, "id")))) {
                list.add(StubBackend.obj("deptId", dept.get("id"), "deptName", deptName(b, id(dept, "id"))));
            }
            return StubBackend.obj("list", list);
        });

        // Moments, newest first, filtered by what the whereMap sends.
        b.member("app/party/moment/getBranchMomentList", req -> {
            long userId = id(req.user, "id");
            String sticky = StubBackend.where(req.body, "sticky");
            String essence = StubBackend.where(req.body, "essence");
            String isFollow = StubBackend.where(req.body, "isFollow");
            String content = StubBackend.where(req.body, "content");
            String dept = StubBackend.where(req.body, "deptName");
            long from = day(StubBackend.where(req.body, "startTimeSearch"), Long.MIN_VALUE);
            long to = day(StubBackend.where(req.body, "finishTimeSearch"), Long.MAX_VALUE - 86400000L) + 86400000L;
            List<JsonObject> rows = ContentRoutes.rows(b, "moments", o ->
                    (!"1".equals(sticky) || o.get("sticky").getAsBoolean())
                            && (!"1".equals(essence) || o.get("essence").getAsBoolean())
                            && (!"1".equals(isFollow) || follows(b, userId, id(o, "deptId")))
                            && (content == null || decoded(ContentRoutes.str(o, "content")).contains(content))
                            && (dept == null || deptName(b, id(o, "deptId")).contains(dept))
                            && id(o, "createDate") >= from && id(o, "createDate") < to);
            JsonObject page = b.page(rows, req.body);
            JsonArray list = new JsonArray();
            int comments = StubBackend.intOf(req.body.getAsJsonObject("whereMap"), "commentPageSize", 5);
            int likes = StubBackend.intOf(req.body.getAsJsonObject("whereMap"), "likePageSize", 50);
            for (JsonElement row : page.getAsJsonArray("list")) {
                list.add(forUser(b, row.getAsJsonObject(), req.user, comments, likes));
            }
            page.add("list", list);
            return StubBackend.obj("momentList", page);
        });

        b.member("app/party/moment/getById", req -> StubBackend.obj("branchMoment",
                forUser(b, moment(b, req.bodyString("id")), req.user,
                        StubBackend.intOf(req.body, "commentPageSize", 5), StubBackend.intOf(req.body, "likePageSize", 50))));

        // An admin publishes to a department that the member belongs to or manages.
        b.member("app/party/moment/save", req -> {
            long deptId = req.body.has("deptId") ? req.body.get("deptId").getAsLong() : 0;
            if (req.user.get("isAdmin").getAsInt() <= 0) {
                throw refused("无权发布");
            }
            if (b.find("depts", "id", deptId) == null || deptId != id(req.user, "deptId")
                    && !NewsRoutes.listed(req.user, "associateDeptIds", deptId)) {
                throw refused("不能发布到该支部");
            }
            String content = ContentRoutes.str(req.body, "content");
            JsonArray images = req.body.has("branchMomentImages") && req.body.get("branchMomentImages").isJsonArray()
                    ? req.body.getAsJsonArray("branchMomentImages") : new JsonArray();
            if (content.isEmpty() && images.size() == 0) {
                throw refused("请输入内容或选择图片");
            }
            long id = b.newId();
            for (JsonElement image : images) {
                image.getAsJsonObject().addProperty("momentId", id);
            }
            b.table("moments").add(StubBackend.obj("id", id, "deptId", deptId, "partyId", req.user.get("id"),
                    "content", content, "type", images.size() > 0 ? "2" : "1", "essence", false, "sticky", false,
                    "branchMomentImages", images, "createDate", System.currentTimeMillis()));
            return null;
        });

        b.member("app/party/moment/deleteMoment/{momentId}", req -> {
            JsonObject row = moment(b, req.var("momentId"));
            if (id(row, "partyId") != id(req.user, "id")) {
                throw refused("只能删除自己的动态");
            }
            b.table("moments").remove(row);
            for (String table : new String[]{"momentComments", "momentLikes"}) {
                for (JsonObject o : ContentRoutes.rows(b, table, o -> id(o, "momentId") == id(row, "id"))) {
                    b.table(table).remove(o);
                }
            }
            return null;
        });

        // status 1 likes, 0 takes the member's like back; the like concerned is answered.
        b.member("app/party/moment/like", req -> {
            long momentId = id(moment(b, req.bodyString("momentId")), "id");
            List<JsonObject> mine = ContentRoutes.rows(b, "momentLikes",
                    o -> id(o, "momentId") == momentId && id(o, "partyId") == id(req.user, "id"));
            JsonObject row;
            if ("1".equals(req.bodyString("status"))) {
                if (!mine.isEmpty()) {
                    throw refused("已经点过赞了");
                }
                row = StubBackend.obj("id", b.newId(), "momentId", momentId, "partyId", req.user.get("id"),
                        "createDate", System.currentTimeMillis());
                b.table("momentLikes").add(row);
            } else {
                if (mine.isEmpty()) {
                    throw refused("还没有点赞");
                }
                row = mine.get(0);
                b.table("momentLikes").remove(row);
            }
            return StubBackend.obj("like", like(b, row));
        });

        b.member("app/party/moment/comment", req -> {
            long momentId = id(moment(b, req.bodyString("momentId")), "id");
            String content = req.bodyString("content");
            if (content == null || decoded(content).trim().isEmpty()) {
                throw refused("评论内容不能为空");
            }
            JsonObject row = StubBackend.obj("id", b.newId(), "momentId", momentId, "partyId", req.user.get("id"),
                    "content", content, "createDate", System.currentTimeMillis());
            b.table("momentComments").add(row);
            return StubBackend.obj("comment", comment(b, row));
        });

        b.member("app/party/moment/deleteComment/{commentId}", req -> {
            JsonObject row = b.find("momentComments", "id", Long.parseLong(req.var("commentId")));
            if (row == null) {
                throw refused("该评论不存在");
            }
            if (id(row, "partyId") != id(req.user, "id")) {
                throw refused("只能删除自己的评论");
            }
            b.table("momentComments").remove(row);
            return null;
        });

        b.member("app/party/moment/getBranchMomentCommentList", req -> {
            long momentId = id(moment(b, StubBackend.where(req.body, "momentId")), "id");
            JsonObject page = b.page(ContentRoutes.rows(b, "momentComments", o -> id(o, "momentId") == momentId), req.body);
            JsonArray list = new JsonArray();
            for (JsonElement row : page.getAsJsonArray("list")) {
                list.add(comment(b, row.getAsJsonObject()));
            }
            page.add("list", list);
            return StubBackend.obj("commentList", page);
        });

        b.member("app/party/moment/essence", req -> {
            mustModerate(b, req.user);
            JsonObject row = moment(b, req.bodyString("id"));
            row.addProperty("essence", "1".equals(req.bodyString("essence")));
            return forUser(b, row, req.user, 5, 50);
        });

        b.member("app/party/moment/sticky", req -> {
            mustModerate(b, req.user);
            JsonObject row = moment(b, req.bodyString("id"));
            row.addProperty("sticky", "1".equals(req.bodyString("sticky")));
            return StubBackend.obj("moment", forUser(b, row, req.user, 5, 50));
        });

        b.member("app/party/moment/follow", req -> {
            String deptId = req.bodyString("deptId");
            if (deptId == null || b.find("depts", "id", Long.parseLong(deptId)) == null) {
                throw refused("支部不存在");
            }
            long dept = Long.parseLong(deptId);
            long userId = id(req.user, "id");
            for (JsonObject o : ContentRoutes.rows(b, "momentFollows",
                    o -> id(o, "partyId") == userId && id(o, "deptId") == dept)) {
                b.table("momentFollows").remove(o);
            }
            if ("1".equals(req.bodyString("status"))) {
                b.table("momentFollows").add(StubBackend.obj("partyId", userId, "deptId", dept));
            }
            return null;
        });
    }
}
