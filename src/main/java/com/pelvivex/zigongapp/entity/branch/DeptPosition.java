/*
 * Holds a branch's position record (address, owning branch id and introduction) plus the base
 * record fields, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the three own fields, then the inherited id, creator, date and flag fields. The Parcel
 * constructor reads them back in exactly that order, and CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.pelvivex.zigongapp.entity.branch;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class DeptPosition extends BaseData implements Parcelable{
    private String area;//地址
    private long deptId;//所属的部门(党支部)id
    private String positionIntroduction;//党支部简介

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getPositionIntroduction() {
        return positionIntroduction;
    }

    public void setPositionIntroduction(String positionIntroduction) {
        this.positionIntroduction = positionIntroduction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeLong(this.deptId);
        dest.writeString(this.positionIntroduction);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans go in as a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public DeptPosition() {
    }

    /**
     * Reads must mirror writeToParcel field for field, because adding or reordering a field on
     * only one side shifts every later value.
     */
    protected DeptPosition(Parcel in) {
        this.area = in.readString();
        this.deptId = in.readLong();
        this.positionIntroduction = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeptPosition> CREATOR = new Parcelable.Creator<DeptPosition>() {
        @Override
        public DeptPosition createFromParcel(Parcel source) {
            return new DeptPosition(source);
        }

        @Override
        public DeptPosition[] newArray(int size) {
            return new DeptPosition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
