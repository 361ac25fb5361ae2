/*
 * Holds one record of the fields below plus the BaseData fields it inherits, and lets Android pass
 * it between components as a Parcel. writeToParcel flattens every field in a fixed sequence, the
 * protected Parcel constructor reads them back in that same sequence, and CREATOR is the entry
 * point the platform calls to rebuild an instance or allocate an array. Getters and setters only
 * store and return values; no field is checked or derived from another.
 */
package com.pelvivex.zigongapp.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 老师类
 */
public class PartyProfessionalInformation extends BaseData implements Parcelable {
    /**
     * categoryId
     */
    private long categoryId;
    /**
     * avatar
     */
    private String avatar;
    /**
     * name
     */
    private String name;
    /**
     * sex
     */
    private int sex;
    /**
     * birthday
     */
    private long birthday;
    /**
     * telephone
     */
    private String telephone;
    /**
     * politicalStatus
     */
    private int politicalStatus;
    /**
     * unitPosition
     */
    private String unitPosition;
    /**
     * workUnit
     */
    private String workUnit;
    /**
     * majorCourse
     */
    private String majorCourse;
    /**
     * description
     */
    private String description;
    /**
     * 权重
     */
    private int weight;
    /**
     * account
     */
    private String account;
    /**
     * password
     */
    private String password;

    /**
     * categoryName
     */
    private String categoryName;

    /**
     * Nothing in this class derives these from politicalStatus or categoryName; each is set, read
     * and parcelled on its own, so a maintainer must keep them in step if that matters.
     */
    private String politicalStatusName;
    private String categoryNames;


    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(int politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public void setUnitPosition(String unitPosition) {
        this.unitPosition = unitPosition;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getMajorCourse() {
        return majorCourse;
    }

    public void setMajorCourse(String majorCourse) {
        this.majorCourse = majorCourse;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPoliticalStatusName() {
        return politicalStatusName;
    }

    public void setPoliticalStatusName(String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    /**
     * Lets callers build an empty instance and fill it through setters; declaring the Parcel
     * constructor removes the implicit default one, so this must stay explicit.
     */
    public PartyProfessionalInformation() {
    }

    /**
     * Returns 0 because no field is a file descriptor; this is the bitmask Parcelable uses to flag
     * special contents such as CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so this write sequence is a contract with the Parcel
     * constructor, type for type; swapping two writes, or adding one without the matching read at
     * the same position, shifts every later value. For example categoryNames is written before
     * politicalStatusName, unlike their declaration order, and the constructor reads them in that
     * same order. Null strings are allowed, since Parcel.writeString accepts null and readString
     * returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.categoryId);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeLong(this.birthday);
        dest.writeString(this.telephone);
        dest.writeInt(this.politicalStatus);
        dest.writeString(this.unitPosition);
        dest.writeString(this.workUnit);
        dest.writeString(this.majorCourse);
        dest.writeString(this.description);
        dest.writeInt(this.weight);
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryNames);
        dest.writeString(this.politicalStatusName);
        // The inherited BaseData fields come after all of this class's own fields and are read
        // back at the same position.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each flag becomes one byte, 1 for true and 0 for false; the constructor maps any nonzero
        // byte back to true, so delFlag true is written as 1 and restored as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads from the Parcel's current position, so it must consume exactly the values
     * writeToParcel of this class produced, in the same order; one extra or missing read misaligns
     * everything after it. It is protected, so code outside the package and subclasses gets
     * instances through CREATOR.
     */
    protected PartyProfessionalInformation(Parcel in) {
        this.categoryId = in.readLong();
        this.avatar = in.readString();
        this.name = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.telephone = in.readString();
        this.politicalStatus = in.readInt();
        this.unitPosition = in.readString();
        this.workUnit = in.readString();
        this.majorCourse = in.readString();
        this.description = in.readString();
        this.weight = in.readInt();
        this.account = in.readString();
        this.password = in.readString();
        this.categoryName = in.readString();
        this.categoryNames = in.readString();
        this.politicalStatusName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field under exactly this name; createFromParcel hands
     * the Parcel to the protected constructor, and newArray allocates a typed array whose slots
     * start null.
     */
    public static final Parcelable.Creator<PartyProfessionalInformation> CREATOR = new Parcelable.Creator<PartyProfessionalInformation>() {
        @Override
        public PartyProfessionalInformation createFromParcel(Parcel source) {
            return new PartyProfessionalInformation(source);
        }

        @Override
        public PartyProfessionalInformation[] newArray(int size) {
            return new PartyProfessionalInformation[size];
        }
    };
}
