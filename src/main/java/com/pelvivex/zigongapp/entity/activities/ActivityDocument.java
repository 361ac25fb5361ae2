/*
 * Describes one attachment of an activity: name, suffix, int type code, relative and absolute
 * path, duration and type string, plus an upload-button flag. It can be built empty, from a
 * PhotoInfo that supplies only the relative path, or from a Parcel. writeToParcel and the Parcel
 * constructor move its own fields and the record fields inherited from BaseData in one fixed
 * order. CREATOR is how the Android framework reaches that constructor.
 */
package com.pelvivex.zigongapp.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.circle.bean.PhotoInfo;
import com.pelvivex.zigongapp.entity.BaseData;

public class ActivityDocument extends BaseData implements Parcelable {
    /**
     * 活动id
     */
    private long activitiesId;

    /**
     * 附件名称
     */
    private String attachmentName;

    /**
     * 附件后缀
     */
    private String attachmentSuffix;

    /**
     * 附件类型
     */
    private int attachmentType;

    /**
     * 附件路径
     */
    private String attachmentRelativePath;

    private String attachmentAbsolutePath;

    /**
     * 时长
     */
    private String duration;

    /**
     * 类型
     */
    private String type;

    /**
     * Defaults to false and travels through the parcel as a single byte.
     */
    private boolean isUploadBtn;

    /**
     * Copies only imagePath into attachmentRelativePath, and every other field keeps its default
     * of 0, null or false. A null photoInfo throws NullPointerException.
     */
    public ActivityDocument(PhotoInfo photoInfo) {
        this.attachmentRelativePath = photoInfo.imagePath;
    }

    public ActivityDocument() {
    }

    public long getActivitiesId() {
        return activitiesId;
    }

    public void setActivitiesId(long activitiesId) {
        this.activitiesId = activitiesId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentSuffix() {
        return attachmentSuffix;
    }

    public void setAttachmentSuffix(String attachmentSuffix) {
        this.attachmentSuffix = attachmentSuffix;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getAttachmentRelativePath() {
        return attachmentRelativePath;
    }

    public void setAttachmentRelativePath(String attachmentRelativePath) {
        this.attachmentRelativePath = attachmentRelativePath;
    }

    public String getAttachmentAbsolutePath() {
        return attachmentAbsolutePath;
    }

    public void setAttachmentAbsolutePath(String attachmentAbsolutePath) {
        this.attachmentAbsolutePath = attachmentAbsolutePath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public boolean isUploadBtn() {
        return isUploadBtn;
    }

    public void setUploadBtn(boolean uploadBtn) {
        isUploadBtn = uploadBtn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the wire format. The Parcel constructor must read the same
        // types in exactly this order, so a new field goes into the same position in both;
        // otherwise every later value is read misaligned.
        dest.writeLong(this.activitiesId);
        dest.writeString(this.attachmentName);
        dest.writeString(this.attachmentSuffix);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.attachmentRelativePath);
        dest.writeString(this.attachmentAbsolutePath);
        dest.writeString(this.duration);
        dest.writeString(this.type);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isUploadBtn ? (byte) 1 : (byte) 0);
        // The inherited record fields follow the document's own fields. They are written as
        // primitive longs and bytes, so they cannot carry null.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected ActivityDocument(Parcel in) {
        this.activitiesId = in.readLong();
        this.attachmentName = in.readString();
        this.attachmentSuffix = in.readString();
        this.attachmentType = in.readInt();
        this.attachmentRelativePath = in.readString();
        this.attachmentAbsolutePath = in.readString();
        this.duration = in.readString();
        this.type = in.readString();
        // Any non-zero byte reads as true, so the 1/0 encoding round-trips.
        this.isUploadBtn = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ActivityDocument> CREATOR = new Parcelable.Creator<ActivityDocument>() {
        @Override
        public ActivityDocument createFromParcel(Parcel source) {
            return new ActivityDocument(source);
        }

        @Override
        public ActivityDocument[] newArray(int size) {
            // The array starts with all slots null; the framework fills it with createFromParcel
            // results.
            return new ActivityDocument[size];
        }
    };
}
