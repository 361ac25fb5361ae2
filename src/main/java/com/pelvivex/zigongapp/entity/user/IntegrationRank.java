package com.pelvivex.zigongapp.entity.user;

/**
 * Points of the member (getPartyIntegrate) or his rank by points (getPartyRank); each call fills
 * one of them.
 */
public class IntegrationRank {
    //    积分
    private int integrate;
    //    排名
    private int rank;

    public int getIntegrate() {
        return integrate;
    }

    public void setIntegrate(int integrate) {
        this.integrate = integrate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
