/*
 * Carries the response for one vote's screen: the PartyVote itself and the list of its
 * PartyVoteItem choices. Both fields are null until set, so callers must handle a missing vote as
 * well as a null or empty item list.
 */
package com.pelvivex.zigongapp.entity.vote;

import java.util.List;

public class VoteItemResult {
    private PartyVote voteDetail;
    private List<PartyVoteItem> itemList;

    public PartyVote getVoteDetail() {
        return voteDetail;
    }

    public void setVoteDetail(PartyVote voteDetail) {
        this.voteDetail = voteDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through this reference show up in
     * this result object.
     */
    public List<PartyVoteItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<PartyVoteItem> itemList) {
        this.itemList = itemList;
    }
}
