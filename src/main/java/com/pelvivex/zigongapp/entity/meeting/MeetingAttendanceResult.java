/*
 * Wraps one MeetingAttendance under the meetingAttendanceDetail field. It stays null until the
 * setter is called.
 */
package com.pelvivex.zigongapp.entity.meeting;

/**
 * 会议签到 详情
 */
public class MeetingAttendanceResult {
	private MeetingAttendance meetingAttendanceDetail;

	public MeetingAttendance getMeetingAttendanceDetail() {
		return meetingAttendanceDetail;
	}

	public void setMeetingAttendanceDetail(MeetingAttendance meetingAttendanceDetail) {
		this.meetingAttendanceDetail = meetingAttendanceDetail;
	}
}
