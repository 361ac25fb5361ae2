/*
 * Holds the attendance record of one activity: the people absent, on sick, public or compassionate
 * leave, or late, the floating and attending members, the host, the recorder, and singImages. Each
 * of these is stored as one String rather than a list, and this class neither parses nor checks
 * it. It is a plain bean. Each setter stores its argument as given, null and empty included, and
 * each getter returns it unchanged. Nothing here depends on the order in which the setters are
 * called.
 */
package com.pelvivex.zigongapp.entity.activities;

/**
 *
 * *签到到详细信息
 */
public class AttendanceDetail {
    /**
     * actId is a primitive long, so an instance that was never given one reports 0, never null; 0
     * cannot be told apart from a real id of 0.
     */
    private long actId;
    /**
     * 呼叫用户未参加
     */
    private String absentUser;
    /**
     * 请病假的用户
     */
    private String sickLeaveUser;
    /**
     * 请公假的用户
     */
    private String publicLeaveUser;
    /**
     * 请丧假的用户
     */
    private String compassionateLeaveUser;
    /**
     * 迟到用户
     */
    private String lateUser;
    /**
     * 流动党员及列席党员
     */
    private String flowPartyParticipants;
    /**
     * 主持人
     */
    private String hostName;
    /**
     * 记录人
     */
    private String recorderName;
    /**
     * singImages is kept as one String, like the name fields above, and its accessors pass it
     * through without any change or check.
     */
    private String singImages;

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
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

    public String getSingImages() {
        return singImages;
    }

    public void setSingImages(String singImages) {
        this.singImages = singImages;
    }
}
