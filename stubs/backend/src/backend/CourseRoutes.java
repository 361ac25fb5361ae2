package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import static backend.ContentRoutes.array;
import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.str;

/**
 * The stand-in backend's calls of the courses tab (在线学习) and the evening school: a teacher, a
 * farmer school, an exam paper and its marking, and the evening schools' training records (seeded
 * from seed-course.json; a branch with a row in eveningSchools is one, saveBy names who may save).
 */
final class CourseRoutes {
    private CourseRoutes() {
    }

    static StubBackend.Refusal refusal(String msg) {
        return new StubBackend.Refusal(StubBackend.CODE_REFUSED, msg);
    }

    /** The row of the table with the path's id, or a refusal with the message. */
    static JsonObject byId(StubBackend b, String table, StubBackend.Req req, String var, String missing) {
        JsonObject row = b.find(table, "id", req.longVar(var));
        if (row == null) {
            throw refusal(missing);
        }
        return row;
    }

    /** The course with its counts computed from its episodes (articles under its code). */
    static JsonObject course(StubBackend b, JsonObject course) {
        JsonObject view = course.deepCopy();
        List<JsonObject> episodes = rows(b, "articles", o -> str(o, "code").equals(str(course, "code")));
        long hits = 0;
        double duration = 0;
        for (JsonObject episode : episodes) {
            hits += episode.get("hits").getAsLong();
            duration += str(episode, "duration").isEmpty() ? 0 : Double.parseDouble(str(episode, "duration"));
        }
        view.addProperty("episodes", episodes.size());
        view.addProperty("allHits", String.valueOf(hits));
        view.addProperty("allDuration", String.valueOf(duration));
        return view;
    }

    /**
     * Whether the course lies under the codes sent ("0201,<category>,<sub>,..."): under one of the
     * most specific (longest) of them; no codes means every course.
     */
    static boolean under(String codes, JsonObject course) {
        int deepest = 0;
        for (String code : codes == null ? new String[0] : codes.split(",")) {
            deepest = Math.max(deepest, code.trim().length());
        }
        if (deepest == 0) {
            return true;
        }
        for (String code : codes.split(",")) {
            if (code.trim().length() == deepest && str(course, "parentCode").startsWith(code.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the member's best result of the paper among the exams taken (examHistory, which
     * 我的学分 reads): the score, its grade, and the paper's credit in proportion to the score.
     */
    private static void taken(StubBackend b, JsonObject user, JsonObject paper, double point) {
        List<JsonObject> mine = rows(b, "examHistory", o -> o.get("partyId").equals(user.get("id"))
                && paper.get("id").equals(o.get("paperId")));
        JsonObject row = mine.isEmpty() ? null : mine.get(0);
        if (row == null) {
            row = StubBackend.obj("id", b.newId(), "partyId", user.get("id"), "paperId", paper.get("id"),
                    "examName", str(paper, "name"), "maxPoint", -1);
            b.table("examHistory").add(row);
        }
        if (point >= row.get("maxPoint").getAsDouble()) {
            double share = point / paper.get("totalPoint").getAsDouble();
            row.addProperty("maxPoint", point);
            row.addProperty("grade", share >= 0.9 ? "优秀" : share >= 0.8 ? "良好"
                    : point >= paper.get("passPoint").getAsDouble() ? "合格" : "不合格");
            row.addProperty("credit", Math.round(share * paper.get("credit").getAsDouble() * 10) / 10.0);
            row.addProperty("createDate", System.currentTimeMillis());
        }
        paper.addProperty("hasExamCount",
                rows(b, "examHistory", o -> paper.get("id").equals(o.get("paperId"))).size());
    }

    static JsonObject eveningSchool(StubBackend b, JsonObject user) {
        return b.find("eveningSchools", "deptId", user.get("deptId").getAsLong());
    }

    static boolean maySave(StubBackend b, JsonObject user) {
        JsonObject school = eveningSchool(b, user);
        return school != null && school.getAsJsonArray("saveBy").contains(user.get("id"));
    }

    /** A teacher with the names of the teacher's categories. */
    static JsonObject teacher(StubBackend b, JsonObject row) {
        JsonObject teacher = row.deepCopy();
        StringBuilder names = new StringBuilder();
        rows(b, "teacherCategories", o -> ContentRoutes.codeIn(str(teacher, "categoryCode"), str(o, "code")))
                .forEach(o -> names.append(names.length() == 0 ? "" : "、").append(str(o, "name")));
        teacher.addProperty("categoryNames", names.toString());
        return teacher;
    }

    /** A training record as the app reads it, with its type's and school's names. */
    static JsonObject record(StubBackend b, JsonObject row) {
        JsonObject view = row.deepCopy();
        view.remove("photos");
        JsonObject type = b.find("trainingTypes", "code", row.get("teachingType").getAsLong());
        view.addProperty("teachingTypeName", type == null ? "" : str(type, "name"));
        JsonObject school = b.find("eveningSchools", "deptId", row.get("deptId").getAsLong());
        view.addProperty("demonstrativeSchoolName", school == null ? "" : str(school, "schoolName"));
        return view;
    }

    static String required(StubBackend.Req req, String key, String msg) {
        String value = req.bodyString(key);
        if (value == null || value.trim().isEmpty()) {
            throw refusal(msg);
        }
        return value.trim();
    }

    static void register(StubBackend b) {
        b.seed("/seed-course.json");

        b.member("app/professional/getInformationDetail/{id}", req ->
                StubBackend.obj("data", teacher(b, byId(b, "teachers", req, "id", "师资信息不存在"))));

        b.member("app/party/farmer/school/getFarmerSchoolDetail/{schoolId}", req ->
                StubBackend.obj("school", byId(b, "farmerSchools", req, "schoolId", "农民学校不存在")));

        // A paper with its questions (their right answers included: the result screen shows them).
        b.member("app/party/exam/getPaperDetail/{id}", req -> {
            JsonObject paper = byId(b, "papers", req, "id", "试卷不存在").deepCopy();
            long paperId = paper.get("id").getAsLong();
            paper.add("questionArrs", array(questions(b, paperId)));
            return StubBackend.obj("examPaper", paper);
        });

        // Marks the member's answers ("A,BC,T,X": one a question, X unanswered) against the
        // paper's, stores the member's best result and answers the score and counts.
        b.member("app/party/exam/paperExamResult/{partyId}/{paperId}/{examResult}", req -> {
            if (req.longVar("partyId") != req.user.get("id").getAsLong()) {
                throw refusal("只能提交本人的答卷");
            }
            JsonObject paper = byId(b, "papers", req, "paperId", "试卷不存在");
            List<JsonObject> questions = questions(b, paper.get("id").getAsLong());
            String[] answers = req.var("examResult").split(",", -1);
            if (answers.length != questions.size()) {
                throw refusal("答案数与题目数不符");
            }
            int right = 0;
            int wrong = 0;
            int unanswered = 0;
            double point = 0;
            for (int i = 0; i < answers.length; i++) {
                StringBuilder key = new StringBuilder();
                questions.get(i).getAsJsonArray("answers").forEach(a -> key.append(a.getAsString()));
                if (answers[i].isEmpty() || answers[i].equals("X")) {
                    unanswered++;
                } else if (answers[i].equals(key.toString())) {
                    right++;
                    point += Double.parseDouble(str(questions.get(i), "point"));
                } else {
                    wrong++;
                }
            }
            taken(b, req.user, paper, point);
            return StubBackend.obj("map", StubBackend.obj("point", String.valueOf(point),
                    "pointResult", point >= paper.get("passPoint").getAsDouble() ? "合格" : "不合格",
                    "paperName", str(paper, "name"), "allCount", String.valueOf(questions.size()),
                    "tAnwser", String.valueOf(right), "fAnwser", String.valueOf(wrong),
                    "xAnwser", String.valueOf(unanswered)));
        });

        String records = "app/party/farmer/eveningSchool/trainingRecord/";
        b.member(records + "isFarmerEveningSchool", req ->
                StubBackend.obj("data", eveningSchool(b, req.user) == null ? 0 : 1));
        b.member(records + "hasSavePermission", req -> StubBackend.obj("data", maySave(b, req.user) ? 1 : 0));
        b.member(records + "getDemonstrativeSchoolName", req -> {
            JsonObject school = eveningSchool(b, req.user);
            if (school == null) {
                throw refusal("本支部不是农民夜校");
            }
            return StubBackend.obj("data", str(school, "schoolName"));
        });

        // The records of the branch the whereMap names, which must be the member's own.
        b.member(records + "getTrainingRecordList", req -> {
            String deptId = StubBackend.where(req.body, "deptId");
            if (!req.user.get("deptId").getAsString().equals(deptId) || eveningSchool(b, req.user) == null) {
                throw refusal("您没有权限查看该功能");
            }
            List<JsonObject> rows = rows(b, "trainingRecords", o -> o.get("deptId").getAsString().equals(deptId));
            return StubBackend.obj("recordList", ContentRoutes.each(b.page(rows, req.body), o -> record(b, o)));
        });

        b.member(records + "getTrainingRecordDetail/{id}", req -> {
            JsonObject row = byId(b, "trainingRecords", req, "id", "培训记录不存在");
            if (row.get("deptId").getAsLong() != req.user.get("deptId").getAsLong()) {
                throw refusal("您没有权限查看该记录");
            }
            return StubBackend.obj("recordInfo", record(b, row), "recordPhoto", row.get("photos"));
        });

        // Adds a record, or with an id changes one of the member's branch; only for who may save.
        b.member(records + "save", req -> {
            if (!maySave(b, req.user)) {
                throw refusal("您没有保存权限");
            }
            JsonObject row;
            String id = req.bodyString("id");
            if (id == null || id.isEmpty()) {
                row = StubBackend.obj("id", b.newId(), "deptId", req.user.get("deptId"),
                        "recorder", str(req.user, "realName"), "createDate", System.currentTimeMillis(), "updateDate", 0);
            } else {
                row = b.find("trainingRecords", "id", Long.parseLong(id));
                if (row == null || row.get("deptId").getAsLong() != req.user.get("deptId").getAsLong()) {
                    throw refusal("培训记录不存在");
                }
                row.addProperty("updateDate", System.currentTimeMillis());
            }
            JsonArray photos = new JsonParser().parse(required(req, "photoItemJson", "请至少上传一张图片")).getAsJsonArray();
            if (photos.size() < 1 || photos.size() > 4) {
                throw refusal("请上传1到4张图片");
            }
            int type = Integer.parseInt(required(req, "teachingType", "请选择授课类型"));
            if (b.find("trainingTypes", "code", type) == null) {
                throw refusal("授课类型不存在");
            }
            long learningTime;
            try {
                learningTime = new SimpleDateFormat("yyyy-MM-dd").parse(required(req, "learningTime", "请选择学习日期")).getTime();
            } catch (ParseException e) {
                throw refusal("学习日期格式不对");
            }
            row.addProperty("lectureTopics", required(req, "lectureTopics", "请输入授课主题"));
            row.addProperty("teachingType", type);
            row.addProperty("learningTime", learningTime);
            for (String key : new String[]{"schoolMaster", "viceSchoolMaster", "headTeacher", "teacher",
                    "professionalTitle", "learningContent"}) {
                row.addProperty(key, required(req, key, "请填写完整"));
            }
            String count = required(req, "numberAttended", "请输入实到人数");
            if (!count.matches("\\d{1,6}")) {
                throw refusal("实到人数应为数字");
            }
            row.addProperty("numberAttended", Integer.parseInt(count));
            row.addProperty("discussionAndSuggestion", str(req.body, "discussionAndSuggestion"));
            row.add("photos", photos);
            if (id == null || id.isEmpty()) {
                b.table("trainingRecords").add(row);
            }
            return null;
        });
    }

    static List<JsonObject> questions(StubBackend b, long paperId) {
        List<JsonObject> questions = rows(b, "examQuestions", o -> o.get("paperId").getAsLong() == paperId);
        questions.sort(java.util.Comparator.comparingLong(o -> o.get("id").getAsLong()));
        return questions;
    }
}
