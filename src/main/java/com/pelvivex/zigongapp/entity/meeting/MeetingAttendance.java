/*
 * Holds attendance details for one meeting: the meeting ID as a long, and each attendance group,
 * role and signature image location as one String. MeetingJoinInfo keeps groups as lists of Long,
 * but here every group is a single String, and this class does no parsing or formatting of it.
 * Unset strings are null.
 */
package com.pelvivex.zigongapp.entity.meeting;

/**
 * 会议签到 详情数据
 */
public class MeetingAttendance {
	/**
	 * A primitive long, so it reads 0 rather than null when never set.
	 */
	private long meetingId; //会议ID
	/**
	 * Each leave, absence and lateness group is one String per group, not a list.
	 */
	private String absentUser; // 缺席用户
	private String sickLeaveUser; // 因病请假用户
	private String publicLeaveUser; // 公假用户
	private String compassionateLeaveUser; // 事假用户
	private String lateUser; // 迟到用户
	private String flowPartyParticipants; // 流党参会人
	private String hostName; //主持人
	private String recorderName; //记录人
	private String lecturer; //演讲者
	/**
	 * The field and its accessors use the singImages spelling, and any rename has to change all
	 * three together.
	 */
	private String singImages;//签名图片地址

	public long getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(long meetingId) {
		this.meetingId = meetingId;
	}

	public String getAbsentUser() {
		return absentUser;
	}

	public void setAbsentUser(String absentUser) {
		this.absentUser = absentUser;
	}

	public String getSickLeaveUser() {
		return sickLeaveUser;
	}

	public void setSickLeaveUser(String sickLeaveUser) {
		this.sickLeaveUser = sickLeaveUser;
	}

	public String getPublicLeaveUser() {
		return publicLeaveUser;
	}

	public void setPublicLeaveUser(String publicLeaveUser) {
		this.publicLeaveUser = publicLeaveUser;
	}

	public String getCompassionateLeaveUser() {
		return compassionateLeaveUser;
	}

	public void setCompassionateLeaveUser(String compassionateLeaveUser) {
		this.compassionateLeaveUser = compassionateLeaveUser;
	}

	public String getLateUser() {
		return lateUser;
	}

	public void setLateUser(String lateUser) {
		this.lateUser = lateUser;
	}

	public String getFlowPartyParticipants() {
		return flowPartyParticipants;
	}

	public void setFlowPartyParticipants(String flowPartyParticipants) {
		this.flowPartyParticipants = flowPartyParticipants;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getRecorderName() {
		return recorderName;
	}

	public void setRecorderName(String recorderName) {
		this.recorderName = recorderName;
	}

	public String getLecturer() {
		return lecturer;
	}

	public void setLecturer(String lecturer) {
		this.lecturer = lecturer;
	}

	public String getSingImages() {
		return singImages;
	}

	public void setSingImages(String singImages) {
		this.singImages = singImages;
	}
}
