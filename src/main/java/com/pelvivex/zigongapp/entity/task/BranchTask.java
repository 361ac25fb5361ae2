/*
 * Holds one task record together with display names for its coded fields, and passes it between
 * Android components as a Parcelable. Coded values such as taskType, taskStatus, status,
 * auditStatus, finishAudit and finishAttachment each sit beside a separately stored name string,
 * and the setters never keep the two in step. writeToParcel emits the 25 fields declared here,
 * then seven inherited ones. The Parcel constructor, reached through CREATOR, must read them in
 * that identical order.
 */
package com.pelvivex.zigongapp.entity.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class BranchTask extends BaseData implements Parcelable {

    private String taskTitle;
    private int taskType;
    /**
     * Kept as raw long values; nothing here checks that finishTime is not before startTime.
     */
    private long startTime;
    private long finishTime;
    /**
     * A bare int: no constant here names its values, and the setter accepts any int.
     */
    private int remindRule;
    private String finishAudit;
    private String finishAttachment;
    private String taskContent;
    private long publishDept;
    /**
     * taskStatus and taskStatusName are set independently, so a caller that changes one must also
     * set the other to keep them matching.
     */
    private int taskStatus;
    private String taskTypeName;
    private String finishAuditName;
    private String finishAttachmentName;
    private String taskStatusName;
    private String publishUserName;
    private String publishDeptName;
    /**
     * A second status code, separate from taskStatus, with its own statusName text.
     */
    private int status;
    private String statusName;
    /**
     * Stored as a String rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String totalProgress;
    /**
     * Held and parceled as one String, not as a list.
     */
    private String depts;
    private String auditStatusName;
    /**
     * An int here; the rejectReason beside it is a free String, and no tie between the two is
     * enforced.
     */
    private int auditStatus;
    private String rejectReason;
    /**
     * deptId and publishDept are separate long fields, and both are parceled as longs.
     */
    private long deptId;
    private String executeDeptName;

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getRemindRule() {
        return remindRule;
    }

    public void setRemindRule(int remindRule) {
        this.remindRule = remindRule;
    }

    public String getFinishAudit() {
        return finishAudit;
    }

    public void setFinishAudit(String finishAudit) {
        this.finishAudit = finishAudit;
    }

    public String getFinishAttachment() {
        return finishAttachment;
    }

    public void setFinishAttachment(String finishAttachment) {
        this.finishAttachment = finishAttachment;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public long getPublishDept() {
        return publishDept;
    }

    public void setPublishDept(long publishDept) {
        this.publishDept = publishDept;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getFinishAuditName() {
        return finishAuditName;
    }

    public void setFinishAuditName(String finishAuditName) {
        this.finishAuditName = finishAuditName;
    }

    public String getFinishAttachmentName() {
        return finishAttachmentName;
    }

    public void setFinishAttachmentName(String finishAttachmentName) {
        this.finishAttachmentName = finishAttachmentName;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getPublishDeptName() {
        return publishDeptName;
    }

    public void setPublishDeptName(String publishDeptName) {
        this.publishDeptName = publishDeptName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    public String getDepts() {
        return depts;
    }

    public void setDepts(String depts) {
        this.depts = depts;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getExecuteDeptName() {
        return executeDeptName;
    }

    public void setExecuteDeptName(String executeDeptName) {
        this.executeDeptName = executeDeptName;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which accepts null, so unset text fields round-trip as null,
     * while booleans go out as one byte, 1 for true and 0 for false. Each write pairs with the
     * read at the same position in the Parcel constructor. For example, deptId is the 24th value
     * written and the 24th read, so inserting a field above it in only one method would load
     * deptId from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskTitle);
        dest.writeInt(this.taskType);
        dest.writeLong(this.startTime);
        dest.writeLong(this.finishTime);
        dest.writeInt(this.remindRule);
        dest.writeString(this.finishAudit);
        dest.writeString(this.finishAttachment);
        dest.writeString(this.taskContent);
        dest.writeLong(this.publishDept);
        dest.writeInt(this.taskStatus);
        dest.writeString(this.taskTypeName);
        dest.writeString(this.finishAuditName);
        dest.writeString(this.finishAttachmentName);
        dest.writeString(this.taskStatusName);
        dest.writeString(this.publishUserName);
        dest.writeString(this.publishDeptName);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.totalProgress);
        dest.writeString(this.depts);
        dest.writeString(this.auditStatusName);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.deptId);
        dest.writeString(this.executeDeptName);
        // The inherited id, createBy, createDate, updateBy, updateDate, delFlag and isAggregation
        // follow the own fields, so any change to these BaseData fields must be mirrored both here
        // and in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor;
     * a new task starts with numbers at 0, strings null and booleans false.
     */
    public BranchTask() {
    }

    /**
     * Rebuilds a task from a Parcel by reading 32 values in write order; any nonzero byte reads as
     * true for delFlag and isAggregation.
     */
    protected BranchTask(Parcel in) {
        this.taskTitle = in.readString();
        this.taskType = in.readInt();
        this.startTime = in.readLong();
        this.finishTime = in.readLong();
        this.remindRule = in.readInt();
        this.finishAudit = in.readString();
        this.finishAttachment = in.readString();
        this.taskContent = in.readString();
        this.publishDept = in.readLong();
        this.taskStatus = in.readInt();
        this.taskTypeName = in.readString();
        this.finishAuditName = in.readString();
        this.finishAttachmentName = in.readString();
        this.taskStatusName = in.readString();
        this.publishUserName = in.readString();
        this.publishDeptName = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.totalProgress = in.readString();
        this.depts = in.readString();
        this.auditStatusName = in.readString();
        this.auditStatus = in.readInt();
        this.rejectReason = in.readString();
        this.deptId = in.readLong();
        this.executeDeptName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR to unparcel BranchTask
     * objects; newArray returns an array of null slots.
     */
    public static final Creator<BranchTask> CREATOR = new Creator<BranchTask>() {
        @Override
        public BranchTask createFromParcel(Parcel source) {
            return new BranchTask(source);
        }

        @Override
        public BranchTask[] newArray(int size) {
            return new BranchTask[size];
        }
    };
}
