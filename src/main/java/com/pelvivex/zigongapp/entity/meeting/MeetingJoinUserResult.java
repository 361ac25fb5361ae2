/*
 * Wraps one MeetingJoinUserInfo under a field named MeetingJoinUser with a capital M. toString
 * delegates to the wrapped object's toString.
 */
package com.pelvivex.zigongapp.entity.meeting;

/**
 * 会议参与人结果
 */
public class MeetingJoinUserResult {
	private MeetingJoinUserInfo MeetingJoinUser;

	@Override
	public String toString() {
		return "MeetingJoinUserResult{" +
				"MeetingJoinUser=" + MeetingJoinUser +
				'}';
	}

	public MeetingJoinUserInfo getMeetingJoinUser() {
		return MeetingJoinUser;
	}

	public void setMeetingJoinUser(MeetingJoinUserInfo meetingJoinUser) {
		MeetingJoinUser = meetingJoinUser;
	}
}
