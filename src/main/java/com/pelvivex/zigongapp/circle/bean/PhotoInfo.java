/*
 * Holds one image of a post: its path, pixel size, owning post id and whether the slot is the
 * upload button. It travels between Android components as a Parcelable. CREATOR rebuilds an object
 * through the Parcel constructor, which reads back exactly the fields writeToParcel wrote, in the
 * same order, including those inherited from BaseData.
 */
package com.pelvivex.zigongapp.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class PhotoInfo extends BaseData implements Parcelable {

    public String imagePath;
    public boolean isUploadBtn;//是否为上传按钮
    public int width;
    public int height;

    public long momentId;

    public PhotoInfo() {
    }

    /**
     * 复制对象数据
     */
    public PhotoInfo(PhotoInfo info) {
        // Copies only the image path, size and upload-button flag; momentId and the fields
        // inherited from BaseData keep their default values in the copy.
        this.imagePath = info.imagePath;
        this.width = info.width;
        this.height = info.height;
        this.isUploadBtn = info.isUploadBtn;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isUploadBtn() {
        return isUploadBtn;
    }

    public void setUploadBtn(boolean uploadBtn) {
        isUploadBtn = uploadBtn;
    }

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order: any field added, removed or moved here must change the
        // same way in PhotoInfo(Parcel), or every later read takes the wrong value.
        dest.writeString(this.imagePath);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isUploadBtn ? (byte) 1 : (byte) 0);
        dest.writeLong(this.momentId);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected PhotoInfo(Parcel in) {
        this.imagePath = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.isUploadBtn = in.readByte() != 0;
        this.momentId = in.readLong();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
