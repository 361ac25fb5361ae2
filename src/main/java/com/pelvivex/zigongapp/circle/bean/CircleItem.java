/*
 * Models one circle moment: its text, type code, publishing department, link, image and video
 * data, and its lists of likes and comments, together with its author and a local expand flag. It
 * extends BaseData, and it writes that class's id, audit and flag fields into a Parcel as well, so
 * a whole item can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle exactly the same fields in the same order, and CREATOR links the two. hasFavort,
 * hasComment and getCurUserFavortId work out the like and comment state from the lists.
 */
package com.pelvivex.zigongapp.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;
import com.pelvivex.zigongapp.entity.PartyUser;

import java.util.List;

public class CircleItem extends BaseData implements Parcelable {

    //对应json的type的数据申明
    public static final String TYPE_URL = "1";
    public static final String TYPE_IMG = "2";
    public static final String TYPE_VIDEO = "3";
    public static final String TYPE_TITLE = "4";
    public static final String TYPE_MORE = "5";

    private long deptId;
    private String content;//文字
    private String createTime;
    /**
     * Holds one of the TYPE_ constant strings. It is compared as a String, so "2" matches TYPE_IMG
     * but the integer 2 never would.
     */
    private String type;//该动态数据类型：1 链接（普通文字、图片），2 图片，3 视频   4带标题的链接 5 更多
    private String publishDeptName;
    private boolean followed;
    private boolean liked;//是否点了赞
    private String linkImg;//公众号链接分享的文章的图片的地址（type = 1）
    private String linkTitle;//公众号链接分享的文章的标题（type = 1）
    private List<PhotoInfo> branchMomentImages;//图片
    private List<FavortItem> branchMomentLikes;//点赞列表
    private List<CommentItem> branchMomentComments;//评论列表
    private PartyUser partyMember;
    private String videoUrl;//视频地址（type = 3）
    private String videoImgUrl;//视频缩略图地址（type = 3）

    /**
     * Tracks whether the full text is shown. It is not one of the documented server fields, yet it
     * is parcelled, so the state survives being passed along.
     */
    private boolean isExpand;//是否展开全文

    private boolean essence;  //是否为“精”
    private boolean sticky;   //是否为“置顶”

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The static getters return the constants unchanged. Only the first three types have getters;
     * TYPE_TITLE and TYPE_MORE are read as fields.
     */
    public static String getTypeUrl() {
        return TYPE_URL;
    }

    public static String getTypeImg() {
        return TYPE_IMG;
    }

    public static String getTypeVideo() {
        return TYPE_VIDEO;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublishDeptName() {
        return publishDeptName;
    }

    public void setPublishDeptName(String publishDeptName) {
        this.publishDeptName = publishDeptName;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public List<PhotoInfo> getBranchMomentImages() {
        return branchMomentImages;
    }

    public void setBranchMomentImages(List<PhotoInfo> branchMomentImages) {
        this.branchMomentImages = branchMomentImages;
    }

    public List<FavortItem> getBranchMomentLikes() {
        return branchMomentLikes;
    }

    public void setBranchMomentLikes(List<FavortItem> branchMomentLikes) {
        this.branchMomentLikes = branchMomentLikes;
    }

    public List<CommentItem> getBranchMomentComments() {
        return branchMomentComments;
    }

    public void setBranchMomentComments(List<CommentItem> branchMomentComments) {
        this.branchMomentComments = branchMomentComments;
    }

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * A null list and an empty list both count as having no likes.
     */
    public boolean hasFavort() {
        return branchMomentLikes != null && branchMomentLikes.size() > 0;
    }

    public boolean hasComment() {
        return branchMomentComments != null && branchMomentComments.size() > 0;
    }

    //得到当前用户所点赞Id
    public long getCurUserFavortId(long userId) {
        // Returns 0 both for "no like by this user" and for invalid input. For example, with
        // userId 42 and likes from members 7 and 42 whose like ids are 100 and 101, the result is
        // 101; with userId 0 or no likes it is 0, and the list is not scanned.
        if (userId <= 0 || !hasFavort()) {
            return 0;
        }

        // The first matching like wins if a user appears more than once. Every like must carry a
        // non-null partyMember, otherwise the id lookup throws.
        for (FavortItem item : branchMomentLikes) {
            if (userId == item.getPartyMember().getId()) {
                return item.getId();
            }
        }
        return 0;
    }

    public boolean isEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * No-argument constructor. This class's fields stay at Java defaults and the lists stay null
     * until the setters fill them.
     */
    public CircleItem() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor below. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the item.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.deptId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.type);
        dest.writeString(this.publishDeptName);
        // Booleans are stored as one byte each, 1 or 0, and read back as "not 0".
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeString(this.linkImg);
        dest.writeString(this.linkTitle);
        // writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
        // marker back into null, so null lists stay null instead of becoming empty.
        dest.writeTypedList(this.branchMomentImages);
        dest.writeTypedList(this.branchMomentLikes);
        dest.writeTypedList(this.branchMomentComments);
        // writeParcelable writes a null marker when partyMember is null, and readParcelable then
        // returns null.
        dest.writeParcelable(this.partyMember, flags);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoImgUrl);
        dest.writeByte(this.essence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        // The inherited BaseData fields are written last, after the fields of this class.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each element type's
     * CREATOR rebuilds the lists.
     */
    protected CircleItem(Parcel in) {
        this.deptId = in.readLong();
        this.content = in.readString();
        this.createTime = in.readString();
        this.type = in.readString();
        this.publishDeptName = in.readString();
        this.followed = in.readByte() != 0;
        this.liked = in.readByte() != 0;
        this.linkImg = in.readString();
        this.linkTitle = in.readString();
        this.branchMomentImages = in.createTypedArrayList(PhotoInfo.CREATOR);
        this.branchMomentLikes = in.createTypedArrayList(FavortItem.CREATOR);
        this.branchMomentComments = in.createTypedArrayList(CommentItem.CREATOR);
        // The class loader of PartyUser is needed to find the concrete class named in the parcel.
        this.partyMember = in.readParcelable(PartyUser.class.getClassLoader());
        this.videoUrl = in.readString();
        this.videoImgUrl = in.readString();
        this.essence = in.readByte() != 0;
        this.sticky = in.readByte() != 0;
        this.isExpand = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android calls this creator to rebuild items from a Parcel, for example from Intent extras or
     * a Bundle. newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<CircleItem> CREATOR = new Parcelable.Creator<CircleItem>() {
        @Override
        public CircleItem createFromParcel(Parcel source) {
            return new CircleItem(source);
        }

        @Override
        public CircleItem[] newArray(int size) {
            return new CircleItem[size];
        }
    };
}
