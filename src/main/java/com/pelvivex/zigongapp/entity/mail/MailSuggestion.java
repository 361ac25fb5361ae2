/*
 * Models one suggestion posted to the mailbox, adding title, content, department and user fields
 * to those inherited from BaseData. It is Parcelable, so Android can pass it between components.
 * writeToParcel and the Parcel constructor write and read the same thirteen values in the same
 * order. A new field must go in at the same position in both.
 */
package com.pelvivex.zigongapp.entity.mail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 信箱投递意见
 */
public class MailSuggestion extends BaseData implements Parcelable {

	/**
	 * Writes the six own fields first, then the inherited id and audit longs, then the two flags.
	 * A Parcel stores no field names, so this order is the only contract with the reading
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.suggestionTitle);
		dest.writeString(this.suggestionContent);
		dest.writeLong(this.deptId);
		dest.writeString(this.deptName);
		dest.writeString(this.publishUser);
		dest.writeString(this.replyUser);
		dest.writeLong(this.id);
		dest.writeLong(this.createBy);
		dest.writeLong(this.createDate);
		dest.writeLong(this.updateBy);
		dest.writeLong(this.updateDate);
		// Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as true
		// for any nonzero byte.
		dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
	}

	public MailSuggestion() {
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. One swapped or missing read
	 * would shift every later value into the wrong field.
	 */
	protected MailSuggestion(Parcel in) {
		this.suggestionTitle = in.readString();
		this.suggestionContent = in.readString();
		this.deptId = in.readLong();
		this.deptName = in.readString();
		this.publishUser = in.readString();
		this.replyUser = in.readString();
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
	 * Android uses this factory to rebuild single instances and arrays from a Parcel. It delegates
	 * to the protected constructor.
	 */
	public static final Parcelable.Creator<MailSuggestion> CREATOR = new Parcelable.Creator<MailSuggestion>() {
		@Override
		public MailSuggestion createFromParcel(Parcel source) {
			return new MailSuggestion(source);
		}

		@Override
		public MailSuggestion[] newArray(int size) {
			return new MailSuggestion[size];
		}
	};

	public String getSuggestionTitle() {
		return suggestionTitle;
	}

	public void setSuggestionTitle(String suggestionTitle) {
		this.suggestionTitle = suggestionTitle;
	}

	public String getSuggestionContent() {
		return suggestionContent;
	}

	public void setSuggestionContent(String suggestionContent) {
		this.suggestionContent = suggestionContent;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getPublishUser() {
		return publishUser;
	}

	public void setPublishUser(String publishUser) {
		this.publishUser = publishUser;
	}

	public String getReplyUser() {
		return replyUser;
	}

	public void setReplyUser(String replyUser) {
		this.replyUser = replyUser;
	}

	private String suggestionTitle; // 意见标题
	private String suggestionContent; // 意见内容
	private long deptId; // 部门ID
	private String deptName; // 部门名称
	private String publishUser; // 发布人
	private String replyUser; // 回复人
}
