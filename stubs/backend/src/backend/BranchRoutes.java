package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.ContentRoutes.array;
import static backend.ContentRoutes.codeIn;
import static backend.ContentRoutes.nameLike;
import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.str;
import static backend.StubBackend.obj;
import static backend.StubBackend.where;

/**
 * The stand-in backend's calls of the branch tab (支部建设): the 党建之窗 list and its categories,
 * another branch's counts, responsibility tasks with their progress and submissions, the member's
 * party fee, member transfers, and the branch health check (monthly report, yearly examination).
 */
final class BranchRoutes {
    private BranchRoutes() {
    }

    static void register(StubBackend b) {
        b.seed("/seed-branch.json");

        // 党建之窗: filtered, sorted and paged as the request asks; the branch page's list is the
        // same list for one department.
        StubBackend.Handler workDisplay = req ->
                obj("articleList", NewsRoutes.pageForUser(b, b.page(workDisplay(b, req.body), req.body), req));
        b.member("app/party/cms/workDisplay/article/list", workDisplay);
        b.member("app/party/building/map/workDisplayList", workDisplay);
        b.member("app/party/cms/getWorkDisplayCate", req ->
                obj("dictionary", array(rows(b, "workDisplayCates", o -> true))));

        // Another branch's counts: its members, its meetings and its activities.
        b.open("app/party/building/map/getCount/{deptId}", req -> {
            long deptId = req.longVar("deptId");
            if (b.find("depts", "id", deptId) == null) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "支部不存在");
            }
            return obj("partyNum", members(b, deptId).size(),
                    "meetingNum", rows(b, "meetings", o -> str(o, "deptId").equals(String.valueOf(deptId))).size(),
                    "activityNum", rows(b, "activities", o -> str(o, "deptId").equals(String.valueOf(deptId))).size());
        });

        registerTasks(b);

        // The member's party fee of the newest month entered.
        b.member("app/party/pay/getPayDetail", req -> {
            List<JsonObject> months = rows(b, "payFees", o -> o.get("partyId").getAsLong() == id(req.user));
            months.sort(Comparator.comparing((JsonObject o) -> str(o, "month")).reversed());
            if (months.isEmpty()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "缴费信息未录入");
            }
            return obj("detail", months.get(0));
        });

        // Transfers into or out of the member's branch, newest first.
        b.member("app/party/member/transfer/getTransferList", req -> {
            long deptId = req.user.get("deptId").getAsLong();
            JsonArray list = new JsonArray();
            List<JsonObject> transfers = rows(b, "transfers", o -> o.get("deptId").getAsLong() == deptId
                    || (o.has("outDeptId") && o.get("outDeptId").getAsLong() == deptId));
            transfers.sort(Comparator.comparingLong((JsonObject o) -> o.get("transferTime").getAsLong()).reversed());
            for (JsonObject t : transfers) {
                JsonObject view = t.deepCopy();
                view.addProperty("outBranchName", t.has("outDeptId") ? deptName(b, t.get("outDeptId").getAsLong())
                        : str(t, "outBranchName"));
                view.addProperty("branchName", deptName(b, t.get("deptId").getAsLong()));
                view.addProperty("transferStatusName", "1".equals(str(t, "transferStatus")) ? "转接成功" : "挂起");
                list.add(view);
            }
            return obj("list", list);
        });

        // The member's branch in one month ("yyyy-MM"): fees, meetings by type, activities and
        // 党建之窗 articles by category.
        b.member("app/party/dept/report/getDeptMonthDeptReport/{date}", req -> {
            String month = req.var("date");
            if (!month.matches("\\d{4}-\\d{2}")) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "月份格式错误");
            }
            long deptId = req.user.get("deptId").getAsLong();
            String dept = String.valueOf(deptId);
            List<JsonObject> members = members(b, deptId);
            double total = 0;
            double paid = 0;
            int unpaidCount = 0;
            for (JsonObject fee : rows(b, "payFees", o -> month.equals(str(o, "month")))) {
                if (members.stream().noneMatch(u -> id(u) == fee.get("partyId").getAsLong())) {
                    continue;
                }
                total += fee.get("payDues").getAsDouble();
                if ("0".equals(str(fee, "payType"))) {
                    unpaidCount++;
                } else {
                    paid += fee.get("payDues").getAsDouble();
                }
            }
            List<JsonObject> meetings = rows(b, "meetings", o -> dept.equals(str(o, "deptId"))
                    && inMonth(o, "startTime", month));
            List<JsonObject> works = rows(b, "articles", o -> "workDisplay".equals(str(o, "code"))
                    && dept.equals(str(o, "deptId")) && inMonth(o, "createDate", month));
            return obj("deptReport", obj("totalPay", money(total), "payable", money(paid),
                    "unpaid", money(total - paid), "unpaidCount", String.valueOf(unpaidCount),
                    "meetingCount", String.valueOf(meetings.size()),
                    "meetingCommitteeCount", count(meetings, "meetingType", "2"),
                    "meetingPartyCount", count(meetings, "meetingType", "3"),
                    "partyGroupCount", count(meetings, "meetingType", "1"),
                    "meetingLectureCount", count(meetings, "meetingType", "4"),
                    "activityCount", String.valueOf(rows(b, "activities", o -> dept.equals(str(o, "deptId"))
                            && inMonth(o, "startTime", month)).size()),
                    "workDisplayCount", String.valueOf(works.size()),
                    "workDisplay1", count(works, "label", "1"), "workDisplay2", count(works, "label", "2"),
                    "workDisplay3", count(works, "label", "3"), "workDisplay4", count(works, "label", "4")));
        });

        // The member's branch's examination of one year, or none.
        b.member("app/party/healthRecord/getHealthRecordDetail/{year}", req -> {
            long deptId = req.user.get("deptId").getAsLong();
            int year = Integer.parseInt(req.var("year"));
            List<JsonObject> found = rows(b, "healthRecords", o -> o.get("deptId").getAsLong() == deptId
                    && o.get("recordYear").getAsInt() == year);
            if (found.isEmpty()) {
                return obj("healthRecord", null);
            }
            JsonObject record = found.get(0).deepCopy();
            record.addProperty("deptName", deptName(b, deptId));
            return obj("healthRecord", record);
        });
    }

    private static void registerTasks(StubBackend b) {
        b.member("app/party/task/getFilterCondition", req -> obj(
                "taskType", array(rows(b, "taskDictionary", o -> "task_type".equals(str(o, "code")))),
                "taskStatsStatus", array(rows(b, "taskDictionary", o -> "task_status".equals(str(o, "code")))),
                "taskAuditStatus", array(rows(b, "taskDictionary", o -> "task_audit_status".equals(str(o, "code"))))));

        // The tasks the member's branch executes or published, filtered as the request asks.
        b.member("app/party/task/getTaskList", req -> {
            long deptId = req.user.get("deptId").getAsLong();
            String title = where(req.body, "task_title");
            String types = where(req.body, "taskType");
            String status = where(req.body, "status");
            String audit = where(req.body, "auditStatus");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject assign : rows(b, "taskAssigns", o -> true)) {
                JsonObject task = taskView(b, assign);
                if ((assign.get("deptId").getAsLong() == deptId || task.get("publishDept").getAsLong() == deptId)
                        && nameLike(title, task, "taskTitle") && codeIn(types, str(task, "taskType"))
                        && codeIn(status, str(task, "status")) && codeIn(audit, str(task, "auditStatus"))) {
                    tasks.add(task);
                }
            }
            tasks.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            return obj("pageInfo", b.page(tasks, req.body));
        });

        b.member("app/party/task/detail/{taskId}/{deptId}", req -> {
            JsonObject assign = assign(b, req.longVar("taskId"), req.longVar("deptId"));
            List<JsonObject> records = records(b, assign);
            return obj("entity", taskView(b, assign), "progress", records.isEmpty() ? null : records.get(0));
        });

        b.member("app/party/task/allUpdateRecord/{taskId}/{deptId}", req -> {
            JsonObject assign = assign(b, req.longVar("taskId"), req.longVar("deptId"));
            JsonArray pics = new JsonArray();
            if (assign.has("taskPics")) {
                for (JsonElement path : new JsonParser().parse(str(assign, "taskPics")).getAsJsonArray()) {
                    String p = path.getAsString();
                    pics.add(obj("taskId", assign.get("taskId"), "deptId", assign.get("deptId"), "documentType", 1,
                            "documentName", p.substring(p.lastIndexOf('/') + 1), "documentPath", p));
                }
            }
            return obj("taskAllUpdate", array(records(b, assign)), "taskPics", pics,
                    "taskSummary", str(assign, "taskSummary"));
        });

        // A progress report of the branch's work on the task.
        b.member("app/party/task/updateProgress", req -> {
            JsonObject assign = assign(b, longOf(req, "taskId"), longOf(req, "deptId"));
            int progress = Integer.parseInt(req.bodyString("executeProgress"));
            if (progress < 0 || progress > 100) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "进度应在0到100之间");
            }
            addRecord(b, req, assign, progress, req.bodyString("executeDescription"), 0);
            return null;
        });

        // The branch's completion: summary and photos; tasks that need an audit wait for it.
        b.member("app/party/task/submitTask", req -> {
            JsonObject assign = assign(b, longOf(req, "taskId"), longOf(req, "deptId"));
            JsonObject task = b.find("tasks", "id", assign.get("taskId").getAsLong());
            if (assign.has("submitDate") && StubBackend.intOf(assign, "auditStatus", 0) != 3) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "任务已提交");
            }
            JsonArray pics = new JsonParser().parse(req.bodyString("taskPics")).getAsJsonArray();
            assign.addProperty("taskPics", pics.toString());
            assign.addProperty("taskSummary", req.bodyString("taskSummary"));
            assign.addProperty("submitDate", System.currentTimeMillis());
            assign.addProperty("auditStatus", "1".equals(str(task, "finishAudit")) ? 1 : 0);
            addRecord(b, req, assign, 100, req.bodyString("taskSummary"), 10);
            return null;
        });
    }

    // ---- 党建之窗 ----

    private static List<JsonObject> workDisplay(StubBackend b, JsonObject request) {
        String sticky = where(request, "sticky");
        String codes = where(request, "codes");
        String deptId = where(request, "deptId");
        String essence = where(request, "essence");
        String title = where(request, "title") != null ? where(request, "title") : where(request, "exParams");
        List<JsonObject> rows = rows(b, "articles", o -> "workDisplay".equals(str(o, "code"))
                && (sticky == null || sticky.equals(str(o, "sticky")))
                && codeIn(codes == null ? null : codes.replaceFirst("^,", ""), str(o, "label"))
                && (deptId == null || deptId.equals(str(o, "deptId")))
                && (essence == null || essence.equals(str(o, "essence")))
                && nameLike(title, o, "title"));
        Comparator<JsonObject> order = "hot_point".equals(str(request, "sortKey"))
                ? Comparator.comparingLong((JsonObject o) -> hotPoint(b, o))
                : Comparator.comparingLong((JsonObject o) -> o.has("createDate") ? o.get("createDate").getAsLong() : 0);
        rows.sort(StubBackend.intOf(request, "sortDirection", 0) == 1 ? order : order.reversed());
        return rows;
    }

    /** An article's heat: its reads, likes, collections and comments. */
    private static long hotPoint(StubBackend b, JsonObject o) {
        return StubBackend.intOf(o, "hits", 0) + NewsRoutes.counted(b, o, "favour")
                + NewsRoutes.counted(b, o, "collect") + NewsRoutes.counted(b, o, "comment");
    }

    // ---- tasks ----

    private static JsonObject assign(StubBackend b, long taskId, long deptId) {
        for (JsonObject o : rows(b, "taskAssigns", o -> o.get("taskId").getAsLong() == taskId
                && o.get("deptId").getAsLong() == deptId)) {
            return o;
        }
        throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "任务不存在");
    }

    /**
     * A branch's task as the app reads it: 0 not started, 1 under way, 10/11 submitted in/after
     * time, 12 overdue; its progress is the newest reported.
     */
    private static JsonObject taskView(StubBackend b, JsonObject assign) {
        JsonObject task = b.find("tasks", "id", assign.get("taskId").getAsLong()).deepCopy();
        long now = System.currentTimeMillis();
        long finish = task.get("finishTime").getAsLong();
        int status;
        if (assign.has("submitDate")) {
            status = assign.get("submitDate").getAsLong() <= finish ? 10 : 11;
        } else if (now < task.get("startTime").getAsLong()) {
            status = 0;
        } else {
            status = now > finish ? 12 : 1;
        }
        int audit = StubBackend.intOf(assign, "auditStatus", 0);
        List<JsonObject> records = records(b, assign);
        long deptId = assign.get("deptId").getAsLong();
        task.addProperty("deptId", deptId);
        task.addProperty("executeDeptName", deptName(b, deptId));
        task.addProperty("publishDeptName", deptName(b, task.get("publishDept").getAsLong()));
        task.addProperty("taskTypeName", dictionaryName(b, "task_type", str(task, "taskType")));
        task.addProperty("finishAuditName", "1".equals(str(task, "finishAudit")) ? "需要审核" : "无需审核");
        task.addProperty("finishAttachmentName", "1".equals(str(task, "finishAttachment")) ? "需要附件" : "无需附件");
        task.addProperty("status", status);
        task.addProperty("statusName", status == 0 ? "未开始" : status == 1 ? "执行中" : status == 10 ? "按时完成"
                : status == 11 ? "超时完成" : "已超时");
        task.addProperty("auditStatus", audit);
        task.addProperty("auditStatusName", dictionaryName(b, "task_audit_status", String.valueOf(audit)));
        task.addProperty("rejectReason", str(assign, "rejectReason"));
        task.addProperty("totalProgress", String.format(Locale.US, "%.1f%%",
                records.isEmpty() ? 0.0 : records.get(0).get("executeProgress").getAsDouble()));
        return task;
    }

    /** The branch's progress records of the task, newest first, with who made them. */
    private static List<JsonObject> records(StubBackend b, JsonObject assign) {
        List<JsonObject> records = rows(b, "taskExecutes", o -> o.get("taskId").equals(assign.get("taskId"))
                && o.get("deptId").equals(assign.get("deptId")));
        records.replaceAll(o -> {
            JsonObject view = o.deepCopy();
            JsonObject by = b.find("users", "id", o.get("createBy").getAsLong());
            view.addProperty("createUserName", by == null ? "" : str(by, "realName"));
            view.addProperty("avatar", by == null ? "" : str(by, "avatar"));
            view.addProperty("taskStatusName", StubBackend.intOf(o, "executeStatus", 0) == 10 ? "提交任务" : "更新进度");
            return view;
        });
        return records;
    }

    private static void addRecord(StubBackend b, StubBackend.Req req, JsonObject assign, int progress,
                                  String description, int executeStatus) {
        b.table("taskExecutes").add(obj("id", b.newId(), "taskId", assign.get("taskId"), "deptId", assign.get("deptId"),
                "executeType", 1, "executeProgress", progress, "executeDescription", description,
                "executeStatus", executeStatus, "createBy", req.user.get("id"),
                "createDate", System.currentTimeMillis()));
    }

    private static long longOf(StubBackend.Req req, String key) {
        String value = req.bodyString(key);
        if (value == null || !value.matches("-?\\d+")) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "任务不存在");
        }
        return Long.parseLong(value);
    }

    private static String dictionaryName(StubBackend b, String code, String detail) {
        for (JsonObject o : rows(b, "taskDictionary", o -> code.equals(str(o, "code")) && detail.equals(str(o, "detail")))) {
            return str(o, "detailName");
        }
        return "";
    }

    // ---- shared ----

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    static String deptName(StubBackend b, long deptId) {
        JsonObject dept = b.find("depts", "id", deptId);
        return dept == null ? "" : str(dept.getAsJsonObject("introduction"), "name");
    }

    /** The party members of a branch. */
    private static List<JsonObject> members(StubBackend b, long deptId) {
        return rows(b, "users", o -> o.get("deptId").getAsLong() == deptId);
    }

    private static boolean inMonth(JsonObject o, String key, String month) {
        return o.has(key) && new SimpleDateFormat("yyyy-MM", Locale.CHINA)
                .format(new Date(o.get(key).getAsLong())).equals(month);
    }

    private static String count(List<JsonObject> rows, String key, String value) {
        return String.valueOf(rows.stream().filter(o -> value.equals(str(o, key))).count());
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
