/*
 * Holds one exchangeable goods item and carries it between Android components as a Parcelable.
 * writeToParcel flattens the twelve fields declared here, then the inherited id, createBy,
 * createDate, updateBy, updateDate, delFlag and isAggregation. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters store values as
 * given, with no range or consistency checks.
 */
package com.pelvivex.zigongapp.entity.scoreexchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * description：
 * 商品实体类
 * <p>
 */
public class PartyIntegralGoods extends BaseData implements Parcelable {

    /**
     * Values 1 and 2 are named for goodsType, but setGoodsType accepts any int, so these constants
     * only matter where callers compare against them.
     */
    public static final int GOOD_TYPE_PHYSICAL_OBJECT = 1;
    public static final int GOOD_TYPE_VIRTUAL_OBJECT = 2;
    /**
     * Shares the value 1 that the comment on isExchange marks as exchanged; being static, it is
     * never written to a Parcel.
     */
    public static final int GOOD_EXCHANGED = 1;
    private String name;
    private int goodsType;
    private int exchangeType;
    private int exchangeScore;
    private String image;
    private int count;
    private long startTime;
    private long endTime;
    private String remark;
    private int status;
    private int restCount;
    /**
     * 1- 已兑换
     */
    private int isExchange;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(int exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps new PartyIntegralGoods() available, with fields starting at 0, null or false.
     */
    public PartyIntegralGoods() {
    }

    /**
     * The write order is a contract with the Parcel constructor. Adding, removing or reordering a
     * field in one but not the other shifts every later read into the wrong field. Booleans go out
     * as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.exchangeType);
        dest.writeInt(this.exchangeScore);
        dest.writeString(this.image);
        dest.writeInt(this.count);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeInt(this.restCount);
        dest.writeInt(this.isExchange);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. delFlag and isAggregation become
     * true for any nonzero byte, so a written 1 reads back true and 0 reads back false.
     */
    protected PartyIntegralGoods(Parcel in) {
        this.name = in.readString();
        this.goodsType = in.readInt();
        this.exchangeType = in.readInt();
        this.exchangeScore = in.readInt();
        this.image = in.readString();
        this.count = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.remark = in.readString();
        this.status = in.readInt();
        this.restCount = in.readInt();
        this.isExchange = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Returns 0 because nothing written contains a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling;
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<PartyIntegralGoods> CREATOR = new Creator<PartyIntegralGoods>() {
        @Override
        public PartyIntegralGoods createFromParcel(Parcel source) {
            return new PartyIntegralGoods(source);
        }

        @Override
        public PartyIntegralGoods[] newArray(int size) {
            return new PartyIntegralGoods[size];
        }
    };
}
