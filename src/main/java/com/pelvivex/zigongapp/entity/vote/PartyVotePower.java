/*
 * Links a vote to a department allowed to take part in it, through two plain long ids plus the
 * BaseData fields. Nothing here checks that either id refers to an existing record.
 */
package com.pelvivex.zigongapp.entity.vote;

import com.pelvivex.zigongapp.entity.BaseData;

/***
 *
 * @Description: 投票权限
 */

public class PartyVotePower extends BaseData {
    //    投票id
    private long partyVoteId;
    //    部门id
    private long sysDeptId;

    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    /**
     * Holds the department id as a plain long; 0 is returned until the setter is called.
     */
    public long getSysDeptId() {
        return sysDeptId;
    }

    public void setSysDeptId(long sysDeptId) {
        this.sysDeptId = sysDeptId;
    }
}
