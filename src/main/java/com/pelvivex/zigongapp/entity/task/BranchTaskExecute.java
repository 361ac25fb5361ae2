/*
 * Holds one executing department's progress record on a task, on top of the shared id, creator and
 * timestamp fields inherited from BaseData. Every field is private and exposed through a plain
 * getter and setter pair with no validation, so any int, long or String, including zero, negative
 * or null, is stored exactly as given. TaskRecordsResult carries a list of these as a task's
 * update history, so each instance is one entry in that list.
 */
package com.pelvivex.zigongapp.entity.task;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Declares no Parcel methods of its own, unlike TaskRecordPicture and PartyVote, so nothing in
 * this class writes or reads its fields to or from a Parcel.
 */
public class BranchTaskExecute extends BaseData {

    //    任务id
    private long taskId;
    //    执行者id
    private long deptId;
    //    完成进度
    private int executeProgress;
    //    任务描述
    private String executeDescription;
    //    执行类型
    private int executeType;
    //    任务创建人
    private String createUserName;
    //    执行者头像
    private String avatar;
    //    执行任务状态
    private int status;
    //    执行者组织负责人姓名
    private String deptManagerName;
    //    审核状态
    private int auditStatus;
    //    审核状态名
    private String auditStatusName;
    //    执行者组织名称
    private String deptName;
    //    最终审核结果
    private String finishAudit;
    //    状态名
    private String taskStatusName;
    //    上次进度情况
    private String lastExecuteDescription;
    //    最后更新时间
    private long laseUpdateDate;
    //    发布组织id
    private long publishDeptId;
    //    执行状态
    private int executeStatus;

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

    public int getExecuteProgress() {
        return executeProgress;
    }

    /**
     * No range check is done; whatever int the caller passes is kept, so any code that shows
     * progress must bound it itself.
     */
    public void setExecuteProgress(int executeProgress) {
        this.executeProgress = executeProgress;
    }

    public String getExecuteDescription() {
        return executeDescription;
    }

    public void setExecuteDescription(String executeDescription) {
        this.executeDescription = executeDescription;
    }

    public int getExecuteType() {
        return executeType;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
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

    /**
     * status, executeStatus and auditStatus are three separate int fields; each getter returns
     * only its own value and none is derived from another.
     */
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

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * The int code set here and the text in auditStatusName are set independently, and nothing in
     * this class keeps the two in step.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    /**
     * taskStatusName is free text set on its own; it is not computed from status or executeStatus.
     */
    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getLastExecuteDescription() {
        return lastExecuteDescription;
    }

    /**
     * Kept apart from executeDescription; setting one never changes the other, so the previous and
     * current descriptions can differ or both be null.
     */
    public void setLastExecuteDescription(String lastExecuteDescription) {
        this.lastExecuteDescription = lastExecuteDescription;
    }


    /**
     * The getter and setter names follow the field spelling; bean-style mappers match properties
     * by these names, so renaming the field or either method changes which key fills this value.
     */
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

    public int getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }
}
