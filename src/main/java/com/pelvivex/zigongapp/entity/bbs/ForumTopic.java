/*
 * Holds one forum topic: department, category, text, last-reply data, author, images and state
 * flags such as sticky, essence, liked and complained. Android can move it through Parcel. The
 * common BaseData fields arrive through ForumCommon and are written after the topic's own fields.
 * writeToParcel and the protected Parcel constructor must stay in step, with the same fields,
 * order and types, or all later values shift. CREATOR rebuilds instances through that constructor.
 * The class also declares public String constants: one key, three type codes and two essence
 * codes.
 */
package com.pelvivex.zigongapp.entity.bbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.PartyUser;

import java.util.List;

public class ForumTopic extends ForumCommon implements Parcelable{
    private long deptId;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    /**
     * categoryId is a String, unlike the long ids around it, and is parcelled with writeString and
     * readString.
     */
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private long lastReplyTime;

    public long getLastReplyTime() {
        return lastReplyTime;
    }

    public void setLastReplyTime(long lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    private long lastReplyPartyId;

    public long getLastReplyPartyId() {
        return lastReplyPartyId;
    }

    public void setLastReplyPartyId(long lastReplyPartyId) {
        this.lastReplyPartyId = lastReplyPartyId;
    }

    private boolean useNickName;

    public boolean isUseNickName() {
        return useNickName;
    }

    public void setUseNickName(boolean useNickName) {
        this.useNickName = useNickName;
    }

    private boolean defriend;

    public boolean isDefriend() {
        return defriend;
    }

    public void setDefriend(boolean defriend) {
        this.defriend = defriend;
    }

    /**
     * essence is a boolean and travels through the parcel as a single byte.
     */
    private boolean essence ;

    public boolean isEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    private PartyUser partyMember;

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    /**
     * forumImageList goes through writeTypedList and createTypedArrayList(ForumImage.CREATOR),
     * which record no class name per element. Every element must therefore be a ForumImage, and
     * both sides must keep using this pair.
     */
    private List<ForumImage> forumImageList;

    public List<ForumImage> getForumImageList() {
        return forumImageList;
    }

    public void setForumImageList(List<ForumImage> forumImageList) {
        this.forumImageList = forumImageList;
    }

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private boolean isLiked;

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    private boolean isComplained;

    public boolean isComplained() {
        return isComplained;
    }

    public void setComplained(boolean complained) {
        isComplained = complained;
    }

    /**
     * replyCount is an int, written with writeInt and read with readInt; changing its type means
     * changing both calls.
     */
    private int replyCount;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    private boolean sticky;

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<ForumTopic> CREATOR = new Creator<ForumTopic>() {
        @Override
        public ForumTopic createFromParcel(Parcel in) {
            return new ForumTopic(in);
        }

        @Override
        public ForumTopic[] newArray(int size) {
            return new ForumTopic[size];
        }
    };

    /**
     * These are compile-time String constants, so their values are copied into the code that uses
     * them; a changed value needs that code recompiled.
     */
    public static final String KEY_TYPE_QA_OWNER = "key_type_qa_owner";

    public static final String TYPE_QA = "1";

    public static final String TYPE_CIRCLE = "2";

    public static final String TYPE_BRANCH_WORK = "3";

    public static final String ESSENCE_NONE = "0";

    public static final String ESSENCE = "1";

    /**
     * Public no-arg constructor for building a topic outside Parcel, with fields at their
     * defaults.
     */
    public ForumTopic() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the constructor: the topic's own fields first,
        // then the inherited ones.
        dest.writeLong(this.deptId);
        dest.writeString(this.categoryId);
        dest.writeString(this.content);
        dest.writeLong(this.lastReplyTime);
        dest.writeLong(this.lastReplyPartyId);
        // Each boolean becomes one byte. For example, sticky set to true writes 1, and the
        // constructor reads back 1 != 0 as true.
        dest.writeByte(this.useNickName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defriend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.essence ? (byte) 1 : (byte) 0);
        // writeParcelable stores the object's class with it, which is why the constructor reads
        // partyMember with PartyUser's class loader.
        dest.writeParcelable(this.partyMember, flags);
        dest.writeTypedList(this.forumImageList);
        dest.writeString(this.categoryName);
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isComplained ? (byte) 1 : (byte) 0);
        dest.writeInt(this.replyCount);
        dest.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        // Inherited fields from BaseData start here; their count and order must match the reads
        // after replyCount and sticky in the constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same sequence writeToParcel writes; CREATOR is its only caller in the code shown.
     */
    protected ForumTopic(Parcel in) {
        this.deptId = in.readLong();
        this.categoryId = in.readString();
        this.content = in.readString();
        this.lastReplyTime = in.readLong();
        this.lastReplyPartyId = in.readLong();
        this.useNickName = in.readByte() != 0;
        this.defriend = in.readByte() != 0;
        this.essence = in.readByte() != 0;
        this.partyMember = in.readParcelable(PartyUser.class.getClassLoader());
        // createTypedArrayList builds a new list from ForumImage.CREATOR, so the field does not
        // share the list that was written.
        this.forumImageList = in.createTypedArrayList(ForumImage.CREATOR);
        this.categoryName = in.readString();
        this.isLiked = in.readByte() != 0;
        this.isComplained = in.readByte() != 0;
        this.replyCount = in.readInt();
        this.sticky = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }
}
