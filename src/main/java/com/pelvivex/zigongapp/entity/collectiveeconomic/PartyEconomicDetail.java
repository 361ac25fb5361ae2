/*
 * Describes one progress entry of a collective economy project: the project it belongs to, its
 * money and progress values, a description, the quarter and year, and an image, plus the base
 * record fields. writeToParcel writes the own fields and then the inherited ones, and the Parcel
 * constructor reads them back in the same order. It is the element type that PartyEconomic parcels
 * inside its details list.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 集体经济项目详细信息
 */

public class PartyEconomicDetail extends BaseData implements Parcelable{

    /**
     * Links this entry to its parent project by id only; the object holds no reference to the
     * PartyEconomic itself.
     */
    private long economicId;//集体经济发展id
    private String money;//资金数量
    private String moneyProgress;//资金进度
    private String projectProgress;//项目进度
    private String description;//进度描述
    /**
     * The quarter is an int with no range check, so any value is accepted, including 0 when never
     * set.
     */
    private int quarter;//季度
    /**
     * The year is text while quarter is an int, so a caller sorting entries by period must parse
     * the year.
     */
    private String year;//年份
    private String img;//图片

    public PartyEconomicDetail() {
    }

    /**
     * The boxed Long is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public PartyEconomicDetail(Long economicId){
        this.economicId = economicId;
    }

    public long getEconomicId() {
        return economicId;
    }

    public void setEconomicId(long economicId) {
        this.economicId = economicId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.economicId);
        dest.writeString(this.money);
        dest.writeString(this.moneyProgress);
        dest.writeString(this.projectProgress);
        dest.writeString(this.description);
        // quarter is written with writeInt and read with readInt, so changing its type on only one
        // side would misread every later field.
        dest.writeInt(this.quarter);
        dest.writeString(this.year);
        dest.writeString(this.img);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans go in as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected PartyEconomicDetail(Parcel in) {
        this.economicId = in.readLong();
        this.money = in.readString();
        this.moneyProgress = in.readString();
        this.projectProgress = in.readString();
        this.description = in.readString();
        this.quarter = in.readInt();
        this.year = in.readString();
        this.img = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Creator<PartyEconomicDetail> CREATOR = new Creator<PartyEconomicDetail>() {
        @Override
        public PartyEconomicDetail createFromParcel(Parcel source) {
            return new PartyEconomicDetail(source);
        }

        @Override
        public PartyEconomicDetail[] newArray(int size) {
            return new PartyEconomicDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
