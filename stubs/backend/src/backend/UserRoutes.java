package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The stand-in backend's calls of the app shell and the user centre: log in, password, version,
 * the counters of the "me" tab, points and liveness, members' records, and file uploads.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubBackend b) {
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
}
