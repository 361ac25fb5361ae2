/*
 * Wraps one MeetingList under a field named PageInfo with a capital P.
 */
package com.pelvivex.zigongapp.entity.meeting;

/**
 * 会议结果
 */
public class MeetingResult {
	private MeetingList PageInfo;

	public MeetingList getPageInfo() {
		return PageInfo;
	}

	public void setPageInfo(MeetingList pageInfo) {
		PageInfo = pageInfo;
	}
}
