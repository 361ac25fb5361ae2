package com.pelvivex.zigongapp.entity.credit;

/**
 * The member's credit of the current month and his rank by it.
 */
public class CreditTotal {
    //    本月学分
    private float credit;
    //    排名
    private int rank;

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
