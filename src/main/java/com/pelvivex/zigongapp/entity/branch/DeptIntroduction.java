/*
 * Carries a party branch's name, its demonstration organisation title, member counts, current term
 * start and end, photo and introduction text, plus BaseData's common fields, so one screen can
 * hand them to another through a Parcel. The accessors store values without conversion.
 * writeToParcel and the Parcel constructor list the eight own fields and the seven inherited ones
 * in the same order with the same types, and CREATOR lets the framework call that constructor.
 */
package com.pelvivex.zigongapp.entity.branch;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Brief information of a party branch. Parcelable for the branch info screen. partyNum and
 * thisSessionFinishTime come as strings and are shown as given; thisSessionStartTime is epoch
 * milliseconds.
 */
public class DeptIntroduction extends BaseData implements Parcelable {
    //    支部名称
    private String name;
    //    示范党组织
    private String demonstrativePartyOrgName;
    //    党员人数
    private String partyNum;
    //    预备党员人数
    private int probationaryNum;
    //    本届开始时间
    private long thisSessionStartTime;
    //    本届结束时间
    private String thisSessionFinishTime;
    //    支部图片
    private String deptPhoto;
    //    支部简介
    private String deptIntroduction;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDemonstrativePartyOrgName() {
        return demonstrativePartyOrgName;
    }

    public void setDemonstrativePartyOrgName(String demonstrativePartyOrgName) {
        this.demonstrativePartyOrgName = demonstrativePartyOrgName;
    }

    /**
     * partyNum is text while probationaryNum is an int, so the two counts cannot be added without
     * first parsing partyNum.
     */
    public String getPartyNum() {
        return partyNum;
    }

    public void setPartyNum(String partyNum) {
        this.partyNum = partyNum;
    }

    public int getProbationaryNum() {
        return probationaryNum;
    }

    public void setProbationaryNum(int probationaryNum) {
        this.probationaryNum = probationaryNum;
    }

    /**
     * The start time is a long in milliseconds while the finish time is a String, so comparing the
     * two needs a conversion first.
     */
    public long getThisSessionStartTime() {
        return thisSessionStartTime;
    }

    public void setThisSessionStartTime(long thisSessionStartTime) {
        this.thisSessionStartTime = thisSessionStartTime;
    }

    public String getThisSessionFinishTime() {
        return thisSessionFinishTime;
    }

    public void setThisSessionFinishTime(String thisSessionFinishTime) {
        this.thisSessionFinishTime = thisSessionFinishTime;
    }

    public String getDeptPhoto() {
        return deptPhoto;
    }

    public void setDeptPhoto(String deptPhoto) {
        this.deptPhoto = deptPhoto;
    }

    public String getDeptIntroduction() {
        return deptIntroduction;
    }

    public void setDeptIntroduction(String deptIntroduction) {
        this.deptIntroduction = deptIntroduction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.demonstrativePartyOrgName);
        dest.writeString(this.partyNum);
        dest.writeInt(this.probationaryNum);
        // thisSessionStartTime goes out with writeLong, while the finish time next to it uses
        // writeString; changing either type on one side only misaligns every later field.
        dest.writeLong(this.thisSessionStartTime);
        dest.writeString(this.thisSessionFinishTime);
        dest.writeString(this.deptPhoto);
        dest.writeString(this.deptIntroduction);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // delFlag and isAggregation each take one byte, 1 or 0, and the constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * For code that fills the fields through setters; numbers start at 0, Strings at null and
     * booleans at false.
     */
    public DeptIntroduction() {
    }

    protected DeptIntroduction(Parcel in) {
        this.name = in.readString();
        this.demonstrativePartyOrgName = in.readString();
        this.partyNum = in.readString();
        this.probationaryNum = in.readInt();
        this.thisSessionStartTime = in.readLong();
        this.thisSessionFinishTime = in.readString();
        this.deptPhoto = in.readString();
        this.deptIntroduction = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        // isAggregation is the last value read, matching the last byte written, so a field added
        // to the writer needs its read at the same position here.
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * The framework looks this field up by the name CREATOR to rebuild an instance from a Parcel.
     */
    public static final Parcelable.Creator<DeptIntroduction> CREATOR = new Parcelable.Creator<DeptIntroduction>() {
        @Override
        public DeptIntroduction createFromParcel(Parcel source) {
            return new DeptIntroduction(source);
        }

        @Override
        public DeptIntroduction[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new DeptIntroduction[size];
        }
    };
}
