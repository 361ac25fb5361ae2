/*
 * Models one comment on a moment, which extends BaseData. It stores the moment id, the commenter's
 * party id and member, the user it replies to, the text and a next-page flag. writeToParcel and
 * the Parcel constructor handle the same fields in the same order, including the inherited
 * BaseData ones, and CREATOR uses that constructor to rebuild comments. This lets comments travel
 * inside CircleItem's typed list.
 */
package com.pelvivex.zigongapp.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;
import com.pelvivex.zigongapp.entity.PartyUser;

public class CommentItem extends BaseData implements Parcelable {

    /**
     * 动态id
     */
    private long momentId;
    private long partyId;
    private String content;
    private PartyUser partyMember;
    /**
     * Null when the comment replies to no one; the parcel code keeps that null.
     */
    private PartyUser toReplyUser;
    /**
     * The getter is isHasNext but the setter is setHasNext, so code that pairs accessors by name
     * sees them as two different properties.
     */
    private boolean isHasNext;

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    public PartyUser getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(PartyUser toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, otherwise every later read
     * returns the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.momentId);
        dest.writeLong(this.partyId);
        dest.writeString(this.content);
        // Both users are written with writeParcelable, which records a null marker, so a missing
        // reply target comes back as null.
        dest.writeParcelable(this.partyMember, flags);
        dest.writeParcelable(this.toReplyUser, flags);
        dest.writeByte(this.isHasNext ? (byte) 1 : (byte) 0);
        // Inherited BaseData fields are written after the fields of this class.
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
    public CommentItem() {
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; booleans come back as
     * "byte not 0".
     */
    protected CommentItem(Parcel in) {
        this.momentId = in.readLong();
        this.partyId = in.readLong();
        this.content = in.readString();
        // The class loader of PartyUser is needed to find the concrete class named in the parcel.
        this.partyMember = in.readParcelable(PartyUser.class.getClassLoader());
        this.toReplyUser = in.readParcelable(PartyUser.class.getClassLoader());
        this.isHasNext = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * CircleItem uses this creator, through createTypedArrayList, to rebuild its comment list.
     */
    public static final Parcelable.Creator<CommentItem> CREATOR = new Parcelable.Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel source) {
            return new CommentItem(source);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };
}
