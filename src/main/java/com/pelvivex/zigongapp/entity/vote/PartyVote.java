/*
 * Describes one vote: its name, creating department, start and end times, how many choices a voter
 * may make, who may vote, the description, status text and remaining votes, plus the BaseData
 * fields. It implements Parcelable so a vote can be passed through a Parcel, for example between
 * Android components. writeToParcel and the Parcel constructor must agree on a fixed order, which
 * is not the order the fields are declared in; CREATOR calls that constructor when Android
 * rebuilds an instance. VoteItemResult pairs one of these with its list of PartyVoteItem entries.
 */
package com.pelvivex.zigongapp.entity.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/***
 *
 * @Description: 投票
 */
public class PartyVote extends BaseData implements Parcelable {


    //    投票名称
    private String name;
    //    创建党组织id
    private long deptId;
    //    开始时间
    private long startTime;
    //    结束时间
    private long endTime;
    //    提醒代码
    private int rememberCode;
    //    单次可投票数
    private int voteNum;
    //    投票权限
    private String votePower;
    //    是否实名
    private int showWhen;
    //    投票说明
    private String voteContent;
    //    部门名称
    private String sysDeptName;
    //    创建人姓名
    private String sysUserName;
    //    状态
    private String status;
    //    状态名称
    private String statusName;
    //   剩余票数
    private int voteNumLeft;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    /**
     * startTime and endTime are stored as given; nothing here checks that the start comes before
     * the end.
     */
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

    public int getRememberCode() {
        return rememberCode;
    }

    public void setRememberCode(int rememberCode) {
        this.rememberCode = rememberCode;
    }

    /**
     * voteNum and voteNumLeft are separate ints; no code here keeps voteNumLeft within 0 to
     * voteNum or lowers it when a vote is cast.
     */
    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }


    /**
     * An int, not a boolean, so any value can be stored; no mapping of its values is defined in
     * this class.
     */
    public int getShowWhen() {
        return showWhen;
    }

    public void setShowWhen(int showWhen) {
        this.showWhen = showWhen;
    }

    public String getVotePower() {
        return votePower;
    }

    public void setVotePower(String votePower) {
        this.votePower = votePower;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }

    public String getSysDeptName() {
        return sysDeptName;
    }

    public void setSysDeptName(String sysDeptName) {
        this.sysDeptName = sysDeptName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    /**
     * Unlike the int status in BranchTaskExecute, this status is a String, and statusName is set
     * on its own without being derived from it.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getVoteNumLeft() {
        return voteNumLeft;
    }

    public void setVoteNumLeft(int voteNumLeft) {
        this.voteNumLeft = voteNumLeft;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here is name, deptId, startTime, endTime, rememberCode, voteNum,
     * voteNumLeft, showWhen, the six strings, then the BaseData fields; voteNumLeft is written
     * right after voteNum although it is declared last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.deptId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.rememberCode);
        dest.writeInt(this.voteNum);
        // Both neighbours are plain ints, so a mismatch would not fail: with voteNum 3 and
        // voteNumLeft 1 written as 3 then 1, reading them in the other order would silently
        // restore voteNum 1 and voteNumLeft 3.
        dest.writeInt(this.voteNumLeft);
        dest.writeInt(this.showWhen);
        dest.writeString(this.votePower);
        dest.writeString(this.voteContent);
        dest.writeString(this.sysDeptName);
        dest.writeString(this.sysUserName);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each flag is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, null for the strings and false
     * for the flags.
     */
    public PartyVote() {
    }

    /**
     * Reads must mirror writeToParcel slot for slot; any field added to one method has to be added
     * to the other at the same position, or every later value shifts.
     */
    protected PartyVote(Parcel in) {
        this.name = in.readString();
        this.deptId = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.rememberCode = in.readInt();
        this.voteNum = in.readInt();
        this.voteNumLeft = in.readInt();
        this.showWhen = in.readInt();
        this.votePower = in.readString();
        this.voteContent = in.readString();
        this.sysDeptName = in.readString();
        this.sysUserName = in.readString();
        this.status = in.readString();
        this.statusName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * this field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PartyVote> CREATOR = new Parcelable.Creator<PartyVote>() {
        @Override
        public PartyVote createFromParcel(Parcel source) {
            return new PartyVote(source);
        }

        @Override
        public PartyVote[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels arrays of this type.
            return new PartyVote[size];
        }
    };
}
