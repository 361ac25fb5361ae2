/*
 * Wraps one ActivityJoinUser in a field named getActFlowPartyJoinList, reached through
 * getGetActFlowPartyJoinList and setGetActFlowPartyJoinList.
 */
package com.pelvivex.zigongapp.entity.activities;

public class ActivityFlowResult {
    private ActivityJoinUser getActFlowPartyJoinList;

    public ActivityJoinUser getGetActFlowPartyJoinList() {
        return getActFlowPartyJoinList;
    }

    public void setGetActFlowPartyJoinList(ActivityJoinUser getActFlowPartyJoinList) {
        this.getActFlowPartyJoinList = getActFlowPartyJoinList;
    }
}
