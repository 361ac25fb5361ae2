/*
 * Holds a photo title and address and makes the record Parcelable: writeToParcel flattens the two
 * own strings and then seven inherited BaseData fields, and CREATOR rebuilds it through the
 * protected Parcel constructor, which reads them back in the same sequence.
 */
package com.pelvivex.zigongapp.entity.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Photo of a training record. Parcelable: a list of them travels as a parcelable extra.
 */
public class FarmerPhoto extends BaseData implements Parcelable {
    //    图片标题
    private String photoTitle;
    //    图片地址
    private String photoUrl;

    public String getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoTitle);
        dest.writeString(this.photoUrl);
        // Inherited fields are written directly, so BaseData has to keep them non-private.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Booleans travel as a single byte, 1 or 0; any non-zero byte reads back as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Required since the Parcel constructor suppresses the implicit default constructor.
     */
    public FarmerPhoto() {
    }

    /**
     * Must mirror the write order field for field; a mismatch silently assigns values to the wrong
     * fields.
     */
    protected FarmerPhoto(Parcel in) {
        this.photoTitle = in.readString();
        this.photoUrl = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name when reading a parcel.
     */
    public static final Parcelable.Creator<FarmerPhoto> CREATOR = new Parcelable.Creator<FarmerPhoto>() {
        @Override
        public FarmerPhoto createFromParcel(Parcel source) {
            return new FarmerPhoto(source);
        }

        @Override
        public FarmerPhoto[] newArray(int size) {
            return new FarmerPhoto[size];
        }
    };
}
