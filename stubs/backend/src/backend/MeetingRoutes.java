package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.str;

/**
 * The stand-in backend's calls for the branch's meetings (三会一课) and theme activities
 * (主题党日活动): lists, leave and sign-up, add and edit, status changes, photos and files, and
 * closing with attendance. Meetings and activities are kept alike; an Owner says which of the two
 * a call is about.
 */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    /** What tells meetings and activities apart in the shared calls. */
    private static final class Owner {
        final String table, idKey, statusKey, word;

        Owner(String table, String idKey, String statusKey, String word) {
            this.table = table;
            this.idKey = idKey;
            this.statusKey = statusKey;
            this.word = word;
        }
    }

    private static final Owner MEETING = new Owner("meetings", "meetingId", "meetingStatus", "会议");
    private static final Owner ACTIVITY = new Owner("activities", "actId", "activitiesStatus", "活动");

    static void register(StubBackend b) {
        b.seed("/seed-meeting.json");

        // ---- meetings ----
        b.member("app/party/meeting/getMeetingList", req -> {
            String type = StubBackend.where(req.body, "meetingType");
            long dept = deptOf(req.user);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(b, "meetings", o -> o.get("deptId").getAsLong() == dept
                    && (type == null || str(o, "meetingType").equals(type)))) {
                list.add(meetingFor(b, m, req.user));
            }
            return StubBackend.obj("PageInfo", b.page(list, req.body));
        });
        b.member("app/party/meeting/getMeetingDetail/{meetingId}", req ->
                StubBackend.obj("meeting", meetingFor(b, owned(b, MEETING, req), req.user)));
        b.member("app/party/meeting/leaveMeeting/{meetingId}/{leaveType}", req -> {
            JsonObject m = owned(b, MEETING, req);
            if (m.get("deptId").getAsLong() != deptOf(req.user)) {
                throw refuse("您不是该会议的参会人员");
            }
            askLeave(b, MEETING, m, req);
            return null;
        });
        b.member("app/party/meeting/saveMeeting", req -> {
            JsonObject m = saveRow(b, MEETING, req);
            if (!m.has("deptId")) {
                int type = StubBackend.intOf(req.body, "meetingType", 0);
                if (type < 1 || type > 4) {
                    throw refuse("会议类型有误");
                }
                m.addProperty("meetingType", type);
                placeInDept(m, req.user);
                requireOrganizer(m, req.user, MEETING);
            }
            if (req.body.has("meetingCategory")) {
                m.addProperty("meetingCategory", StubBackend.intOf(req.body, "meetingCategory", 0));
            }
            fill(b, MEETING, m, req, "请输入会议名称", "meetingTopic", "meetingAddress", "meetingContent");
            return null;
        });
        shared(b, MEETING, "app/party/meeting/", "changeMeetingStatus", "getMeetingJoinList", "MeetingJoinUser",
                "getMeetingFlowPartyJoinList", "meetingFlowPartyJoinList", "meetingPojoUsers", "leaveCount",
                "getMeetingImageList", "getRecordImageList", "getMeetingSingImageList",
                "saveMeetingImage", "saveRecordImage", "saveMeetingSingImage",
                "delMeetingImage", "changeMeetingImageName", "fileId", "saveMeetingUserDetail");
        b.member("app/party/meeting/getMeetingFileList/{meetingId}", req ->
                StubBackend.obj("meetingFileList", docs(b, req, MEETING, "file")));
        b.member("app/party/meeting/getMeetingAttendanceDetail/{meetingId}", req -> {
            JsonObject detail = attendance(b, MEETING, req);
            detail.add("lecturer", detail.remove("lecturerName"));
            return StubBackend.obj("meetingAttendanceDetail", detail);
        });

        // ---- theme activities ----
        b.member("app/party/activity/getActivityList", req -> {
            String status = StubBackend.where(req.body, "activitiesStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : rows(b, "activities", o -> status == null || str(o, "activitiesStatus").equals(status))) {
                list.add(activityFor(b, a, req.user));
            }
            return StubBackend.obj("PageInfo", b.page(list, req.body));
        });
        b.member("app/party/activity/getActivityDetail/{actId}", req ->
                StubBackend.obj("activity", activityFor(b, owned(b, ACTIVITY, req), req.user)));
        b.member("app/party/activity/joinActivity/{actId}", req -> {
            JsonObject a = owned(b, ACTIVITY, req);
            long me = req.user.get("id").getAsLong();
            if (a.get("deptId").getAsLong() == deptOf(req.user)) {
                throw refuse("本支部党员无需报名");
            }
            if (a.get("activitiesStatus").getAsInt() != 1) {
                throw refuse("活动已不在报名阶段");
            }
            if (System.currentTimeMillis() > a.get("activitiesDeadline").getAsLong()) {
                throw refuse("报名已截止");
            }
            if (signUp(b, a, me) != null) {
                throw refuse("您已报名该活动");
            }
            if (signUps(b, a).size() >= a.get("personLimit").getAsInt()) {
                throw refuse("报名人数已满");
            }
            b.table("activitySignUps").add(StubBackend.obj("actId", a.get("id").getAsLong(), "userId", me,
                    "createDate", System.currentTimeMillis()));
            return null;
        });
        b.member("app/party/activity/leaveActivity/{actId}/{leaveType}", req -> {
            JsonObject a = owned(b, ACTIVITY, req);
            if (a.get("deptId").getAsLong() != deptOf(req.user) && signUp(b, a, req.user.get("id").getAsLong()) == null) {
                throw refuse("您未报名该活动");
            }
            askLeave(b, ACTIVITY, a, req);
            return null;
        });
        b.member("app/party/activity/addActivity", req -> {
            JsonObject a = saveRow(b, ACTIVITY, req);
            if (!a.has("deptId")) {
                placeInDept(a, req.user);
                requireOrganizer(a, req.user, ACTIVITY);
            }
            if (req.body.has("personLimit")) {
                int limit = StubBackend.intOf(req.body, "personLimit", -1);
                if (limit < (a.has("id") ? signUps(b, a).size() : 0)) {
                    throw refuse("外支部报名人数上限不能少于外支部已报名人数");
                }
                a.addProperty("personLimit", limit);
            }
            fill(b, ACTIVITY, a, req, "请输入活动主题", "activitiesTitle", "activitiesAddress", "activitiesContent");
            return null;
        });
        shared(b, ACTIVITY, "app/party/activity/", "changeActStatus", "getActJoinList", "ActivityJoinUser",
                "getActFlowPartyJoinList", "getActFlowPartyJoinList", "activityUsers", "LeaveCount",
                "getActImageList", "getRecordImageList", "getSingImageList",
                "saveActImage", "saveRecordImage", "saveSingImage",
                "delActImage", "changeImageName", "actDocId", "saveActUserDetail");
        b.member("app/party/activity/getAttendanceDetail/{actId}", req -> {
            JsonObject detail = attendance(b, ACTIVITY, req);
            detail.remove("lecturerName");
            return StubBackend.obj("getAttendanceDetail", detail);
        });
    }

    /**
     * The calls that meetings and activities share, each under its own names, in this order:
     * status change; join list and its answer key; flow join list and its answer key; the user
     * list's and leave count's keys; the image, situation image and sign image lists; their three
     * saves; delete and rename of an image, with the rename's id key; the attendance save.
     */
    private static void shared(StubBackend b, Owner o, String base, String... n) {
        String id = "/{" + o.idKey + "}";
        b.member(base + n[0] + id + "/{status}", req -> {
            changeStatus(b, o, req);
            return null;
        });
        b.member(base + n[1] + id, req -> StubBackend.obj(n[2], joinInfo(b, o, owned(b, o, req), false, n[5], n[6])));
        b.member(base + n[3] + id, req -> StubBackend.obj(n[4], joinInfo(b, o, owned(b, o, req), true, n[5], n[6])));
        String[] kinds = {"image", "record", "sign"};
        for (int i = 0; i < kinds.length; i++) {
            String kind = kinds[i];
            b.member(base + n[7 + i] + id, req -> StubBackend.obj("getActImageList", docs(b, req, o, kind)));
            b.member(base + n[10 + i], req -> saveDoc(b, req, o, kind));
        }
        b.member(base + n[13] + "/{docId}", req -> {
            deleteDoc(b, req, req.longVar("docId"));
            return null;
        });
        b.member(base + n[14], req -> {
            renameDoc(b, req, req.bodyString(n[15]));
            return null;
        });
        b.member(base + n[16], req -> {
            saveAttendance(b, o, req);
            return null;
        });
    }

    private static StubBackend.Refusal refuse(String msg) {
        return new StubBackend.Refusal(StubBackend.CODE_REFUSED, msg);
    }

    private static long deptOf(JsonObject user) {
        return user.get("deptId").getAsLong();
    }

    /** The meeting or activity that the path names, or a refusal. */
    private static JsonObject owned(StubBackend b, Owner owner, StubBackend.Req req) {
        return owned(b, owner, req.var(owner.idKey));
    }

    private static JsonObject owned(StubBackend b, Owner owner, String id) {
        JsonObject row = null;
        try {
            row = id == null ? null : b.find(owner.table, "id", Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // refused below
        }
        if (row == null) {
            throw refuse(owner.word + "不存在");
        }
        return row;
    }

    /**
     * Who may run a meeting or activity: a member who is not a flow member; for a group meeting
     * (type 1) a group leader, otherwise a committee member (position 1-5) of its department.
     */
    private static void requireOrganizer(JsonObject row, JsonObject user, Owner owner) {
        boolean ok = !"1".equals(str(user, "isFlow"));
        if (owner == MEETING && row.get("meetingType").getAsInt() == 1) {
            ok &= user.get("isGroupLeader").getAsInt() == 1;
        } else {
            int position = user.get("position").getAsInt();
            ok &= position >= 1 && position <= 5 && row.get("deptId").getAsLong() == deptOf(user);
        }
        if (!ok) {
            throw refuse("您无权管理该" + owner.word);
        }
    }

    private static void placeInDept(JsonObject row, JsonObject user) {
        row.addProperty("deptId", deptOf(user));
        row.addProperty("deptName", str(user, "deptName"));
        row.addProperty("createBy", user.get("id").getAsLong());
        row.addProperty("createDate", System.currentTimeMillis());
    }

    /** A copy of the stored row for an edit (body "id"), or a new row; stored by store(). */
    private static JsonObject saveRow(StubBackend b, Owner owner, StubBackend.Req req) {
        String id = req.bodyString("id");
        if (id == null || id.isEmpty()) {
            return StubBackend.obj(owner.statusKey, 1, "situationRecord", "");
        }
        JsonObject row = owned(b, owner, id);
        requireOrganizer(row, req.user, owner);
        int status = row.get(owner.statusKey).getAsInt();
        boolean recordOnly = req.body.size() == 2 && req.body.has("situationRecord");
        if (recordOnly ? status != 2 && status != 3 : status != 1) {
            throw refuse(recordOnly ? owner.word + "开始后才能填写情况记录" : "只能修改未开始的" + owner.word);
        }
        return row.deepCopy();
    }

    /**
     * Copies the texts sent (the first is the title, refused when empty) and the times, then
     * stores the row.
     */
    private static void fill(StubBackend b, Owner owner, JsonObject row, StubBackend.Req req, String noTitle,
                             String... texts) {
        for (String key : texts) {
            copy(req.body, row, key);
        }
        copy(req.body, row, "situationRecord");
        if (owner == MEETING) {
            times(req.body, row, "startTime", "endTime");
        } else {
            times(req.body, row, "startTime", "endTime", "activitiesDeadline");
        }
        if (str(row, texts[0]).isEmpty()) {
            throw refuse(noTitle);
        }
        store(b, owner, row);
    }

    private static void store(StubBackend b, Owner owner, JsonObject row) {
        if (row.has("id")) {
            JsonObject stored = b.find(owner.table, "id", row.get("id").getAsLong());
            row.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
        } else {
            row.addProperty("id", b.newId());
            b.table(owner.table).add(row);
        }
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.addProperty(key, from.get(key).getAsString().trim());
        }
    }

    /** Times arrive as "yyyy-MM-dd HH:mm:ss" and are kept as milliseconds; end not before start. */
    private static void times(JsonObject from, JsonObject to, String... keys) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (String key : keys) {
            String value = from.has(key) ? from.get(key).getAsString() : null;
            if (value != null) {
                try {
                    to.addProperty(key, format.parse(value).getTime());
                } catch (ParseException e) {
                    throw refuse("时间格式有误：" + value);
                }
            } else if (!to.has(key)) {
                throw refuse("请选择时间");
            }
        }
        if (to.get("endTime").getAsLong() < to.get("startTime").getAsLong()) {
            throw refuse("结束时间不能早于开始时间");
        }
    }

    /** Start (1→2), cancel (1→4) and end (2→3, once attendance is recorded), by an organiser. */
    private static void changeStatus(StubBackend b, Owner owner, StubBackend.Req req) {
        JsonObject row = owned(b, owner, req);
        requireOrganizer(row, req.user, owner);
        int from = row.get(owner.statusKey).getAsInt();
        int to = Integer.parseInt(req.var("status"));
        if (!(from == 1 && (to == 2 || to == 4) || from == 2 && to == 3)) {
            throw refuse(owner.word + "当前状态不能做此操作");
        }
        if (to == 3 && findAttendance(b, owner, row) == null) {
            throw refuse("请先填写考勤记录");
        }
        row.addProperty(owner.statusKey, to);
    }

    /** Leave types: 2 sick, 3 public, 4 personal; only before the start and once. */
    private static void askLeave(StubBackend b, Owner owner, JsonObject row, StubBackend.Req req) {
        int type = Integer.parseInt(req.var("leaveType"));
        if (type < 2 || type > 4) {
            throw refuse("请假类型有误");
        }
        if (row.get(owner.statusKey).getAsInt() != 1) {
            throw refuse(owner.word + "已开始或已结束，不能请假");
        }
        long me = req.user.get("id").getAsLong();
        if (leaveOf(b, owner, row, me) > 0) {
            throw refuse("您已请假");
        }
        b.table("meetingLeaves").add(StubBackend.obj("owner", owner.table, "ownerId", row.get("id").getAsLong(),
                "userId", me, "leaveType", type));
    }

    /** The user's leave type for the meeting or activity, 0 when none. */
    private static int leaveOf(StubBackend b, Owner owner, JsonObject row, long userId) {
        long id = row.get("id").getAsLong();
        for (JsonObject leave : rows(b, "meetingLeaves", o -> str(o, "owner").equals(owner.table)
                && o.get("ownerId").getAsLong() == id && o.get("userId").getAsLong() == userId)) {
            return leave.get("leaveType").getAsInt();
        }
        return 0;
    }

    /** A meeting as the user sees it: with the user's own leave. */
    private static JsonObject meetingFor(StubBackend b, JsonObject m, JsonObject user) {
        JsonObject copy = m.deepCopy();
        int leave = leaveOf(b, MEETING, m, user.get("id").getAsLong());
        copy.addProperty("isLeave", leave > 0 ? "1" : "0");
        copy.addProperty("leaveStatus", leave > 0 ? String.valueOf(leave) : "");
        copy.addProperty("meetingStatusName", str(m, "meetingStatus"));
        return copy;
    }

    private static List<JsonObject> signUps(StubBackend b, JsonObject a) {
        long id = a.get("id").getAsLong();
        return rows(b, "activitySignUps", o -> o.get("actId").getAsLong() == id);
    }

    private static JsonObject signUp(StubBackend b, JsonObject a, long userId) {
        for (JsonObject s : signUps(b, a)) {
            if (s.get("userId").getAsLong() == userId) {
                return s;
            }
        }
        return null;
    }

    /** Members of a department (flow members or the others). */
    private static List<JsonObject> members(StubBackend b, long dept, boolean flow) {
        return rows(b, "users", o -> str(o, "deptId").equals(String.valueOf(dept)) && "1".equals(str(o, "isFlow")) == flow);
    }

    /**
     * An activity as the user sees it: its department's members take part, members of other
     * branches sign up (joinCount, up to personLimit); the user's own sign-up and leave; those on
     * leave counted as the participants list counts them.
     */
    private static JsonObject activityFor(StubBackend b, JsonObject a, JsonObject user) {
        JsonObject copy = a.deepCopy();
        long me = user.get("id").getAsLong();
        long dept = a.get("deptId").getAsLong();
        int leave = leaveOf(b, ACTIVITY, a, me);
        copy.addProperty("isJoin", dept == deptOf(user) || signUp(b, a, me) != null ? "1" : "0");
        copy.addProperty("isLeave", leave > 0 ? "1" : "0");
        copy.addProperty("joinCount", String.valueOf(signUps(b, a).size()));
        copy.addProperty("deptCount", String.valueOf(members(b, dept, false).size()));
        copy.addProperty("leaveCount", joinInfo(b, ACTIVITY, a, false, "people", "leaves").get("leaves").getAsInt());
        return copy;
    }

    /**
     * The people of a meeting or activity: its department's members (or its flow members), and for
     * an activity those who signed up. Each carries status 1-6 (absent, sick, public, personal
     * leave, late, present) from the attendance once recorded, else from a leave request.
     */
    private static JsonObject joinInfo(StubBackend b, Owner owner, JsonObject row, boolean flow,
                                       String listKey, String leaveKey) {
        List<JsonObject> people = members(b, row.get("deptId").getAsLong(), flow);
        if (owner == ACTIVITY && !flow) {
            for (JsonObject s : signUps(b, row)) {
                people.add(b.find("users", "id", s.get("userId").getAsLong()));
            }
        }
        JsonObject attendance = findAttendance(b, owner, row);
        JsonArray list = new JsonArray();
        int leaves = 0;
        for (JsonObject p : people) {
            long id = p.get("id").getAsLong();
            int status = attendance != null ? attendanceStatus(attendance, id) : leaveOf(b, owner, row, id);
            if (status == 0) {
                status = 6;
            }
            boolean leave = status >= 2 && status <= 4;
            leaves += leave ? 1 : 0;
            list.add(StubBackend.obj("id", id, "partyName", str(p, "realName"), "avatar", str(p, "avatar"),
                    "deptName", str(p, "deptName"), "position", str(p, "position"),
                    "positionName", str(p, "positionName"), "phone", str(p, "phone"), "isFlow", str(p, "isFlow"),
                    "status", status, "leaveStatus", status == 6 ? "0" : "1"));
        }
        return StubBackend.obj(listKey, list, "joinCount", people.size(), leaveKey, leaves);
    }

    private static final String[] ROLES = {"absentUser", "sickLeaveUser", "publicLeaveUser",
            "compassionateLeaveUser", "lateUser"};

    private static int attendanceStatus(JsonObject attendance, long userId) {
        for (int i = 0; i < ROLES.length; i++) {
            for (JsonElement id : attendance.getAsJsonArray(ROLES[i])) {
                if (id.getAsLong() == userId) {
                    return i + 1;
                }
            }
        }
        return 6;
    }

    private static JsonObject findAttendance(StubBackend b, Owner owner, JsonObject row) {
        long id = row.get("id").getAsLong();
        List<JsonObject> found = rows(b, "meetingAttendances", o -> str(o, "owner").equals(owner.table)
                && o.get("ownerId").getAsLong() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Closing: host, recorder, the people by category and the participants, all of the
     * department (or signed up); a sign-in sheet photo first; a lecturer for a party lesson.
     */
    private static void saveAttendance(StubBackend b, Owner owner, StubBackend.Req req) {
        JsonObject row = owned(b, owner, req.bodyString(owner.idKey));
        requireOrganizer(row, req.user, owner);
        if (row.get(owner.statusKey).getAsInt() != 2) {
            throw refuse(owner.word + "未在进行中");
        }
        if (docs(b, owner, row, "sign").size() == 0) {
            throw refuse("请添加签到表");
        }
        JsonObject record = StubBackend.obj("owner", owner.table, "ownerId", row.get("id").getAsLong());
        for (String role : new String[]{"host", "recorder"}) {
            String id = req.bodyString(role);
            if (id == null || b.find("users", "id", Long.parseLong(id)) == null) {
                throw refuse(role.equals("host") ? "请选择主持人" : "请选择记录人");
            }
            record.addProperty(role, Long.parseLong(id));
        }
        if (owner == MEETING && row.get("meetingType").getAsInt() == 4 && str(req.body, "lecturer").trim().isEmpty()) {
            throw refuse("请填写主讲人姓名");
        }
        record.addProperty("lecturer", str(req.body, "lecturer"));
        for (String role : ROLES) {
            record.add(role, ids(b, req.body, role));
        }
        record.add("participants", ids(b, req.body, "participants"));
        JsonObject old = findAttendance(b, owner, row);
        if (old != null) {
            b.table("meetingAttendances").remove(old);
        }
        b.table("meetingAttendances").add(record);
    }

    private static JsonArray ids(StubBackend b, JsonObject body, String key) {
        JsonArray ids = new JsonArray();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray(key)) {
                if (b.find("users", "id", id.getAsLong()) == null) {
                    throw refuse("人员不存在：" + id);
                }
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    /** The attendance record with names in place of ids, and the sign-in sheet paths. */
    private static JsonObject attendance(StubBackend b, Owner owner, StubBackend.Req req) {
        JsonObject row = owned(b, owner, req);
        JsonObject record = findAttendance(b, owner, row);
        if (record == null) {
            throw refuse("该" + owner.word + "还没有考勤记录");
        }
        JsonObject detail = StubBackend.obj(owner.idKey, row.get("id").getAsLong(),
                "hostName", name(b, record.get("host").getAsLong()),
                "recorderName", name(b, record.get("recorder").getAsLong()),
                "lecturerName", str(record, "lecturer"));
        for (String role : ROLES) {
            detail.addProperty(role, names(b, record.getAsJsonArray(role), null));
        }
        detail.addProperty("flowPartyParticipants", names(b, record.getAsJsonArray("participants"), "1"));
        List<String> paths = new ArrayList<>();
        for (JsonObject doc : docs(b, owner, row, "sign")) {
            paths.add(str(doc, "attachmentRelativePath"));
        }
        detail.addProperty("singImages", String.join(",", paths));
        return detail;
    }

    private static String name(StubBackend b, long userId) {
        return str(b.find("users", "id", userId), "realName");
    }

    /** Comma-separated names of the ids (only flow members when isFlow is "1"). */
    private static String names(StubBackend b, JsonArray ids, String isFlow) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject user = b.find("users", "id", id.getAsLong());
            if (isFlow == null || isFlow.equals(str(user, "isFlow"))) {
                names.add(str(user, "realName"));
            }
        }
        return String.join(",", names);
    }

    // ---- photos and files: table "meetingDocuments", kind image / record (situation) / sign / file ----

    private static JsonArray docs(StubBackend b, StubBackend.Req req, Owner owner, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject doc : docs(b, owner, owned(b, owner, req), kind)) {
            list.add(linked(doc));
        }
        return list;
    }

    private static List<JsonObject> docs(StubBackend b, Owner owner, JsonObject row, String kind) {
        long id = row.get("id").getAsLong();
        List<JsonObject> found = rows(b, "meetingDocuments", o -> str(o, "owner").equals(owner.table)
                && o.get("ownerId").getAsLong() == id && str(o, "kind").equals(kind));
        found.sort(java.util.Comparator.comparingLong(o -> o.get("id").getAsLong()));
        return found;
    }

    /** A stored document as the app loads it: its file's path under both names. */
    private static JsonObject linked(JsonObject doc) {
        JsonObject copy = doc.deepCopy();
        copy.addProperty("attachmentAbsolutePath", str(doc, "attachmentRelativePath"));
        return copy;
    }

    /** Stores an uploaded photo (imagePath from app/upload) for an organiser; answers it. */
    private static JsonObject saveDoc(StubBackend b, StubBackend.Req req, Owner owner, String kind) {
        JsonObject row = owned(b, owner, req.bodyString(owner.idKey));
        requireOrganizer(row, req.user, owner);
        String path = req.bodyString("imagePath");
        if (path == null || !b.files.containsKey(path) && StubBackend.class.getResource(path) == null) {
            throw refuse("图片未上传");
        }
        String name = req.bodyString("attachmentName");
        if (kind.equals("image") && (name == null || name.trim().isEmpty())) {
            throw refuse("请输入图片名称");
        }
        JsonObject doc = StubBackend.obj("id", b.newId(), "owner", owner.table, "ownerId", row.get("id").getAsLong(),
                "activitiesId", row.get("id").getAsLong(), "kind", kind, "attachmentName", name,
                "attachmentSuffix", path.substring(path.lastIndexOf('.') + 1),
                "attachmentRelativePath", path, "createDate", System.currentTimeMillis());
        b.table("meetingDocuments").add(doc);
        return StubBackend.obj("activityDocument", linked(doc));
    }

    private static JsonObject doc(StubBackend b, StubBackend.Req req, String id) {
        JsonObject doc = null;
        try {
            doc = id == null ? null : b.find("meetingDocuments", "id", Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // refused below
        }
        if (doc == null) {
            throw refuse("图片不存在");
        }
        Owner owner = str(doc, "owner").equals(MEETING.table) ? MEETING : ACTIVITY;
        requireOrganizer(owned(b, owner, str(doc, "ownerId")), req.user, owner);
        return doc;
    }

    /** Meeting and activity photos keep at least two; situation photos may all go. */
    private static void deleteDoc(StubBackend b, StubBackend.Req req, long id) {
        JsonObject doc = doc(b, req, String.valueOf(id));
        Owner owner = str(doc, "owner").equals(MEETING.table) ? MEETING : ACTIVITY;
        String kind = str(doc, "kind");
        if (kind.equals("image") && docs(b, owner, owned(b, owner, str(doc, "ownerId")), kind).size() <= 2) {
            throw refuse(owner.word + "照片至少保留2张");
        }
        b.table("meetingDocuments").remove(doc);
    }

    private static void renameDoc(StubBackend b, StubBackend.Req req, String id) {
        JsonObject doc = doc(b, req, id);
        String name = req.bodyString("newName");
        if (name == null || name.trim().isEmpty()) {
            throw refuse("请输入图片名字");
        }
        doc.addProperty("attachmentName", name.trim());
    }
}
