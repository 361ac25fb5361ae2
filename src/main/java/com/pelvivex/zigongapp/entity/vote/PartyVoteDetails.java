/*
 * Records one person's vote on one item: the vote id, the item id, the voter's id and name, plus
 * the BaseData fields. All values are plain fields set through setters with no checks, so this
 * class does not ensure that the item belongs to the vote or that a user appears only once.
 */
package com.pelvivex.zigongapp.entity.vote;

import com.pelvivex.zigongapp.entity.BaseData;

/***
 *
 * @Description: 投票详细情况
 */

public class PartyVoteDetails extends BaseData {
    //    投票id
    private long partyVoteId;
    //    投票项id
    private long partyVoteItemId;
    //    投票人id
    private long voteUserId;
    //    投票人姓名
    private String voteUserName;

    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    /**
     * Holds an item id as a plain long; it is not tied by this code to any PartyVoteItem instance.
     */
    public long getPartyVoteItemId() {
        return partyVoteItemId;
    }

    public void setPartyVoteItemId(long partyVoteItemId) {
        this.partyVoteItemId = partyVoteItemId;
    }

    public long getVoteUserId() {
        return voteUserId;
    }

    public void setVoteUserId(long voteUserId) {
        this.voteUserId = voteUserId;
    }

    public String getVoteUserName() {
        return voteUserName;
    }

    public void setVoteUserName(String voteUserName) {
        this.voteUserName = voteUserName;
    }
}
