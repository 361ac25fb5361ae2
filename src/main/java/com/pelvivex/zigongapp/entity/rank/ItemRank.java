/*
 * Holds one row of the points ranking: position, member id and name, organization name and points.
 * Plain fields with getters and setters and no checks; unset numbers stay 0 and names null.
 */
package com.pelvivex.zigongapp.entity.rank;

/**
 * One row of the points ranking.
 */
public class ItemRank {
    //    名次
    private int rank;
    //    党员id
    private long partyId;
    //    党员姓名
    private String partyName;
    //    组织名称
    private String deptName;
    //    积分
    private int score;

    /**
     * rank is the position as received; nothing here derives it from score.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
