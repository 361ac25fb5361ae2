/*
 * Holds one forum reply: its topic, author and target member ids, text, parent id, the two
 * PartyUser objects, child replies of the same type and three view flags. Android can pass it
 * between components through Parcel. writeToParcel and the Parcel constructor form a pair: the
 * constructor must read exactly the fields writeToParcel writes, with the same types and in the
 * same order, or every later value is read from the wrong bytes. This class's own fields go first,
 * followed by the fields inherited from BaseData. CREATOR is the entry Android uses to rebuild
 * single instances and arrays.
 */
package com.pelvivex.zigongapp.entity.bbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;
import com.pelvivex.zigongapp.entity.PartyUser;

import java.util.ArrayList;
import java.util.List;

public class ForumReply extends BaseData implements Parcelable {
private long topicId;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    private long partyId;

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private long parentId;

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    private long toPartyId;

    public long getToPartyId() {
        return toPartyId;
    }

    public void setToPartyId(long toPartyId) {
        this.toPartyId = toPartyId;
    }

    private boolean defriend;

    public boolean isDefriend() {
        return defriend;
    }

    public void setDefriend(boolean defriend) {
        this.defriend = defriend;
    }

    /**
     * partyMember, toPartyMember and subForumReplyList are package-private, so classes in this
     * package can change them without going through the accessors.
     */
    PartyUser partyMember;

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    PartyUser toPartyMember;

    public PartyUser getToPartyMember() {
        return toPartyMember;
    }

    public void setToPartyMember(PartyUser toPartyMember) {
        this.toPartyMember = toPartyMember;
    }

    /**
     * Each child reply is parcelled through its own writeToParcel, so the whole subtree under this
     * reply is written and rebuilt with it.
     */
    List<ForumReply> subForumReplyList;

    public List<ForumReply> getSubForumReplyList() {
        return subForumReplyList;
    }

    public void setSubForumReplyList(List<ForumReply> subForumReplyList) {
        this.subForumReplyList = subForumReplyList;
    }

    /**
     * The accessors for isComplained, isItemMore and isEnd drop the is prefix of the field, for
     * example isComplained() and setComplained().
     */
    private boolean isComplained;

    public boolean isComplained() {
        return isComplained;
    }

    public void setComplained(boolean complained) {
        isComplained = complained;
    }

    private boolean isItemMore;

    public boolean isItemMore() {
        return isItemMore;
    }

    public void setItemMore(boolean itemMore) {
        isItemMore = itemMore;
    }

    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.topicId);
        dest.writeLong(this.partyId);
        dest.writeString(this.content);
        dest.writeLong(this.parentId);
        dest.writeLong(this.toPartyId);
        // Booleans go out as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.defriend ? (byte) 1 : (byte) 0);
        // writeParcelable records the object's class along with it, so the constructor passes
        // PartyUser's class loader to resolve it when reading.
        dest.writeParcelable(this.partyMember, flags);
        dest.writeParcelable(this.toPartyMember, flags);
        dest.writeList(this.subForumReplyList);
        dest.writeByte(this.isComplained ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isItemMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
        // The inherited BaseData fields follow this class's own fields. A field added to either
        // class needs a matching write here and a read at the same position in the constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Creates an instance outside Parcel with every field at its default: 0, false or null.
     */
    public ForumReply() {
    }

    protected ForumReply(Parcel in) {
        this.topicId = in.readLong();
        this.partyId = in.readLong();
        this.content = in.readString();
        this.parentId = in.readLong();
        this.toPartyId = in.readLong();
        this.defriend = in.readByte() != 0;
        this.partyMember = in.readParcelable(PartyUser.class.getClassLoader());
        this.toPartyMember = in.readParcelable(PartyUser.class.getClassLoader());
        // readList fills a list it is given, so a new ArrayList is created first; after
        // unparcelling the field is a new list owned by this object.
        this.subForumReplyList = new ArrayList<ForumReply>();
        in.readList(this.subForumReplyList, ForumReply.class.getClassLoader());
        this.isComplained = in.readByte() != 0;
        this.isItemMore = in.readByte() != 0;
        this.isEnd = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<ForumReply> CREATOR = new Parcelable.Creator<ForumReply>() {
        @Override
        public ForumReply createFromParcel(Parcel source) {
            return new ForumReply(source);
        }

        @Override
        public ForumReply[] newArray(int size) {
            return new ForumReply[size];
        }
    };
}
