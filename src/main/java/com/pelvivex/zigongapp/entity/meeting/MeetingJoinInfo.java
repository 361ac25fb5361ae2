/*
 * Collects sign-in data for one meeting. The meeting ID, host and recorder are single long values,
 * each attendance group is an ArrayList of Long, and the lecturer is a String. Long fields read 0
 * and list fields read null when unset. Getters return the stored lists themselves, not copies, so
 * changing a returned list changes this object.
 */
package com.pelvivex.zigongapp.entity.meeting;

import java.util.ArrayList;

/**
 * 会议签到信息
 */
public class MeetingJoinInfo {
	private ArrayList<Long> absentUser; //缺席参会人
	private long meetingId; //会议ID
	private ArrayList<Long> compassionateLeaveUser; //事假参会人员
	/**
	 * Host is a single long, unlike the list-valued groups.
	 */
	private long host; //会议主持人
	private ArrayList<Long> lateUser; //迟到参会人员
	/**
	 * Participants sit beside the leave, absence and lateness lists, and nothing in this class
	 * checks for overlap or duplicates between them.
	 */
	private ArrayList<Long> participants; //会议参与人
	private ArrayList<Long> publicLeaveUser; //公假参会人员
	private long recorder; //会议记录人
	private ArrayList<Long> sickLeaveUser; //因病请假参会人员
	/**
	 * The only person field held as a String rather than a long.
	 */
	private String lecturer; //演讲人

	public ArrayList<Long> getAbsentUser() {
		return absentUser;
	}

	public void setAbsentUser(ArrayList<Long> absentUser) {
		this.absentUser = absentUser;
	}

	public long getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(long meetingId) {
		this.meetingId = meetingId;
	}

	public ArrayList<Long> getCompassionateLeaveUser() {
		return compassionateLeaveUser;
	}

	public void setCompassionateLeaveUser(ArrayList<Long> compassionateLeaveUser) {
		this.compassionateLeaveUser = compassionateLeaveUser;
	}

	public long getHost() {
		return host;
	}

	public void setHost(long host) {
		this.host = host;
	}

	public ArrayList<Long> getLateUser() {
		return lateUser;
	}

	public void setLateUser(ArrayList<Long> lateUser) {
		this.lateUser = lateUser;
	}

	public ArrayList<Long> getParticipants() {
		return participants;
	}

	public void setParticipants(ArrayList<Long> participants) {
		this.participants = participants;
	}

	public ArrayList<Long> getPublicLeaveUser() {
		return publicLeaveUser;
	}

	public void setPublicLeaveUser(ArrayList<Long> publicLeaveUser) {
		this.publicLeaveUser = publicLeaveUser;
	}

	public long getRecorder() {
		return recorder;
	}

	public void setRecorder(long recorder) {
		this.recorder = recorder;
	}

	public ArrayList<Long> getSickLeaveUser() {
		return sickLeaveUser;
	}

	public void setSickLeaveUser(ArrayList<Long> sickLeaveUser) {
		this.sickLeaveUser = sickLeaveUser;
	}

	public String getLecturer() {
		return lecturer;
	}

	public void setLecturer(String lecturer) {
		this.lecturer = lecturer;
	}
}
