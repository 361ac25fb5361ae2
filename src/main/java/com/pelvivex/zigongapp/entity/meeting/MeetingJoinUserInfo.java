/*
 * Bundles a meeting's participant users with separate join and leave counts. It is Parcelable so
 * Android components can pass it along. The counts are set on their own and are not computed from
 * the list.
 */
package com.pelvivex.zigongapp.entity.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;

import java.util.List;

/**
 * 会议参与人信息
 */
public class MeetingJoinUserInfo implements Parcelable{
	private List<ActivityPojoUser> meetingPojoUsers;
	private int joinCount;
	private int leaveCount;

	/**
	 * Prints the list through the list's own toString, so each element's toString shows up here.
	 */
	@Override
	public String toString() {
		return "MeetingJoinUserInfo{" +
				"meetingPojoUsers=" + meetingPojoUsers +
				", joinCount=" + joinCount +
				", leaveCount=" + leaveCount +
				'}';
	}

	public List<ActivityPojoUser> getMeetingPojoUsers() {
		return meetingPojoUsers;
	}

	public void setMeetingPojoUsers(List<ActivityPojoUser> meetingPojoUsers) {
		this.meetingPojoUsers = meetingPojoUsers;
	}

	public int getJoinCount() {
		return joinCount;
	}

	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	public int getLeaveCount() {
		return leaveCount;
	}

	public void setLeaveCount(int leaveCount) {
		this.leaveCount = leaveCount;
	}

	/**
	 * Writes the user list with writeTypedList, which also records a null list, then the two
	 * counts in the order the constructor reads them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.meetingPojoUsers);
		dest.writeInt(this.joinCount);
		dest.writeInt(this.leaveCount);
	}

	public MeetingJoinUserInfo() {
	}

	/**
	 * Rebuilds the list through ActivityPojoUser.CREATOR, so that class must stay Parcelable with
	 * a matching write order. A null list written out comes back as null.
	 */
	protected MeetingJoinUserInfo(Parcel in) {
		this.meetingPojoUsers = in.createTypedArrayList(ActivityPojoUser.CREATOR);
		this.joinCount = in.readInt();
		this.leaveCount = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MeetingJoinUserInfo> CREATOR = new Parcelable.Creator<MeetingJoinUserInfo>() {
		@Override
		public MeetingJoinUserInfo createFromParcel(Parcel source) {
			return new MeetingJoinUserInfo(source);
		}

		@Override
		public MeetingJoinUserInfo[] newArray(int size) {
			return new MeetingJoinUserInfo[size];
		}
	};
}
