/*
 * Holds one party announcement (title, HTML content, type, issuing organisation and read state) on
 * top of BaseData's common fields, and flattens all of them into a Parcel so it can be passed
 * whole. writeToParcel and the Parcel constructor must keep the same order and types, and CREATOR
 * connects the framework to that constructor.
 */
package com.pelvivex.zigongapp.entity.annoucement;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Party announcement. Parcelable for the detail screen. type is 1 to 3 (label in
 * AnnouncementAdapter.type); content is HTML; isRead is "1" once read.
 */
public class PartyAnnouncement extends BaseData implements Parcelable {
    //    标题
    private String title;
    //    内容（HTML）
    private String content;
    //    公告类型
    private int type;
    //    发布组织
    private String deptName;
    //    是否已读 "1"
    private String isRead;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * The read state is a String, so a check must compare text; null and any text other than "1"
     * both differ from the read value.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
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
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.deptName);
        dest.writeString(this.isRead);
        // The BaseData fields follow: id, the two user fields and the two dates each go out with
        // writeLong and come back with readLong.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        // Both booleans go out as a single byte, 1 or 0, and the constructor maps any nonzero byte
        // back to true.
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public PartyAnnouncement() {
    }

    protected PartyAnnouncement(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
        this.deptName = in.readString();
        this.isRead = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Looked up by the name CREATOR when an announcement is read from a Parcel, such as an Intent
     * extra.
     */
    public static final Parcelable.Creator<PartyAnnouncement> CREATOR = new Parcelable.Creator<PartyAnnouncement>() {
        @Override
        public PartyAnnouncement createFromParcel(Parcel source) {
            return new PartyAnnouncement(source);
        }

        @Override
        public PartyAnnouncement[] newArray(int size) {
            return new PartyAnnouncement[size];
        }
    };
}
