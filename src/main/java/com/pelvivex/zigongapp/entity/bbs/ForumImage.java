package com.pelvivex.zigongapp.entity.bbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Image of a forum topic. Parcelable because ForumTopic parcels its image list as a typed list.
 */
public class ForumImage extends BaseData implements Parcelable {
    //    图片地址
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public ForumImage() {
    }

    protected ForumImage(Parcel in) {
        this.imagePath = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ForumImage> CREATOR = new Parcelable.Creator<ForumImage>() {
        @Override
        public ForumImage createFromParcel(Parcel source) {
            return new ForumImage(source);
        }

        @Override
        public ForumImage[] newArray(int size) {
            return new ForumImage[size];
        }
    };
}
