/*
 * Groups the data shown on a party branch home page: its position record, its introduction, a
 * photo list, a member list and a count of activists. Each value is held as the caller sets it and
 * is returned unchanged.
 */
package com.pelvivex.zigongapp.entity.branch;

import com.pelvivex.zigongapp.entity.PartyUser;

import java.util.ArrayList;

/**
 * 党支部首页信息
 */

public class BranchResult {

    private DeptPosition deptPosition;//简介
    private DeptIntroduction deptIntroduction;//党支部信息
    private ArrayList<BranchPhoto> positionPhoto;//照片
    private ArrayList<PartyUser> partyMembers;//党员信息

    /**
     * This is a plain int, so it reads 0 when never set, whereas the object fields below read
     * null.
     */
    private int activistCount;

    public DeptPosition getDeptPosition() {
        return deptPosition;
    }

    public void setDeptPosition(DeptPosition deptPosition) {
        this.deptPosition = deptPosition;
    }

    public DeptIntroduction getDeptIntroduction() {
        return deptIntroduction;
    }

    public void setDeptIntroduction(DeptIntroduction deptIntroduction) {
        this.deptIntroduction = deptIntroduction;
    }

    public ArrayList<BranchPhoto> getPositionPhoto() {
        return positionPhoto;
    }

    public void setPositionPhoto(ArrayList<BranchPhoto> positionPhoto) {
        this.positionPhoto = positionPhoto;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public ArrayList<PartyUser> getPartyMembers() {
        return partyMembers;
    }

    public void setPartyMembers(ArrayList<PartyUser> partyMembers) {
        this.partyMembers = partyMembers;
    }

    public int getActivistCount() {
        return activistCount;
    }

    public void setActivistCount(int activistCount) {
        this.activistCount = activistCount;
    }
}
