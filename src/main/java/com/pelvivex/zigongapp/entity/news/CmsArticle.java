/*
 * Holds one content article with its counters and the current user's like and collect state, and
 * makes it Parcelable. writeToParcel flattens the twenty-one own fields, local flags included, and
 * then seven inherited BaseData fields. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in the same sequence. The accessors do no checks or
 * conversions, so counts and flags change only when a caller sets them.
 */
package com.pelvivex.zigongapp.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * CMS article (news, branch work, course video). Parcelable for the detail screens. The three
 * *Changed flags are local: the list adapter sets them while the detail screen is open and copies
 * the changed counts back into its row.
 */
public class CmsArticle extends BaseData implements Parcelable {
    //    标题
    private String title;
    //    栏目名称
    private String categoryName;
    //    标签名称
    private String labelName;
    //    来源
    private String source;
    //    摘要
    private String summary;
    //    封面图片，多张以逗号分隔
    private String image;
    //    是否热门
    private int isHot;
    //    视频时长（秒）
    private String duration;
    //    内容；列表的表头/更多行借用它放文字
    private String articleContent;
    //    文章类型；本地 "5" 表头、"6" 查看更多
    private String articleType;
    //    浏览次数
    private int hits;
    //    点赞数
    private int favour;
    //    当前用户是否已点赞
    private int isFavour;
    //    当前用户是否已收藏
    private int isCollect;
    //    收藏数
    private int collect;
    //    评论数
    private int comment;
    //    是否精选 "1"/"0"
    private String essence;
    //    是否置顶 "1"/"0"
    private String sticky;
    //    本地：收藏状态已变
    private boolean collectStatusChanged;
    //    本地：点赞状态已变
    private boolean favourStatusChanged;
    //    本地：浏览数已变
    private boolean hitChanged;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns the whole stored string; nothing is split here, so each caller splits it itself.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Duration is a string, not a number, and it is not parsed here.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    /**
     * Kept as a String, so the local type codes are stored as text rather than ints.
     */
    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    /**
     * Counters such as hits, favour, collect and comment are plain ints with no bounds; the
     * setters accept any value, negatives included.
     */
    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    /**
     * isFavour and isCollect are ints rather than booleans; their value is passed through
     * untouched.
     */
    public int getIsFavour() {
        return isFavour;
    }

    public void setIsFavour(int isFavour) {
        this.isFavour = isFavour;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    /**
     * essence and sticky hold their flags as strings, unlike the int isHot.
     */
    public String getEssence() {
        return essence;
    }

    public void setEssence(String essence) {
        this.essence = essence;
    }

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    /**
     * The change flags are independent of the counts they describe; setting a count never raises
     * its flag, so both have to be set together.
     */
    public boolean isCollectStatusChanged() {
        return collectStatusChanged;
    }

    public void setCollectStatusChanged(boolean collectStatusChanged) {
        this.collectStatusChanged = collectStatusChanged;
    }

    public boolean isFavourStatusChanged() {
        return favourStatusChanged;
    }

    public void setFavourStatusChanged(boolean favourStatusChanged) {
        this.favourStatusChanged = favourStatusChanged;
    }

    public boolean isHitChanged() {
        return hitChanged;
    }

    public void setHitChanged(boolean hitChanged) {
        this.hitChanged = hitChanged;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parcel.
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so missing text fields round-trip as null.
        dest.writeString(this.title);
        dest.writeString(this.categoryName);
        dest.writeString(this.labelName);
        dest.writeString(this.source);
        dest.writeString(this.summary);
        dest.writeString(this.image);
        // Ints and strings interleave in declaration order; the reader must use the matching read
        // call at each position, since a Parcel stores no field names.
        dest.writeInt(this.isHot);
        dest.writeString(this.duration);
        dest.writeString(this.articleContent);
        dest.writeString(this.articleType);
        dest.writeInt(this.hits);
        dest.writeInt(this.favour);
        dest.writeInt(this.isFavour);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.collect);
        dest.writeInt(this.comment);
        dest.writeString(this.essence);
        dest.writeString(this.sticky);
        // The local change flags are parcelled too, so an instance rebuilt from the parcel keeps
        // them.
        dest.writeByte(this.collectStatusChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favourStatusChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hitChanged ? (byte) 1 : (byte) 0);
        // Inherited BaseData fields are written directly, so they must stay visible to this
        // subclass.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean is one byte, 1 for true and 0 for false.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Needed because the Parcel constructor suppresses Java's implicit no-argument constructor;
     * all fields start at their defaults, so flags are false and counts 0.
     */
    public CmsArticle() {
    }

    /**
     * Mirrors the write sequence exactly; inserting a field on only one side makes every later
     * read land in the wrong field.
     */
    protected CmsArticle(Parcel in) {
        this.title = in.readString();
        this.categoryName = in.readString();
        this.labelName = in.readString();
        this.source = in.readString();
        this.summary = in.readString();
        this.image = in.readString();
        this.isHot = in.readInt();
        this.duration = in.readString();
        this.articleContent = in.readString();
        this.articleType = in.readString();
        this.hits = in.readInt();
        this.favour = in.readInt();
        this.isFavour = in.readInt();
        this.isCollect = in.readInt();
        this.collect = in.readInt();
        this.comment = in.readInt();
        this.essence = in.readString();
        this.sticky = in.readString();
        // Any non-zero byte reads back as true.
        this.collectStatusChanged = in.readByte() != 0;
        this.favourStatusChanged = in.readByte() != 0;
        this.hitChanged = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android locates this public static field by name when unparcelling; createFromParcel calls
     * the protected constructor.
     */
    public static final Parcelable.Creator<CmsArticle> CREATOR = new Parcelable.Creator<CmsArticle>() {
        @Override
        public CmsArticle createFromParcel(Parcel source) {
            return new CmsArticle(source);
        }

        @Override
        public CmsArticle[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new CmsArticle[size];
        }
    };
}
