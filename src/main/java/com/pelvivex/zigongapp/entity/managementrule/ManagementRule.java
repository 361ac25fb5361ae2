/*
 * Models one management rule, adding version, content and title to the BaseData fields. It is
 * Parcelable so Android components can pass it along. Ten values travel through the Parcel, and
 * writeToParcel and the Parcel constructor must keep them in the same order.
 */
package com.pelvivex.zigongapp.entity.managementrule;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 管理规范
 */
public class ManagementRule extends BaseData implements Parcelable {
	private String version; // 版本号
	private String content; // 基本内容
	private String title; // 标题

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Writes the three strings first, then the five inherited longs, then the two flags as single
	 * bytes of 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.version);
		dest.writeString(this.content);
		dest.writeString(this.title);
		dest.writeLong(this.id);
		dest.writeLong(this.createBy);
		dest.writeLong(this.createDate);
		dest.writeLong(this.updateBy);
		dest.writeLong(this.updateDate);
		dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
	}

	public ManagementRule() {
	}

	/**
	 * Reads back in the exact write order. Any reordering here or in writeToParcel puts values
	 * into the wrong fields.
	 */
	protected ManagementRule(Parcel in) {
		this.version = in.readString();
		this.content = in.readString();
		this.title = in.readString();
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
		return 0;
	}

	/**
	 * Creator the platform requires to rebuild instances and arrays. It delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<ManagementRule> CREATOR = new Parcelable.Creator<ManagementRule>() {
		@Override
		public ManagementRule createFromParcel(Parcel source) {
			return new ManagementRule(source);
		}

		@Override
		public ManagementRule[] newArray(int size) {
			return new ManagementRule[size];
		}
	};
}
