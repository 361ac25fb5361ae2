package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's REST backend (base/ApiService), which can't be had here. It runs on
 * 127.0.0.1 in the same JVM (okhttp's MockWebServer with this Dispatcher), keeps its own data,
 * seeded from seed.json, and answers from that data and the request in the shape that
 * base/BaseModel reads: {"code":200,"msg":...,"data":...}, another code with a message on a
 * refusal, and 40001 when a call that needs a login carries no valid token (header "token").
 * Tokens live as long as the server.
 */
public class StubBackend extends Dispatcher {
    static final int CODE_OK = 200;
    static final int CODE_TOKEN_ILLEGAL = 40001;
    static final int CODE_REFUSED = 500;

    final Gson gson = new Gson();
    /** Tables by name, each an array of rows. */
    final JsonObject db;
    /** token → id of the logged-in user. */
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** Uploaded files by the path handed out ("/upload/..."). */
    final Map<String, byte[]> files = new HashMap<>();
    private long lastId = 100000;

    public StubBackend() {
        try (Reader reader = new InputStreamReader(
                StubBackend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        UserRoutes.register(this);
        ContentRoutes.register(this);
        NewsRoutes.register(this);
        ForumRoutes.register(this);
        CircleRoutes.register(this);
        VoteRoutes.register(this);
        BranchRoutes.register(this);
        MeetingRoutes.register(this);
        CourseRoutes.register(this);
    }

    /** Appends the rows of each table in a seed file on the class path to the tables held. */
    public void seed(String resource) {
        try (Reader reader = new InputStreamReader(
                StubBackend.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> t : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                table(t.getKey()).addAll(t.getValue().getAsJsonArray());
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException(resource + " unreadable", e);
        }
    }

    /** Starts a server on 127.0.0.1 that answers with this backend. */
    public MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(this);
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /** A request as the handlers see it. */
    static final class Req {
        final Map<String, String> vars = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String token;
        /** The server's own address, e.g. "http://127.0.0.1:1234", for links to its files. */
        String origin;
        String contentType;
        byte[] bytes;

        String var(String name) {
            return vars.get(name);
        }

        long longVar(String name) {
            return Long.parseLong(vars.get(name));
        }

        String bodyString(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    /** A refusal that reaches the app as code + msg. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean needsLogin;
        final Handler handler;

        Route(String path, boolean needsLogin, Handler handler) {
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** Registers a call that anyone may make. */
    void open(String path, Handler handler) {
        routes.add(new Route(path, false, handler));
    }

    /** Registers a call that needs a logged-in user (req.user). */
    void member(String path, Handler handler) {
        routes.add(new Route(path, true, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = decode(path.substring(1));
        if ("GET".equals(request.getMethod()) && path.startsWith("upload/")) {
            return file(path);
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            Req req = new Req();
            for (int i = 0; i < route.names.size(); i++) {
                req.vars.put(route.names.get(i), m.group(i + 1));
            }
            String contentType = request.getHeader("Content-Type");
            req.contentType = contentType;
            req.bytes = request.getBody().readByteArray();
            String text = new String(req.bytes, StandardCharsets.UTF_8);
            if (contentType != null && contentType.startsWith("application/json") && !text.isEmpty()) {
                JsonElement body = new JsonParser().parse(text);
                if (body.isJsonObject()) {
                    req.body = body.getAsJsonObject();
                }
            }
            req.token = request.getHeader("token");
            req.origin = request.getRequestUrl().resolve("/").toString().replaceAll("/$", "");
            req.user = userOfToken(req.token);
            if (route.needsLogin && req.user == null) {
                return answer(CODE_TOKEN_ILLEGAL, "登录已失效，请重新登录", null);
            }
            try {
                return answer(CODE_OK, "成功", linked(req.origin, gson.toJsonTree(route.handler.handle(req))));
            } catch (Refusal refusal) {
                return answer(refusal.code, refusal.getMessage(), null);
            }
        }
        System.err.println("stand-in backend: no call " + path);
        return answer(404, "接口不存在：" + path, null);
    }

    /** A stored upload, else a seeded file of the same path on the class path, else 404. */
    private MockResponse file(String path) {
        byte[] data = files.get("/" + path);
        if (data == null) {
            try (java.io.InputStream in = StubBackend.class.getResourceAsStream("/" + path)) {
                if (in == null) {
                    return new MockResponse().setResponseCode(404);
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        return new MockResponse().setBody(new okio.Buffer().write(data));
    }

    /**
     * A copy of the answer with every stored upload path ("/upload/...", or a comma list of them)
     * made a full address on this server, as the app hands them to Glide and the players.
     */
    private static JsonElement linked(String origin, JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> copy.add(en.getKey(), linked(origin, en.getValue())));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(item -> copy.add(linked(origin, item)));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/upload/")) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|,)/upload/",
                    "$1" + Matcher.quoteReplacement(origin) + "/upload/"));
        }
        return e;
    }

    private MockResponse answer(int code, String msg, Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(result));
    }

    private static String decode(String path) {
        try {
            return java.net.URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- data helpers shared by the route classes ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, long value) {
        for (JsonElement row : table(table)) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    JsonObject findByString(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    long newId() {
        return ++lastId;
    }

    String openSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** Ends every session of the user, e.g. after a password change. */
    void closeSessions(long userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    JsonObject userOfToken(String token) {
        Long userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("users", "id", userId);
    }

    /** A user as the app sees it: the stored row without its password. */
    JsonObject publicUser(JsonObject row) {
        JsonObject user = row.deepCopy();
        user.remove("password");
        return user;
    }

    /**
     * One page of rows, as the app's page wrappers read it: list, pageNum, pageSize, total,
     * hasNextPage. Pages count from 1; page 0 is read as page 1.
     */
    JsonObject page(List<JsonObject> rows, JsonObject pageRequest) {
        int pageNum = Math.max(1, intOf(pageRequest, "pageNum", 1));
        int pageSize = Math.max(1, intOf(pageRequest, "pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", rows.size());
        page.addProperty("hasNextPage", to < rows.size());
        return page;
    }

    static int intOf(JsonObject o, String key, int fallback) {
        JsonElement value = o == null ? null : o.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            return fallback;
        }
        return Integer.parseInt(value.getAsString());
    }

    /** The request's whereMap value, or null. */
    static String where(JsonObject pageRequest, String key) {
        JsonElement whereMap = pageRequest == null ? null : pageRequest.get("whereMap");
        if (whereMap == null || !whereMap.isJsonObject()) {
            return null;
        }
        JsonElement value = whereMap.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            String key = (String) keyValues[i];
            if (value == null) {
                o.add(key, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                o.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(key, (Boolean) value);
            } else {
                o.addProperty(key, value.toString());
            }
        }
        return o;
    }
}
