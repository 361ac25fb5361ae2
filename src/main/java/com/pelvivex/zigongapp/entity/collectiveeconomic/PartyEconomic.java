/*
 * Describes a collective economy development project: its branch, money figures and progress,
 * together with a list of per-period detail records. It is Parcelable so it can pass between
 * Android components. writeToParcel writes the project's own fields, then the detail list, then
 * the inherited base fields. The Parcel constructor reads them back in the same order and rebuilds
 * each detail through PartyEconomicDetail's CREATOR.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 集体经济发展项目信息
 */

public class PartyEconomic extends BaseData implements Parcelable {

    private String name;//项目名称
    private String description;//项目描述
    private long deptId;//部门id
    /**
     * Each element is written as a Parcelable in its own right, so PartyEconomicDetail must stay
     * Parcelable for this object to be parceled.
     */
    private List<PartyEconomicDetail> details;//项目的详细信息
    /**
     * Money and progress values are strings held as given, and nothing here derives them from the
     * details list.
     */
    private String moneyProgress;//资金进度
    private String projectProgress;//项目进度
    private String money;//资金数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public List<PartyEconomicDetail> getDetails() {
        return details;
    }

    public void setDetails(List<PartyEconomicDetail> details) {
        this.details = details;
    }

    public String getMoneyProgress() {
        return moneyProgress;
    }

    public void setMoneyProgress(String moneyProgress) {
        this.moneyProgress = moneyProgress;
    }

    public String getProjectProgress() {
        return projectProgress;
    }

    public void setProjectProgress(String projectProgress) {
        this.projectProgress = projectProgress;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeLong(this.deptId);
        // The whole list is written at this point, so the constructor must read it at the same
        // position, between deptId and moneyProgress.
        dest.writeList(this.details);
        dest.writeString(this.moneyProgress);
        dest.writeString(this.projectProgress);
        dest.writeString(this.money);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyEconomic() {
    }

    protected PartyEconomic(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.deptId = in.readLong();
        // A fresh ArrayList is created before readList fills it, so after unparceling, details is
        // a new list owned by this object and is not null.
        this.details = new ArrayList<PartyEconomicDetail>();
        // The detail class's loader is passed so that the stored class name of each element can be
        // resolved when it is recreated.
        in.readList(this.details, PartyEconomicDetail.class.getClassLoader());
        this.moneyProgress = in.readString();
        this.projectProgress = in.readString();
        this.money = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Creator<PartyEconomic> CREATOR = new Creator<PartyEconomic>() {
        @Override
        public PartyEconomic createFromParcel(Parcel source) {
            return new PartyEconomic(source);
        }

        @Override
        public PartyEconomic[] newArray(int size) {
            return new PartyEconomic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
