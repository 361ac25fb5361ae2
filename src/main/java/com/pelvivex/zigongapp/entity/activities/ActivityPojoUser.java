/*
 * Describes one user in an activity's user list: id, name, avatar, branch, leave status, int
 * status, flow flag, two position fields and phone, plus four booleans for the presenter and
 * recorder roles and their selection. Static members give status constants 1 to 9 and labels for
 * leave status strings. writeToParcel and the Parcel constructor carry all fourteen instance
 * fields in one fixed order, and toString prints the same fourteen.
 */
package com.pelvivex.zigongapp.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ActivityPojoUser implements Parcelable {
    /**
     * Nine codes, valued 1 to 9, for the int status field. Nothing in this class checks that
     * status lies in that range.
     */
    public static final int ACTIVITY_USER_STATUS_1 = 1, ACTIVITY_USER_STATUS_2 = 2, ACTIVITY_USER_STATUS_3 = 3, ACTIVITY_USER_STATUS_4 = 4, ACTIVITY_USER_STATUS_5 = 5, ACTIVITY_USER_STATUS_6 = 6, ACTIVITY_USER_STATUS_7 = 7, ACTIVITY_USER_STATUS_8 = 8, ACTIVITY_USER_STATUS_9 = 9;
    /**
     * leaveStatus is a string, so comparisons against LEAVE need equals. LEAVE is "1", while the
     * labels in array cover only "2" to "4".
     */
    public static final String LEAVE = "1";
    /**
     * Maps leave status strings to labels: "2" sick leave, "3" public leave, "4" personal leave.
     * HashMap.get returns null for any other key, including "1" and null, so those values have no
     * label here.
     */
    public static final HashMap<String, String> array = new HashMap<>();

    static {
        array.put("2", "病假");
        array.put("3", "公假");
        array.put("4", "事假");
    }

    @Override
    public String toString() {
        // Lists all fourteen instance fields. The string values are wrapped in single quotes, and
        // an unset id prints as null.
        return "ActivityPojoUser{" +
                "id=" + id +
                ", partyName='" + partyName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", deptName='" + deptName + '\'' +
                ", leaveStatus='" + leaveStatus + '\'' +
                ", status=" + status +
                ", isFlow='" + isFlow + '\'' +
                ", positionName='" + positionName + '\'' +
                ", position='" + position + '\'' +
                ", phone='" + phone + '\'' +
                ", isPresenterSelected=" + isPresenterSelected +
                ", isRecorderSelected=" + isRecorderSelected +
                ", isRecorder=" + isRecorder +
                ", isPresenter=" + isPresenter +
                '}';
    }

    /**
     * The four role booleans are independent: setting one never changes another. A user can
     * therefore be flagged both presenter and recorder, or selected without the matching role
     * flag.
     */
    public boolean isRecorderSelected() {
        return isRecorderSelected;
    }

    public void setRecorderSelected(boolean recorderSelected) {
        isRecorderSelected = recorderSelected;
    }

    public boolean isPresenterSelected() {
        return isPresenterSelected;
    }

    public void setPresenterSelected(boolean presenterSelected) {
        isPresenterSelected = presenterSelected;
    }

    public boolean isRecorder() {
        return isRecorder;
    }

    public void setRecorder(boolean recorder) {
        isRecorder = recorder;
    }

    public boolean isPresenter() {
        return isPresenter;
    }

    public void setPresenter(boolean presenter) {
        isPresenter = presenter;
    }

    /**
     * These are declared after the accessors that use them, which has no effect, since Java fields
     * are visible across the whole class.
     */
    private boolean isPresenterSelected;
    private boolean isRecorderSelected;
    private boolean isRecorder;
    private boolean isPresenter;
    /*
     * 主键
     * */
    private Long id;
    /*
     * 用户名
     * */
    private String partyName;
    private String avatar;
    /*
     * 部门
     *
     * */
    private String deptName;
    /**
     * 请假状态
     */
    private String leaveStatus;
    /**
     * 支部职位
     */
    private String position;
    /*
     * 状态
     * */
    private int status;
    /*
     * 是否流动干部
     * */
    private String isFlow;
    /*
     * 支部职位
     * */
    private String positionName;
    /*
     * 电话
     * */
    private String phone;

    /**
     * id is a boxed Long, null until set, and writeValue keeps that null through the parcel.
     * Unboxing a null return into a long throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    /**
     * A primitive int, so an unset status reads as 0, which lies outside the 1 to 9 constants.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(String isFlow) {
        this.isFlow = isFlow;
    }

    /**
     * positionName and position are separate strings, and both are parcelled. Nothing in this
     * class keeps them in step.
     */
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, not the declaration order, is the wire format. The four booleans are
        // declared first but sent last, and the Parcel constructor must read every value in
        // exactly this sequence.
        dest.writeValue(this.id);
        dest.writeString(this.partyName);
        dest.writeString(this.avatar);
        dest.writeString(this.deptName);
        dest.writeString(this.leaveStatus);
        dest.writeInt(this.status);
        dest.writeString(this.isFlow);
        dest.writeString(this.positionName);
        dest.writeString(this.position);
        dest.writeString(this.phone);
        // Each boolean becomes one byte, 1 or 0.
        dest.writeByte(this.isPresenterSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecorderSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecorder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPresenter ? (byte) 1 : (byte) 0);
    }

    public ActivityPojoUser() {
    }

    protected ActivityPojoUser(Parcel in) {
        // readValue returns Object, so the cast is needed; a null written above comes back as
        // null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.partyName = in.readString();
        this.avatar = in.readString();
        this.deptName = in.readString();
        this.leaveStatus = in.readString();
        this.status = in.readInt();
        this.isFlow = in.readString();
        this.positionName = in.readString();
        this.position = in.readString();
        this.phone = in.readString();
        // Any non-zero byte reads as true.
        this.isPresenterSelected = in.readByte() != 0;
        this.isRecorderSelected = in.readByte() != 0;
        this.isRecorder = in.readByte() != 0;
        this.isPresenter = in.readByte() != 0;
    }

    public static final Creator<ActivityPojoUser> CREATOR = new Creator<ActivityPojoUser>() {
        @Override
        public ActivityPojoUser createFromParcel(Parcel source) {
            return new ActivityPojoUser(source);
        }

        @Override
        public ActivityPojoUser[] newArray(int size) {
            return new ActivityPojoUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
