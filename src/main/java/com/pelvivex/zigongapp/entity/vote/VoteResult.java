/*
 * Wraps a single VoteResultList under the property name voteList; the field stays null until the
 * setter is called.
 */
package com.pelvivex.zigongapp.entity.vote;

public class VoteResult {
    private VoteResultList voteList;

    public VoteResultList getVoteList() {
        return voteList;
    }

    public void setVoteList(VoteResultList voteList) {
        this.voteList = voteList;
    }
}
