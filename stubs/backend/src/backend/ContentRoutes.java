package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in backend's calls that the four main tabs make when they open: home (banners, news
 * columns, unread announcements, new-content marks), branch (brief information, open-party
 * articles), courses (categories, video courses, teachers, evening schools, papers).
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    /** Rows of a table that pass the test, newest first where rows carry a createDate. */
    static List<JsonObject> rows(StubBackend b, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.has("createDate") ? o.get("createDate").getAsLong() : 0).reversed());
        return rows;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The page with each row of its list replaced by what the function makes of it. */
    static JsonObject each(JsonObject page, java.util.function.UnaryOperator<JsonObject> view) {
        JsonArray list = new JsonArray();
        page.getAsJsonArray("list").forEach(o -> list.add(view.apply(o.getAsJsonObject())));
        page.add("list", list);
        return page;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** True when a name filter is absent or the value contains it. */
    static boolean nameLike(String filter, JsonObject o, String key) {
        return filter == null || filter.isEmpty() || str(o, key).contains(filter);
    }

    /** True when a code filter ("a,b,c") is absent or holds the value. */
    static boolean codeIn(String codes, String value) {
        if (codes == null || codes.isEmpty()) {
            return true;
        }
        for (String code : codes.split(",")) {
            if (code.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void register(StubBackend b) {
        b.open("app/carousel/list", req -> StubBackend.obj("list", array(rows(b, "banners", o -> true))));

        // News columns and the news search: the whereMap's "code" names the column (without one,
        // all but the branches' own articles), "title" a part of the title, "article_type"
        // "article" the text articles (a video article's content is its link).
        StubBackend.Handler column = req -> {
            String code = StubBackend.where(req.body, "code");
            String type = StubBackend.where(req.body, "article_type");
            return StubBackend.obj("articleList", NewsRoutes.pageForUser(b, b.page(rows(b, "articles",
                    o -> (code == null ? !o.has("deptId") : str(o, "code").equals(code))
                            && nameLike(StubBackend.where(req.body, "title"), o, "title")
                            && (!"article".equals(type) || !str(o, "articleContent").startsWith("http"))),
                    req.body), req));
        };
        b.open("app/cms/article/list", column);
        b.open("app/cms/article/news/express/list", column);
        b.open("app/cms/article/news/grassroots/list", column);

        // Announcements of the member's department not yet read by the member.
        b.member("app/party/announcement/unreadCount/{partyId}", req -> {
            long deptId = req.user.get("deptId").getAsLong();
            String me = String.valueOf(req.longVar("partyId"));
            int count = rows(b, "announcements", o -> o.get("deptId").getAsLong() == deptId
                    && !("," + str(o, "readBy") + ",").contains("," + me + ",")).size();
            return StubBackend.obj("count", count);
        });

        // For each module the caller names (module → newest time it has shown), whether it is up
        // to date; 区县动态 (qxdt) is always reported.
        b.open("app/latest/scan/search", req -> {
            List<JsonObject> newest = rows(b, "articles", o -> str(o, "code").equals("0115"));
            long latestTime = newest.isEmpty() ? 0 : newest.get(0).get("createDate").getAsLong();
            long shown = req.body.has("qxdt") ? req.body.get("qxdt").getAsLong() : 0;
            JsonArray scans = new JsonArray();
            scans.add(StubBackend.obj("moudleName", "qxdt", "latestTime", latestTime, "latest", shown >= latestTime));
            return StubBackend.obj("latestScans", scans);
        });

        // Branch tab: the member's department.
        b.member("app/sys/sysBrief/briefInfo/{deptId}", req -> {
            JsonObject dept = b.find("depts", "id", req.longVar("deptId"));
            if (dept == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "支部不存在");
            }
            long deptId = dept.get("id").getAsLong();
            JsonArray members = new JsonArray();
            int full = 0;
            for (JsonObject user : rows(b, "users", o -> o.get("deptId").getAsLong() == deptId)) {
                members.add(b.publicUser(user));
                full += StubBackend.intOf(user, "personType", 1) == 1 ? 1 : 0;
            }
            // Members of type 1 are full members, the others probationary.
            JsonObject introduction = dept.getAsJsonObject("introduction").deepCopy();
            introduction.addProperty("partyNum", String.valueOf(full));
            introduction.addProperty("probationaryNum", members.size() - full);
            return StubBackend.obj("deptIntroduction", introduction,
                    "deptPosition", dept.get("position"),
                    "positionPhoto", dept.get("positionPhoto"),
                    "partyMembers", members,
                    "activistCount", rows(b, "activists", o -> o.get("deptId").getAsLong() == deptId).size());
        });
        b.member("app/party/cms/openParty/article/list", req -> deptArticles(b, req, "openParty"));

        // Courses tab (and a home column's sub-columns, which visitors see too).
        b.open("app/cms/getChildCategoryByCode/{code}", req -> StubBackend.obj("category",
                array(rows(b, "categories", o -> str(o, "parentCode").equals(req.var("code"))))));
        b.member("app/party/school/getVideoCateByCodes", req -> {
            String codes = StubBackend.where(req.body, "codes");
            String name = StubBackend.where(req.body, "name");
            return StubBackend.obj("PageInfo", each(b.page(rows(b, "videoCourses",
                    o -> CourseRoutes.under(codes, o) && nameLike(name, o, "name")), req.body), o -> CourseRoutes.course(b, o)));
        });
        b.member("app/professional/getCategoryList", req -> StubBackend.obj("data",
                array(rows(b, "teacherCategories", o -> true))));
        b.member("app/professional/getInformationList", req -> {
            String codes = StubBackend.where(req.body, "codes");
            String name = StubBackend.where(req.body, "name");
            return StubBackend.obj("data", each(b.page(rows(b, "teachers",
                    o -> codeIn(codes, str(o, "categoryCode")) && nameLike(name, o, "name")), req.body),
                    o -> CourseRoutes.teacher(b, o)));
        });
        b.member("app/party/farmer/school/getFarmerSchoolCodeList", req -> StubBackend.obj("dictionary",
                array(rows(b, "farmerSchoolTypes", o -> true))));
        b.member("app/party/farmer/school/getFarmerSchoolList", req -> {
            String code = StubBackend.where(req.body, "code");
            String name = StubBackend.where(req.body, "name");
            return StubBackend.obj("PageInfo", b.page(rows(b, "farmerSchools",
                    o -> codeIn(code, str(o, "label")) && nameLike(name, o, "name")), req.body));
        });
        b.member("app/party/exam/getPaperList", req -> StubBackend.obj("paperList",
                array(rows(b, "papers", o -> o.get("paperType").getAsInt() == 1))));
        b.member("app/party/exam/getCustomPaperList", req -> StubBackend.obj("paperList",
                array(rows(b, "papers", o -> o.get("paperType").getAsInt() != 1))));
    }

    /** A page of the member's department's articles of one kind, as the member sees them. */
    private static JsonObject deptArticles(StubBackend b, StubBackend.Req req, String kind) {
        long deptId = req.user.get("deptId").getAsLong();
        return StubBackend.obj("articleList", NewsRoutes.pageForUser(b, b.page(rows(b, "articles",
                o -> str(o, "code").equals(kind) && o.has("deptId") && o.get("deptId").getAsLong() == deptId),
                req.body), req));
    }
}
