/*
 * Holds one record with text fields, a trainNum count and the BaseData fields it inherits, and
 * lets Android pass it between components as a Parcel. writeToParcel writes this class's fields
 * and then the inherited ones in a fixed order, the protected Parcel constructor reads them back
 * in the same order, and CREATOR is what the platform calls to rebuild it. Accessors only store
 * and return values.
 */
package com.pelvivex.zigongapp.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * @Description 农民夜校实体类
 */
public class PartySchool extends BaseData implements Parcelable {

    private String name;// 农民夜校名字

    private String manager;// 农民夜校负责人

    private String phone;// 联系方式

    private String area; // 区域

    private int trainNum;// 收学员数量

    private String schoolCharacteristic;//学校特色

    private String baseDetail;// 基地细节

    private String label;//标签

    private String images;//图片

    /**
     * Stored and parcelled separately from label; no code here keeps the two in step, so setting
     * one leaves the other unchanged.
     */
    private String labelName;

    /**
     * Public empty constructor for building an instance and filling it through setters; declaring
     * the Parcel constructor removes the implicit default one.
     */
    public PartySchool() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable under exactly this name; createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<PartySchool> CREATOR = new Creator<PartySchool>() {
        @Override
        public PartySchool createFromParcel(Parcel in) {
            return new PartySchool(in);
        }

        @Override
        public PartySchool[] newArray(int size) {
            return new PartySchool[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(int trainNum) {
        this.trainNum = trainNum;
    }

    public String getSchoolCharacteristic() {
        return schoolCharacteristic;
    }

    public void setSchoolCharacteristic(String schoolCharacteristic) {
        this.schoolCharacteristic = schoolCharacteristic;
    }

    public String getBaseDetail() {
        return baseDetail;
    }

    public void setBaseDetail(String baseDetail) {
        this.baseDetail = baseDetail;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * This sequence is a contract with the Parcel constructor: the ten fields of this class, then
     * id, createBy, createDate, updateBy and updateDate as longs, then the two flags as bytes.
     * Inserting a write without the matching read at the same position makes every later read pick
     * up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.manager);
        dest.writeString(this.phone);
        dest.writeString(this.area);
        dest.writeInt(this.trainNum);
        dest.writeString(this.schoolCharacteristic);
        dest.writeString(this.baseDetail);
        dest.writeString(this.label);
        dest.writeString(this.images);
        dest.writeString(this.labelName);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Flags become one byte each, 1 for true and 0 for false, matching the nonzero test on
        // read.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in the exact order writeToParcel wrote them; a readString yields null wherever
     * a null string was written.
     */
    protected PartySchool(Parcel in) {
        this.name = in.readString();
        this.manager = in.readString();
        this.phone = in.readString();
        this.area = in.readString();
        this.trainNum = in.readInt();
        this.schoolCharacteristic = in.readString();
        this.baseDetail = in.readString();
        this.label = in.readString();
        this.images = in.readString();
        this.labelName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }
}
