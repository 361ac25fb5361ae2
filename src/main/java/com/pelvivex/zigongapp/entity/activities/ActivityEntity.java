/*
 * Holds one activity: title, deadline, type, place, branch id and name, start and end times,
 * status code and name, content, QR code URL, notes, host and recorder as strings, participant
 * limit, join and leave flags, and branch, join and leave counts. Status codes 1 to 4 are
 * constants, and a static SparseArray maps each code to its label. writeToParcel and the Parcel
 * constructor move every field in one fixed order, including the record fields inherited from
 * BaseData. CREATOR lets the framework rebuild instances.
 */
package com.pelvivex.zigongapp.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.pelvivex.zigongapp.entity.BaseData;

public class ActivityEntity extends BaseData implements Parcelable {
    /**
     * 活动标题
     */
    private String activitiesTitle;

    /**
     * 申请截止时间
     */
    private long activitiesDeadline;

    /**
     * These are the codes held in activitiesStatus and the keys of activityStatus. A code outside
     * 1 to 4 therefore has no label.
     */
    public static final int STATUS_NOT_STARTED = 1, STATUS_IN_PROGRESS = 2, STATUS_ENDED = 3, STATUS_CANCELLED = 4;
    /**
     * 是否已参加
     */
    public static final String JOIN = "1";

    /**
     * 是否已请假
     */
    public static final String LEAVE = "1";

    /**
     * 活动类型
     */
    private int activitiesType;

    /**
     * 活动地点
     */
    private String activitiesAddress;

    /**
     * 所属支部id
     */
    private String deptId;

    /**
     * 开始日期
     */
    private long startTime;

    /**
     * 结束日期
     */
    private long endTime;

    /**
     * 活动状态(1:未开始 2:进行中 3:已结束 4:已取消)
     */
    private int activitiesStatus;
    /**
     * Filled once in the static block below. SparseArray.get returns null for a key it lacks, so
     * get(3) yields the label for ended, while get(0), the value of an unset status, yields null.
     */
    public static final SparseArray<String> activityStatus = new SparseArray<>(4);

    static {
        // Keys 1 to 4 must stay in step with STATUS_NOT_STARTED to STATUS_CANCELLED and with the
        // status comment above.
        activityStatus.put(STATUS_NOT_STARTED, "未开始");
        activityStatus.put(STATUS_IN_PROGRESS, "进行中");
        activityStatus.put(STATUS_ENDED, "已结束");
        activityStatus.put(STATUS_CANCELLED, "已取消");
    }

    /**
     * 活动内容
     */
    private String activitiesContent;

    /**
     * 活动二维码
     */
    private String qrCodeUrl;

    /**
     * 活动备注
     */
    private String situationRecord;

    /**
     * 主持
     */
    private String host;

    /**
     * 记录
     */
    private String recorder;

    /**
     * 参与上限
     */
    private int personLimit;

    /**
     * 活动类型名称
     */
    private String activitiesTypeName;

    /**
     * 活动状态名称
     */
    private String activitiesStatusName;

    /**
     * 所属支部名称
     */
    private String deptName;

    /**
     * 是否已参加
     */
    private String isJoin;

    /**
     * 是否已请假
     */
    private String isLeave;
    /*
    * 支部人数
    * */
    private String deptCount;
    /*
    * 参与人数
    * */
    private String joinCount;
    /*
    * 请假人数
    * */
    private int leaveCount;

    /**
     * leaveCount is an int while deptCount and joinCount are strings. That is why the parcel code
     * writes it with writeInt and the other two with writeString.
     */
    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public String getActivitiesTitle() {
        return activitiesTitle;
    }

    public void setActivitiesTitle(String activitiesTitle) {
        this.activitiesTitle = activitiesTitle;
    }

    /**
     * The deadline, startTime and endTime are longs that stay 0 until set. This class never
     * compares them with one another or with the current time.
     */
    public long getActivitiesDeadline() {
        return activitiesDeadline;
    }

    public void setActivitiesDeadline(long activitiesDeadline) {
        this.activitiesDeadline = activitiesDeadline;
    }

    public int getActivitiesType() {
        return activitiesType;
    }

    public void setActivitiesType(int activitiesType) {
        this.activitiesType = activitiesType;
    }

    public String getActivitiesAddress() {
        return activitiesAddress;
    }

    public void setActivitiesAddress(String activitiesAddress) {
        this.activitiesAddress = activitiesAddress;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    /**
     * Meant to be one of STATUS_NOT_STARTED to STATUS_CANCELLED, but the setter accepts any int.
     * activitiesStatusName is a separate field and is not derived from this code anywhere in the
     * class.
     */
    public int getActivitiesStatus() {
        return activitiesStatus;
    }

    public void setActivitiesStatus(int activitiesStatus) {
        this.activitiesStatus = activitiesStatus;
    }

    public String getActivitiesContent() {
        return activitiesContent;
    }

    public void setActivitiesContent(String activitiesContent) {
        this.activitiesContent = activitiesContent;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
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

    /**
     * A plain int with no checks; an unset limit reads as 0.
     */
    public int getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public String getActivitiesTypeName() {
        return activitiesTypeName;
    }

    public void setActivitiesTypeName(String activitiesTypeName) {
        this.activitiesTypeName = activitiesTypeName;
    }

    public String getActivitiesStatusName() {
        return activitiesStatusName;
    }

    public void setActivitiesStatusName(String activitiesStatusName) {
        this.activitiesStatusName = activitiesStatusName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * isJoin is a string, so a test against JOIN needs equals, because == compares references.
     * JOIN.equals(getIsJoin()) also gives false for the default null instead of throwing.
     */
    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * LEAVE holds the same value as JOIN. The same equals rule applies, and the flag alone does
     * not say which constant it was set from.
     */
    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public String getDeptCount() {
        return deptCount;
    }

    public void setDeptCount(String deptCount) {
        this.deptCount = deptCount;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    /**
     * Leaves every field at its default until the setters fill it. The protected Parcel
     * constructor below is the other way to build one.
     */
    public ActivityEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 29 writes are the wire format. The Parcel constructor reads the same 29 values
        // with matching types in the same order, so a field added to one must go in at the same
        // spot in the other.
        dest.writeString(this.activitiesTitle);
        dest.writeLong(this.activitiesDeadline);
        dest.writeInt(this.activitiesType);
        dest.writeString(this.activitiesAddress);
        dest.writeString(this.deptId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.activitiesStatus);
        dest.writeString(this.activitiesContent);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.situationRecord);
        dest.writeString(this.host);
        dest.writeString(this.recorder);
        dest.writeInt(this.personLimit);
        dest.writeString(this.activitiesTypeName);
        dest.writeString(this.activitiesStatusName);
        dest.writeString(this.deptName);
        dest.writeString(this.isJoin);
        dest.writeString(this.isLeave);
        dest.writeString(this.deptCount);
        dest.writeString(this.joinCount);
        dest.writeInt(this.leaveCount);
        // The inherited record fields come after the activity's own fields, and the two booleans
        // are sent as one byte each.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected ActivityEntity(Parcel in) {
        this.activitiesTitle = in.readString();
        this.activitiesDeadline = in.readLong();
        this.activitiesType = in.readInt();
        this.activitiesAddress = in.readString();
        this.deptId = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        // Any int survives the round trip, including codes for which activityStatus has no label.
        this.activitiesStatus = in.readInt();
        this.activitiesContent = in.readString();
        this.qrCodeUrl = in.readString();
        this.situationRecord = in.readString();
        this.host = in.readString();
        this.recorder = in.readString();
        this.personLimit = in.readInt();
        this.activitiesTypeName = in.readString();
        this.activitiesStatusName = in.readString();
        this.deptName = in.readString();
        this.isJoin = in.readString();
        this.isLeave = in.readString();
        this.deptCount = in.readString();
        this.joinCount = in.readString();
        this.leaveCount = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any non-zero byte reads as true, matching the 1/0 written above.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ActivityEntity> CREATOR = new Creator<ActivityEntity>() {
        @Override
        public ActivityEntity createFromParcel(Parcel source) {
            return new ActivityEntity(source);
        }

        @Override
        public ActivityEntity[] newArray(int size) {
            return new ActivityEntity[size];
        }
    };
}
