package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.ContentRoutes.array;
import static backend.ContentRoutes.codeIn;
import static backend.ContentRoutes.nameLike;
import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.str;

/**
 * The stand-in backend's calls of the forum (先锋论坛) and the forum moderators, whose category
 * ids also grant the circle's ("2") and the 党建之窗's ("3") owner rights: topics in categories,
 * their replies (a top-level reply holds sub-replies, parentId), reports, and what the author
 * (delete) and a forum moderator (category "1"; blacklist, essence, pin) may do to any topic.
 */
final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(StubBackend b) {
        b.seed("/seed-forum.json");

        // The categories the member moderates.
        b.member("app/party/forum/getForumModeratorList", req -> StubBackend.obj("moderatorList",
                ContentRoutes.array(ContentRoutes.rows(b, "moderators",
                        o -> o.get("partyId").getAsLong() == req.user.get("id").getAsLong()))));

        // Topics, newest first unless the request sorts by create_date or last_reply_time
        // (sortDirection 1 up, 0 down), filtered by the whereMap: sticky, essence, publishedByMe,
        // replyByMe, forumCategory ("1,3") and content. Blacklisted topics are left out.
        b.member("app/party/forum/getForumTopicList", req -> {
            long me = req.user.get("id").getAsLong();
            JsonObject q = req.body;
            String category = StubBackend.where(q, "forumCategory");
            String content = StubBackend.where(q, "content");
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : rows(b, "forumTopics", t -> !flag(t, "defriend"))) {
                if ((!"1".equals(StubBackend.where(q, "sticky")) || flag(t, "sticky"))
                        && (!"1".equals(StubBackend.where(q, "essence")) || flag(t, "essence"))
                        && (!"1".equals(StubBackend.where(q, "publishedByMe")) || id(t, "partyId") == me)
                        && (!"1".equals(StubBackend.where(q, "replyByMe")) || !rows(b, "forumReplies",
                                r -> id(r, "topicId") == id(t, "id") && id(r, "partyId") == me).isEmpty())
                        && codeIn(category, str(t, "categoryId")) && nameLike(content, t, "content")) {
                    topics.add(topicView(b, t, me));
                }
            }
            String key = "last_reply_time".equals(str(q, "sortKey")) ? "lastReplyTime" : "createDate";
            Comparator<JsonObject> order = Comparator.comparingLong((JsonObject t) -> id(t, key))
                    .thenComparingLong(t -> id(t, "createDate"));
            topics.sort(StubBackend.intOf(q, "sortDirection", 0) == 1 ? order : order.reversed());
            return StubBackend.obj("topicList", b.page(topics, q));
        });

        // A new topic of the caller in a known category, with the images uploaded before.
        b.member("app/party/forum/save", req -> {
            String content = req.bodyString("content");
            if (content == null || content.trim().isEmpty()) {
                throw refusal("请输入内容");
            }
            String categoryId = req.bodyString("categoryId");
            row(b, "forumCategories", categoryId, "帖子分类不存在");
            JsonArray images = new JsonArray();
            JsonElement sent = req.body.get("forumImageList");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    String path = str(e.getAsJsonObject(), "imagePath");
                    if (!b.files.containsKey(path)) {
                        throw refusal("图片未上传");
                    }
                    images.add(StubBackend.obj("id", b.newId(), "imagePath", path));
                }
            }
            long topicId = b.newId();
            b.table("forumTopics").add(StubBackend.obj("id", topicId, "partyId", req.user.get("id"),
                    "deptId", req.user.get("deptId"), "categoryId", categoryId, "content", content,
                    "useNickName", req.body.has("useNickName") && req.body.get("useNickName").getAsBoolean(),
                    "essence", false, "sticky", false, "defriend", false,
                    "createDate", System.currentTimeMillis(), "forumImageList", images));
            return null;
        });

        // Top-level replies of a topic, newest first, each with its two newest sub-replies.
        b.member("app/party/forum/getForumReplyList", req -> {
            long me = req.user.get("id").getAsLong();
            JsonObject topic = topic(b, StubBackend.where(req.body, "topicId"));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : rows(b, "forumReplies", r -> id(r, "topicId") == id(topic, "id")
                    && id(r, "parentId") == 0 && !flag(r, "defriend"))) {
                JsonObject view = replyView(b, r, me);
                List<JsonObject> subs = subReplies(b, id(r, "id"));
                view.add("subForumReplyList", array(subs.stream().limit(2)
                        .map(s -> replyView(b, s, me)).collect(Collectors.toList())));
                replies.add(view);
            }
            return StubBackend.obj("replyList", b.page(replies, req.body));
        });

        // All sub-replies of a top-level reply, newest first.
        b.member("app/party/forum/getSubForumReplyListByParam", req -> {
            long me = req.user.get("id").getAsLong();
            JsonObject parent = reply(b, StubBackend.where(req.body, "parentId"));
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject s : subReplies(b, id(parent, "id"))) {
                subs.add(replyView(b, s, me));
            }
            return StubBackend.obj("replyList", b.page(subs, req.body));
        });

        // A reply of the caller to a topic, or under one of its top-level replies (parentId), to
        // toPartyId or else to the author of what it answers. The content comes URL-encoded.
        b.member("app/party/forum/reply", req -> {
            JsonObject topic = topic(b, req.bodyString("topicId"));
            String content = req.bodyString("content");
            if (content == null || content.trim().isEmpty()) {
                throw refusal("请输入内容");
            }
            long parentId = 0;
            long toPartyId = id(topic, "partyId");
            if (req.bodyString("parentId") != null) {
                JsonObject parent = reply(b, req.bodyString("parentId"));
                if (id(parent, "topicId") != id(topic, "id") || id(parent, "parentId") != 0) {
                    throw refusal("回复不存在");
                }
                parentId = id(parent, "id");
                toPartyId = id(parent, "partyId");
            }
            if (req.bodyString("toPartyId") != null) {
                toPartyId = id(row(b, "users", req.bodyString("toPartyId"), "用户不存在"), "id");
            }
            JsonObject row = StubBackend.obj("id", b.newId(), "topicId", topic.get("id"),
                    "partyId", req.user.get("id"), "parentId", parentId, "toPartyId", toPartyId,
                    "content", content, "defriend", false, "createDate", System.currentTimeMillis());
            b.table("forumReplies").add(row);
            return StubBackend.obj("reply", replyView(b, row, id(req.user, "id")));
        });

        // A report of a topic (complaintType 1) or a reply (2); once per member and target.
        b.member("app/party/forum/complaint", req -> {
            long me = req.user.get("id").getAsLong();
            String type = req.bodyString("complaintType");
            JsonObject target = "1".equals(type) ? topic(b, req.bodyString("complaintId"))
                    : "2".equals(type) ? reply(b, req.bodyString("complaintId")) : null;
            if (target == null) {
                throw refusal("举报类型不存在");
            }
            if (complained(b, type, id(target, "id"), me)) {
                throw refusal("您已举报过");
            }
            JsonObject row = StubBackend.obj("id", b.newId(), "complaintId", target.get("id"),
                    "complaintType", Integer.parseInt(type), "partyId", me, "createDate", System.currentTimeMillis());
            b.table("forumComplaints").add(row);
            return StubBackend.obj("forumComplaint", row);
        });

        // A forum moderator blacklists (defriend 1) or restores (0) a topic
        // (type 1) or a reply (type 2); blacklisted rows leave the lists.
        b.member("app/party/forum/deFriend", req -> {
            String type = req.bodyString("type");
            JsonObject target = "1".equals(type) ? topic(b, req.bodyString("id"))
                    : "2".equals(type) ? reply(b, req.bodyString("id")) : null;
            if (target == null) {
                throw refusal("拉黑类型不存在");
            }
            JsonObject topic = "1".equals(type) ? target : topic(b, str(target, "topicId"));
            moderate(b, req);
            target.addProperty("defriend", "1".equals(req.bodyString("defriend")));
            return StubBackend.obj("forumTopic", topicView(b, topic, id(req.user, "id")));
        });

        // The author deletes a reply or a topic, with the replies under it.
        b.member("app/party/forum/deleteReply/{replyId}", req -> deleteOwn(b, req, "forumReplies",
                reply(b, req.var("replyId")), "parentId", "只能删除自己的回复"));
        b.member("app/party/forum/deleteForumTopic/{topicId}", req -> deleteOwn(b, req, "forumTopics",
                topic(b, req.var("topicId")), "topicId", "只能删除自己的帖子"));

        // A forum moderator sets (1) or clears (0) essence or the pin.
        b.member("app/party/forum/essence", req -> {
            JsonObject topic = topic(b, req.bodyString("id"));
            moderate(b, req);
            topic.addProperty("essence", "1".equals(req.bodyString("essence")));
            return null;
        });
        b.member("app/party/forum/sticky", req -> {
            JsonObject topic = topic(b, req.bodyString("id"));
            moderate(b, req);
            topic.addProperty("sticky", "1".equals(req.bodyString("sticky")));
            return StubBackend.obj("forumTopic", topicView(b, topic, id(req.user, "id")));
        });
    }

    private static StubBackend.Refusal refusal(String msg) {
        return new StubBackend.Refusal(StubBackend.CODE_REFUSED, msg);
    }

    private static long id(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** The row of the table whose id the text names, or a refusal with the message. */
    private static JsonObject row(StubBackend b, String table, String id, String missing) {
        JsonObject row = id == null || !id.matches("\\d+") ? null : b.find(table, "id", Long.parseLong(id));
        if (row == null) {
            throw refusal(missing);
        }
        return row;
    }

    private static JsonObject topic(StubBackend b, String id) {
        return row(b, "forumTopics", id, "帖子不存在");
    }

    private static JsonObject reply(StubBackend b, String id) {
        return row(b, "forumReplies", id, "回复不存在");
    }

    /** Removes the caller's row and the replies whose key names it, or refuses with notOwn. */
    private static Object deleteOwn(StubBackend b, StubBackend.Req req, String table, JsonObject row,
                                    String key, String notOwn) {
        if (id(row, "partyId") != id(req.user, "id")) {
            throw refusal(notOwn);
        }
        b.table(table).remove(row);
        JsonArray replies = b.table("forumReplies");
        for (int i = replies.size() - 1; i >= 0; i--) {
            if (id(replies.get(i).getAsJsonObject(), key) == id(row, "id")) {
                replies.remove(i);
            }
        }
        return null;
    }

    private static JsonElement member(StubBackend b, long userId) {
        JsonObject user = b.find("users", "id", userId);
        return user == null ? JsonNull.INSTANCE : b.publicUser(user);
    }

    private static boolean complained(StubBackend b, String type, long targetId, long me) {
        return !rows(b, "forumComplaints", c -> str(c, "complaintType").equals(type)
                && id(c, "complaintId") == targetId && id(c, "partyId") == me).isEmpty();
    }

    /** Refuses unless the caller is a forum moderator (category "1"), who moderates every topic. */
    private static void moderate(StubBackend b, StubBackend.Req req) {
        if (rows(b, "moderators", m -> id(m, "partyId") == id(req.user, "id")
                && str(m, "categoryId").equals("1")).isEmpty()) {
            throw refusal("您不是该版块的版主");
        }
    }

    /** Sub-replies under a top-level reply that are not blacklisted, newest first. */
    private static List<JsonObject> subReplies(StubBackend b, long parentId) {
        return rows(b, "forumReplies", r -> id(r, "parentId") == parentId && !flag(r, "defriend"));
    }

    /**
     * A topic as the app reads it: with its author, category name, the count and time of its
     * replies, and whether the caller has reported it.
     */
    private static JsonObject topicView(StubBackend b, JsonObject t, long me) {
        JsonObject view = t.deepCopy();
        List<JsonObject> replies = rows(b, "forumReplies", r -> id(r, "topicId") == id(t, "id") && !flag(r, "defriend"));
        JsonObject category = b.find("forumCategories", "id", id(t, "categoryId"));
        view.add("partyMember", member(b, id(t, "partyId")));
        view.addProperty("categoryName", category == null ? "" : str(category, "name"));
        view.addProperty("replyCount", replies.stream().filter(r -> id(r, "parentId") == 0).count());
        view.addProperty("lastReplyTime", replies.isEmpty() ? 0 : id(replies.get(0), "createDate"));
        view.addProperty("lastReplyPartyId", replies.isEmpty() ? 0 : id(replies.get(0), "partyId"));
        view.addProperty("isComplained", complained(b, "1", id(t, "id"), me));
        return view;
    }

    /** A reply as the app reads it: with its author and addressee, and whether the caller reported it. */
    private static JsonObject replyView(StubBackend b, JsonObject r, long me) {
        JsonObject view = r.deepCopy();
        view.add("partyMember", member(b, id(r, "partyId")));
        view.add("toPartyMember", member(b, id(r, "toPartyId")));
        view.addProperty("isComplained", complained(b, "2", id(r, "id"), me));
        return view;
    }
}
