/*
 * Greeting entry that Android can pass between components as a Parcelable, tagged with a type code
 * and a time. writeToParcel and the Parcel constructor write and read its own four fields and then
 * those inherited from BaseData, in one shared order that both must keep.
 */
package com.pelvivex.zigongapp.entity.greeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class EGreeting extends BaseData implements Parcelable {

    /**
     * Value of type for the party birthday kind, alongside BIRTHDAY_TYPE's 2; nothing here checks
     * that type holds either one.
     */
    public static final int PARTY_BIRTHDAY_TYPE=1;

    /**
     * 个人生日类型
     */
    public static final int BIRTHDAY_TYPE=2;

    /**
     * Defaults to 0, which matches neither constant until set.
     */
    private int type;
    /**
     * Kept beside the numeric useTime; the setters update each one separately, so the two can
     * disagree.
     */
    private String useTimeStr;
    private long partyId;
    private long useTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor's read order; for example, inserting a
        // field between partyId and useTime here alone would make the constructor read it as
        // useTime.
        dest.writeInt(this.type);
        dest.writeString(this.useTimeStr);
        dest.writeLong(this.partyId);
        dest.writeLong(this.useTime);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public EGreeting() {
    }

    protected EGreeting(Parcel in) {
        this.type = in.readInt();
        this.useTimeStr = in.readString();
        this.partyId = in.readLong();
        this.useTime = in.readLong();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Creator<EGreeting> CREATOR = new Creator<EGreeting>() {
        @Override
        public EGreeting createFromParcel(Parcel source) {
            return new EGreeting(source);
        }

        @Override
        public EGreeting[] newArray(int size) {
            return new EGreeting[size];
        }
    };
}
