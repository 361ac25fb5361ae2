/*
 * Plain holder for one member's name, total score and two rank figures, each exposed through a
 * getter and setter without any checks.
 */
package com.pelvivex.zigongapp.entity.credit;

/**
 * The member's exam score with his rank in the branch and overall.
 */
public class ExamScore {
    //    姓名
    private String userName;
    //    总成绩
    private float totalScore;
    //    支部排名
    private int deptRank;
    //    全市排名
    private int allRank;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A float score; it reads 0.0 when never set.
     */
    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Both ranks are primitive ints and read 0 when never set, which nothing here tells apart from
     * a real value.
     */
    public int getDeptRank() {
        return deptRank;
    }

    public void setDeptRank(int deptRank) {
        this.deptRank = deptRank;
    }

    public int getAllRank() {
        return allRank;
    }

    public void setAllRank(int allRank) {
        this.allRank = allRank;
    }
}
