/*
 * Holds one meeting record, its own fields plus the common ones inherited from BaseData, with
 * plain getters and setters and no validation. It can be flattened into an Android Parcel:
 * writeToParcel writes every field in a fixed order, the protected Parcel constructor reads them
 * back in exactly that order, and CREATOR calls that constructor when the framework rebuilds the
 * object. Nothing checks the order at runtime, so the two lists must change together. A field
 * added to one side only shifts every later value onto the wrong field.
 */
package com.pelvivex.zigongapp.entity.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class PartyMeeting extends BaseData implements Parcelable {

    private String meetingTopic;//会议主题
    private int meetingType;//会议类型
    private int meetingCategory;//会议类别
    private long startTime;//开始时间
    private long endTime;//结束时间
    /**
     * Stored and parcelled on its own; no code here computes it from startTime and endTime, so the
     * three values may disagree.
     */
    private int stimatedDuration;
    private String meetingAddress;//地点
    private String meetingInitiator;//发起人
    private long deptId;//单位
    private String meetingContent;//会议内容 会议摘要
    private int meetingStatus;//会议状态
    private String situationRecord;//会议记录（情况记录）
    private String host;//主持人
    private String recorder;//记录人
    private String lecturer;//主讲人
    /**
     * Kept as a String, unlike the numeric deptId, and parcelled with writeString.
     */
    private String teamId;
    private String deptName;//部门名
    private String meetingStatusName;//会议状态名
    private String isLeave;//请假状态
    private String leaveStatus;//审批状态

    /**
     * Prints only the fields declared in this class; the inherited id, createBy, createDate,
     * updateBy, updateDate, delFlag and isAggregation do not appear in the output.
     */
    @Override
    public String toString() {
        return "PartyMeeting{" +
                "meetingTopic='" + meetingTopic + '\'' +
                ", meetingType=" + meetingType +
                ", meetingCategory=" + meetingCategory +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", stimatedDuration=" + stimatedDuration +
                ", meetingAddress='" + meetingAddress + '\'' +
                ", meetingInitiator='" + meetingInitiator + '\'' +
                ", deptId=" + deptId +
                ", meetingContent='" + meetingContent + '\'' +
                ", meetingStatus=" + meetingStatus +
                ", situationRecord='" + situationRecord + '\'' +
                ", host='" + host + '\'' +
                ", recorder='" + recorder + '\'' +
                ", lecturer='" + lecturer + '\'' +
                ", teamId='" + teamId + '\'' +
                ", deptName='" + deptName + '\'' +
                ", meetingStatusName='" + meetingStatusName + '\'' +
                ", isLeave='" + isLeave + '\'' +
                ", leaveStatus='" + leaveStatus + '\'' +
                '}';
    }

    public String getMeetingTopic() {
        return meetingTopic;
    }

    public void setMeetingTopic(String meetingTopic) {
        this.meetingTopic = meetingTopic;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public int getMeetingCategory() {
        return meetingCategory;
    }

    public void setMeetingCategory(int meetingCategory) {
        this.meetingCategory = meetingCategory;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStimatedDuration() {
        return stimatedDuration;
    }

    public void setStimatedDuration(int stimatedDuration) {
        this.stimatedDuration = stimatedDuration;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public String getMeetingInitiator() {
        return meetingInitiator;
    }

    public void setMeetingInitiator(String meetingInitiator) {
        this.meetingInitiator = meetingInitiator;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getSituationRecord() {
        return situationRecord;
    }

    public void setSituationRecord(String situationRecord) {
        this.situationRecord = situationRecord;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getMeetingStatusName() {
        return meetingStatusName;
    }

    public void setMeetingStatusName(String meetingStatusName) {
        this.meetingStatusName = meetingStatusName;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Written out because declaring the Parcel constructor removes Java's implicit no-argument
     * one; every field starts at its default of null, 0 or false.
     */
    public PartyMeeting() {
    }

    /**
     * Returns 0, telling the Parcelable framework that the flattened content holds no special
     * objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes this class's twenty fields first, then the BaseData fields, in the order the Parcel
     * constructor reads them; flags is not used. Null Strings are accepted, since
     * Parcel.writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetingTopic);
        dest.writeInt(this.meetingType);
        dest.writeInt(this.meetingCategory);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.stimatedDuration);
        dest.writeString(this.meetingAddress);
        dest.writeString(this.meetingInitiator);
        dest.writeLong(this.deptId);
        dest.writeString(this.meetingContent);
        dest.writeInt(this.meetingStatus);
        dest.writeString(this.situationRecord);
        dest.writeString(this.host);
        dest.writeString(this.recorder);
        dest.writeString(this.lecturer);
        dest.writeString(this.teamId);
        dest.writeString(this.deptName);
        dest.writeString(this.meetingStatusName);
        dest.writeString(this.isLeave);
        dest.writeString(this.leaveStatus);
        // The five inherited longs follow the own fields; reordering these lines without the
        // matching reads in the constructor swaps id, createBy and the date values silently,
        // because all five have the same type and nothing detects the mix-up.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans go out as one byte each, 1 for true and 0 for false, so delFlag true followed
        // by isAggregation false ends the parcel with bytes 1 then 0.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them; being
     * protected, it is reached from outside the package and subclasses through CREATOR. For
     * example, if an extra int were written between startTime and endTime but not read here,
     * endTime would receive it and every later read would be misaligned.
     */
    protected PartyMeeting(Parcel in) {
        this.meetingTopic = in.readString();
        this.meetingType = in.readInt();
        this.meetingCategory = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.stimatedDuration = in.readInt();
        this.meetingAddress = in.readString();
        this.meetingInitiator = in.readString();
        this.deptId = in.readLong();
        this.meetingContent = in.readString();
        this.meetingStatus = in.readInt();
        this.situationRecord = in.readString();
        this.host = in.readString();
        this.recorder = in.readString();
        this.lecturer = in.readString();
        this.teamId = in.readString();
        this.deptName = in.readString();
        this.meetingStatusName = in.readString();
        this.isLeave = in.readString();
        this.leaveStatus = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte counts as true, matching the 1 or 0 written above.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs a public static field with this exact name; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<PartyMeeting> CREATOR = new Creator<PartyMeeting>() {
        @Override
        public PartyMeeting createFromParcel(Parcel source) {
            return new PartyMeeting(source);
        }

        @Override
        public PartyMeeting[] newArray(int size) {
            return new PartyMeeting[size];
        }
    };
}
