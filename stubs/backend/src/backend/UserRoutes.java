package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in backend's calls of the app shell and the user centre: log in, password, version,
 * the counters of the "me" tab, points and liveness, members' records, and file uploads; the
 * user centre's avatar, nickname, messages, sign-in, credits, rankings, exchange history, FAQ,
 * feedback and management rules (their rows in seed-user.json).
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubBackend b) {
        b.seed("/seed-user.json");
        registerCentre(b);

        b.open("app/login/{username}/{password}", req -> {
            JsonObject row = b.findByString("users", "username", req.var("username"));
            if (row == null || !row.get("password").getAsString().equals(req.var("password"))) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "用户名或密码错误");
            }
            row.addProperty("appLoginDate", System.currentTimeMillis());
            long userId = row.get("id").getAsLong();
            return StubBackend.obj("token", b.openSession(userId), "partyUser", b.publicUser(row));
        });

        // The token travels in the path; a first-login token is valid here too.
        b.open("app/party/changPassword/{token}/{password}/{newPassword}", req -> {
            JsonObject row = b.userOfToken(req.var("token"));
            if (row == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_TOKEN_ILLEGAL, "登录已失效，请重新登录");
            }
            if (!row.get("password").getAsString().equals(req.var("password"))) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "旧密码错误");
            }
            row.addProperty("password", req.var("newPassword"));
            row.addProperty("appModifyLoginDate", System.currentTimeMillis());
            b.closeSessions(row.get("id").getAsLong());
            return null;
        });

        // The newest version of the platform above the caller's version code, or none.
        b.open("app/version/getLatestVersion/{platFrom}/{versionCode}", req -> {
            JsonObject latest = null;
            for (JsonElement e : b.table("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("platFrom").getAsInt() == Integer.parseInt(req.var("platFrom"))
                        && v.get("versionCode").getAsInt() > Integer.parseInt(req.var("versionCode"))
                        && (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                    latest = v;
                }
            }
            return StubBackend.obj("sysVersion", latest);
        });

        // Messages to this member (or to all, partyId 0) newer than the last one read.
        b.member("app/party/jpush/unreadMessageCount/{lastReadId}", req -> {
            long userId = req.user.get("id").getAsLong();
            long lastReadId = req.longVar("lastReadId");
            int count = 0;
            for (JsonElement e : b.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                long to = m.get("partyId").getAsLong();
                if ((to == 0 || to == userId) && m.get("id").getAsLong() > lastReadId) {
                    count++;
                }
            }
            return StubBackend.obj("count", count);
        });

        b.member("app/party/member/getPartyLiveness", req ->
                StubBackend.obj("count", req.user.get("liveness").getAsInt()));

        b.member("app/party/member/getPartyIntegrate", req ->
                StubBackend.obj("integrate", req.user.get("integrate").getAsInt()));

        // Rank among all members by points: one more than the number of members with more points.
        b.member("app/party/member/getPartyRank", req -> {
            int mine = req.user.get("integrate").getAsInt();
            int rank = 1;
            for (JsonElement e : b.table("users")) {
                if (e.getAsJsonObject().get("integrate").getAsInt() > mine) {
                    rank++;
                }
            }
            return StubBackend.obj("rank", rank);
        });

        // Points for an action (sign-in, vote...), recorded with what earned them.
        b.member("app/party/member/addPartyIntegrate/{count}/{type}/{contentId}", req -> {
            int count = Integer.parseInt(req.var("count"));
            req.user.addProperty("integrate", req.user.get("integrate").getAsInt() + count);
            b.table("integrateRecords").add(StubBackend.obj("partyId", req.user.get("id"), "count", count,
                    "type", req.var("type"), "contentId", req.longVar("contentId"),
                    "createDate", System.currentTimeMillis()));
            return null;
        });

        // Sharing content raises the member's liveness by one.
        b.member("app/party/member/addPartyLiveness/share/{contentId}", req -> {
            req.user.addProperty("liveness", req.user.get("liveness").getAsInt() + 1);
            b.table("shares").add(StubBackend.obj("partyId", req.user.get("id"),
                    "contentId", req.longVar("contentId"), "createDate", System.currentTimeMillis()));
            return null;
        });

        b.member("app/party/getPartyMember/{id}", req -> {
            JsonObject row = b.find("users", "id", req.longVar("id"));
            if (row == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "党员不存在");
            }
            return StubBackend.obj("party", b.publicUser(row));
        });

        // A multipart upload: the part "file" is stored and served again under the path answered.
        b.member("app/upload", req -> {
            String type = req.contentType == null ? "" : req.contentType;
            int at = type.indexOf("boundary=");
            String body = new String(req.bytes, StandardCharsets.ISO_8859_1);
            int name = body.indexOf("filename=\"");
            if (at < 0 || name < 0) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "没有上传文件");
            }
            String boundary = "\r\n--" + type.substring(at + "boundary=".length()).replace("\"", "");
            String fileName = body.substring(name + 10, body.indexOf('"', name + 10));
            int start = body.indexOf("\r\n\r\n", name) + 4;
            int end = body.indexOf(boundary, start);
            String path = "/upload/" + b.newId() + "/" + new String(
                    fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            b.files.put(path, Arrays.copyOfRange(req.bytes, start, end));
            int dot = fileName.lastIndexOf('.');
            return StubBackend.obj("result", StubBackend.obj("fileRealPath", path, "orgName", fileName,
                    "fullName", path.substring(path.lastIndexOf('/') + 1),
                    "baseName", dot < 0 ? fileName : fileName.substring(0, dot),
                    "extensionName", dot < 0 ? "" : fileName.substring(dot + 1)));
        });
    }

    // ---- the user centre's own calls: avatar, nickname, messages, sign-in, credits, ranking,
    // exchange history, FAQ, feedback, management rules ----

    private static void registerCentre(StubBackend b) {
        // The new avatar: a stored upload, given by its path from "/upload" on.
        b.member("app/party/changeAvatar", req -> {
            String photo = req.bodyString("newPhoto");
            if (photo == null || !b.files.containsKey(photo)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "头像文件不存在");
            }
            req.user.addProperty("avatar", photo);
            return null;
        });

        b.member("app/party/member/changePartyMemberNickName", req -> {
            String nickName = req.bodyString("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "昵称不能为空");
            }
            req.user.addProperty("nickName", nickName);
            return StubBackend.obj("nickName", nickName);
        });

        // Messages to this member or to all (partyId 0), newest first.
        b.member("app/party/jpush/getMessageList", req -> {
            long me = id(req.user);
            return StubBackend.obj("pageInfo", b.page(ContentRoutes.rows(b, "messages",
                    m -> m.get("partyId").getAsLong() == 0 || m.get("partyId").getAsLong() == me), req.body));
        });

        // The member's sign-ins of a month (1-based); one sign-in a day.
        b.member("app/party/member/getSignRecords/{year}/{month}", req -> {
            long me = id(req.user);
            int year = Integer.parseInt(req.var("year"));
            int month = Integer.parseInt(req.var("month"));
            return StubBackend.obj("list", ContentRoutes.array(ContentRoutes.rows(b, "signRecords",
                    r -> r.get("partyId").getAsLong() == me && inMonth(r, year, month))));
        });
        b.member("app/party/member/sign", req -> {
            long me = id(req.user);
            Calendar now = Calendar.getInstance();
            boolean signed = !ContentRoutes.rows(b, "signRecords", r -> r.get("partyId").getAsLong() == me
                    && inMonth(r, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
                    && field(r, Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)).isEmpty();
            if (signed) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "今日已签到");
            }
            b.table("signRecords").add(StubBackend.obj("id", b.newId(), "partyId", me,
                    "createDate", now.getTimeInMillis()));
            return null;
        });

        // Credits: this month's exam credits and the member's rank by them; the exams taken.
        b.member("app/party/member/getPartyCredit", req -> {
            Calendar now = Calendar.getInstance();
            Map<Long, Double> credits = sums(b, "examHistory", "credit",
                    r -> inMonth(r, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
            double mine = credits.getOrDefault(id(req.user), 0d);
            return StubBackend.obj("credit", mine, "rank", rankOf(b, credits, mine, u -> true));
        });
        b.member("app/party/exam/getPartyExamList", req -> {
            long me = id(req.user);
            return StubBackend.obj("pageInfo", b.page(ContentRoutes.rows(b, "examHistory",
                    r -> r.get("partyId").getAsLong() == me), req.body));
        });
        // Exam scores summed over all exams, ranked in the member's branch and overall.
        b.member("app/party/exam/getExamRankParty", req -> {
            Map<Long, Double> scores = sums(b, "examHistory", "maxPoint", r -> true);
            double mine = scores.getOrDefault(id(req.user), 0d);
            long deptId = req.user.get("deptId").getAsLong();
            return StubBackend.obj("examScore", StubBackend.obj("userName", ContentRoutes.str(req.user, "realName"),
                    "totalScore", mine,
                    "deptRank", rankOf(b, scores, mine, u -> u.get("deptId").getAsLong() == deptId),
                    "allRank", rankOf(b, scores, mine, u -> true)));
        });

        // Points rankings of all members: overall points, and points gained this month / year.
        b.member("app/party/member/getRankList", req -> {
            Map<Long, Double> points = new HashMap<>();
            for (JsonObject u : ContentRoutes.rows(b, "users", u -> true)) {
                points.put(id(u), u.get("integrate").getAsDouble());
            }
            return rankList(b, points);
        });
        b.member("app/party/member/getMonthRankList", req -> {
            Calendar now = Calendar.getInstance();
            return rankList(b, sums(b, "integrateRecords", "count",
                    r -> inMonth(r, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)));
        });
        b.member("app/party/member/getYearRankList", req -> {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            return rankList(b, sums(b, "integrateRecords", "count", r -> field(r, Calendar.YEAR) == year));
        });

        b.member("app/party/goods/getPartyExchangeGoodsHistory", req -> {
            long me = id(req.user);
            return StubBackend.obj("list", ContentRoutes.array(ContentRoutes.rows(b, "goodsExchanges",
                    r -> r.get("partyId").getAsLong() == me)));
        });

        // The FAQ, built from its stored questions in their order.
        b.open("app/cms/getFaq", req -> {
            List<JsonObject> faqs = ContentRoutes.rows(b, "faqs", f -> true);
            faqs.sort(Comparator.comparingInt(f -> f.get("sort").getAsInt()));
            StringBuilder content = new StringBuilder();
            for (JsonObject f : faqs) {
                content.append("<p><b>").append(ContentRoutes.str(f, "question")).append("</b></p><p>")
                        .append(ContentRoutes.str(f, "answer")).append("</p>");
            }
            return StubBackend.obj("faqContent", content.toString());
        });

        // Feedback, from a member or a guest (partyId 0); 1 to 500 characters.
        b.open("app/party/saveFeedBack", req -> {
            String content = req.bodyString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "请输入反馈内容");
            }
            if (content.length() > 500) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "字数过多");
            }
            b.table("feedbacks").add(StubBackend.obj("id", b.newId(), "partyId", req.user == null ? 0 : id(req.user),
                    "content", content, "createDate", System.currentTimeMillis()));
            return null;
        });

        b.member("app/cms/getManagerList", req -> StubBackend.obj("pageInfo", StubBackend.obj(
                "list", ContentRoutes.array(ContentRoutes.rows(b, "managementRules", r -> true)),
                "hasNextPage", false)));
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** A Calendar field of the row's createDate, in this machine's time zone (the app's too). */
    private static int field(JsonObject row, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(row.get("createDate").getAsLong());
        return c.get(field);
    }

    private static boolean inMonth(JsonObject row, int year, int month) {
        return field(row, Calendar.YEAR) == year && field(row, Calendar.MONTH) + 1 == month;
    }

    /** Per member (partyId), the sum of a column over the rows that pass the test. */
    private static Map<Long, Double> sums(StubBackend b, String table, String column, Predicate<JsonObject> test) {
        Map<Long, Double> sums = new HashMap<>();
        for (JsonObject r : ContentRoutes.rows(b, table, test)) {
            sums.merge(r.get("partyId").getAsLong(), r.get(column).getAsDouble(), Double::sum);
        }
        return sums;
    }

    /** One more than the number of members (among those that pass the test) above the value. */
    private static int rankOf(StubBackend b, Map<Long, Double> values, double value, Predicate<JsonObject> members) {
        int rank = 1;
        for (JsonObject u : ContentRoutes.rows(b, "users", members)) {
            if (values.getOrDefault(id(u), 0d) > value) {
                rank++;
            }
        }
        return rank;
    }

    /** All members by their value, highest first, ranked (ties share a rank). */
    private static JsonObject rankList(StubBackend b, Map<Long, Double> values) {
        List<JsonObject> users = ContentRoutes.rows(b, "users", u -> true);
        users.sort(Comparator.comparingDouble((JsonObject u) -> values.getOrDefault(id(u), 0d)).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            double score = values.getOrDefault(id(u), 0d);
            list.add(StubBackend.obj("rank", rankOf(b, values, score, x -> true), "partyId", id(u),
                    "partyName", ContentRoutes.str(u, "realName"), "deptName", ContentRoutes.str(u, "deptName"),
                    "score", (int) score));
        }
        return StubBackend.obj("rankList", list);
    }
}
