/*
 * Models one like on a moment, which extends BaseData. It stores the liker's party id and member,
 * the moment id and a status flag. The parcel write and read steps handle the same fields in the
 * same order, BaseData fields last, and CREATOR rebuilds items for CircleItem's like list.
 * CircleItem.getCurUserFavortId matches partyMember's id against a user id and returns this item's
 * id.
 */
package com.pelvivex.zigongapp.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;
import com.pelvivex.zigongapp.entity.PartyUser;

public class FavortItem extends BaseData implements Parcelable {

    private long partyId;
    private long momentId;
    /**
     * A boolean written to the parcel as the byte 1 or 0.
     */
    private boolean status;
    /**
     * CircleItem.getCurUserFavortId reads this member's id without a null check, so any like
     * placed in that list needs it set.
     */
    private PartyUser partyMember;

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the same order as the Parcel constructor; a mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.partyId);
        dest.writeLong(this.momentId);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // A null partyMember is written as a null marker and read back as null.
        dest.writeParcelable(this.partyMember, flags);
        // Inherited BaseData fields come after the fields of this class.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor; fields keep Java defaults until the setters fill them.
     */
    public FavortItem() {
    }

    /**
     * Reads the fields back in exactly the order they were written, treating any nonzero byte as
     * true.
     */
    protected FavortItem(Parcel in) {
        this.partyId = in.readLong();
        this.momentId = in.readLong();
        this.status = in.readByte() != 0;
        this.partyMember = in.readParcelable(PartyUser.class.getClassLoader());
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * CircleItem calls this creator, through createTypedArrayList, to rebuild its like list.
     */
    public static final Parcelable.Creator<FavortItem> CREATOR = new Parcelable.Creator<FavortItem>() {
        @Override
        public FavortItem createFromParcel(Parcel source) {
            return new FavortItem(source);
        }

        @Override
        public FavortItem[] newArray(int size) {
            return new FavortItem[size];
        }
    };
}
