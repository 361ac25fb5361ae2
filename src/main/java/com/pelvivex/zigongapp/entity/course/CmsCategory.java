/*
 * Holds one category record and makes it Parcelable so it can pass between Android components:
 * writeToParcel flattens its six own fields and then seven inherited fields, and CREATOR rebuilds
 * an instance through the protected Parcel constructor.
 */
package com.pelvivex.zigongapp.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * CMS category: a video course, a teacher category or a course tag. Parcelable for the video
 * detail screen. allDuration (seconds) and allHits come as strings.
 */
public class CmsCategory extends BaseData implements Parcelable {
    //    分类编码
    private String code;
    //    名称
    private String name;
    //    封面
    private String imageUrl;
    //    总时长（秒）
    private String allDuration;
    //    总播放次数
    private String allHits;
    //    集数
    private int episodes;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Kept as a string; nothing here parses it to a number, so conversion and any format error are
     * left to the caller.
     */
    public String getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(String allDuration) {
        this.allDuration = allDuration;
    }

    public String getAllHits() {
        return allHits;
    }

    public void setAllHits(String allHits) {
        this.allHits = allHits;
    }

    public int getEpisodes() {
        return episodes;
    }

    public void setEpisodes(int episodes) {
        this.episodes = episodes;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.allDuration);
        dest.writeString(this.allHits);
        dest.writeInt(this.episodes);
        // These inherited fields are accessed directly, so BaseData has to keep them visible to
        // subclasses.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // A boolean goes as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one; it
     * leaves every field at its default.
     */
    public CmsCategory() {
    }

    /**
     * Reads values in exactly the write order; a field added to one side only shifts every later
     * value into the wrong field.
     */
    protected CmsCategory(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.allDuration = in.readString();
        this.allHits = in.readString();
        this.episodes = in.readInt();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Parcelable.Creator<CmsCategory> CREATOR = new Parcelable.Creator<CmsCategory>() {
        @Override
        public CmsCategory createFromParcel(Parcel source) {
            return new CmsCategory(source);
        }

        @Override
        public CmsCategory[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new CmsCategory[size];
        }
    };
}
