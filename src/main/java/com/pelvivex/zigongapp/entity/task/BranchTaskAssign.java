/*
 * Holds a record keyed by taskId and deptId, with progress numbers, summary and picture strings,
 * audit details and display names, exposed through plain getters and setters over BaseData. It is
 * not Parcelable. No setter validates or links fields, so coded values and their name strings can
 * drift apart unless callers set both.
 */
package com.pelvivex.zigongapp.entity.task;

import com.pelvivex.zigongapp.entity.BaseData;

public class BranchTaskAssign extends BaseData {
    private long taskId;
    private long deptId;
    private int taskStatus;
    /**
     * taskProgress and executeProgress are two separate ints, and the setters accept any value, so
     * nothing keeps them in a range or equal.
     */
    private int taskProgress;
    private String taskSummary;
    /**
     * auditStatus is a long here, unlike the int of the same name in BranchTask, so copying from
     * this class into BranchTask needs a cast.
     */
    private long auditStatus;
    private String rejectReason;
    /**
     * Held as one String, not as a list.
     */
    private String taskPics;
    private String createUserName;
    private String avatar;
    /**
     * status is a third int code beside taskStatus and auditStatus, and each stays 0 until set.
     */
    private int status;
    private String deptManagerName;
    /**
     * auditStatusName, taskStatusName and finishAudit are independent Strings, set apart from the
     * auditStatus and taskStatus codes.
     */
    private String auditStatusName;
    private String deptName;
    private String finishAudit;
    private String taskStatusName;
    private String lastExecuteDescription;
    /**
     * Spelled laseUpdateDate, with accessors getLaseUpdateDate and setLaseUpdateDate, and separate
     * from the inherited updateDate; code that refers to it by property name must use this
     * spelling.
     */
    private long laseUpdateDate;
    /**
     * publishDeptId and deptId are separate longs, and the class never compares them.
     */
    private long publishDeptId;
    private int executeProgress;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(int taskProgress) {
        this.taskProgress = taskProgress;
    }

    public String getTaskSummary() {
        return taskSummary;
    }

    public void setTaskSummary(String taskSummary) {
        this.taskSummary = taskSummary;
    }

    public long getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(long auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getTaskPics() {
        return taskPics;
    }

    public void setTaskPics(String taskPics) {
        this.taskPics = taskPics;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeptManagerName() {
        return deptManagerName;
    }

    public void setDeptManagerName(String deptManagerName) {
        this.deptManagerName = deptManagerName;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFinishAudit() {
        return finishAudit;
    }

    public void setFinishAudit(String finishAudit) {
        this.finishAudit = finishAudit;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getLastExecuteDescription() {
        return lastExecuteDescription;
    }

    public void setLastExecuteDescription(String lastExecuteDescription) {
        this.lastExecuteDescription = lastExecuteDescription;
    }

    public long getLaseUpdateDate() {
        return laseUpdateDate;
    }

    public void setLaseUpdateDate(long laseUpdateDate) {
        this.laseUpdateDate = laseUpdateDate;
    }

    public long getPublishDeptId() {
        return publishDeptId;
    }

    public void setPublishDeptId(long publishDeptId) {
        this.publishDeptId = publishDeptId;
    }

    public int getExecuteProgress() {
        return executeProgress;
    }

    public void setExecuteProgress(int executeProgress) {
        this.executeProgress = executeProgress;
    }
}
