/*
 * Carries the attendance record for one activity: the activity id, the user ids of its recorder
 * and host, and one list of user ids for each outcome (attended, absent, late, and three kinds of
 * leave). It holds no logic; callers fill it through the setters and read it back through the
 * getters.
 */
package com.pelvivex.zigongapp.entity.activities;

import java.util.ArrayList;

/**
 * 活动参加信息数据
 */
public class ActJoinInfo {

    /**
     * The ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long actId;
    private long recorder;
    private long host;
    /**
     * Each list is null until set, and each setter keeps the caller's list object itself, so later
     * edits by either side are seen by both. Nothing here stops one user id from appearing in
     * several lists.
     */
    private ArrayList<Long> participants;
    private ArrayList<Long> absentUser;
    private ArrayList<Long> lateUser;
    private ArrayList<Long> sickLeaveUser;
    private ArrayList<Long> publicLeaveUser;
    private ArrayList<Long> compassionateLeaveUser;

    public ArrayList<Long> getAbsentUser() {
        return absentUser;
    }

    public void setAbsentUser(ArrayList<Long> absentUser) {
        this.absentUser = absentUser;
    }

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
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
}
