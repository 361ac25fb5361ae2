/*
 * Carries three int counts: meetings, partyNum and activities, each exposed through a plain getter
 * and setter. Any count never set reads as 0, not null.
 */
package com.pelvivex.zigongapp.entity.map;

/**
 * 活动统计结果
 */
public class CountResult {
	private int meetingNum; // 会议数量
	private int partyNum;
	private int activityNum; // 活动数量

	public int getMeetingNum() {
		return meetingNum;
	}

	public void setMeetingNum(int meetingNum) {
		this.meetingNum = meetingNum;
	}

	public int getPartyNum() {
		return partyNum;
	}

	public void setPartyNum(int partyNum) {
		this.partyNum = partyNum;
	}

	public int getActivityNum() {
		return activityNum;
	}

	public void setActivityNum(int activityNum) {
		this.activityNum = activityNum;
	}
}
