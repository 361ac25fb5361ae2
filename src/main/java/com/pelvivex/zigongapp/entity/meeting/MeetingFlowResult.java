/*
 * Wraps a MeetingJoinUserInfo under meetingFlowPartyJoinList. Despite the name, the field holds
 * one object, not a list.
 */
package com.pelvivex.zigongapp.entity.meeting;

public class MeetingFlowResult {
	private MeetingJoinUserInfo meetingFlowPartyJoinList;

	public MeetingJoinUserInfo getMeetingFlowPartyJoinList() {
		return meetingFlowPartyJoinList;
	}

	public void setMeetingFlowPartyJoinList(MeetingJoinUserInfo meetingFlowPartyJoinList) {
		this.meetingFlowPartyJoinList = meetingFlowPartyJoinList;
	}
}
