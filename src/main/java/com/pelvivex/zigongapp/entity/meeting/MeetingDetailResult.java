/*
 * Wraps one PartyMeeting in a package-private field with public accessors.
 */
package com.pelvivex.zigongapp.entity.meeting;

/**
 * 会议详细结果
 */
public class MeetingDetailResult {
	PartyMeeting meeting;

	public PartyMeeting getMeeting() {
		return meeting;
	}

	public void setMeeting(PartyMeeting meeting) {
		this.meeting = meeting;
	}
}
