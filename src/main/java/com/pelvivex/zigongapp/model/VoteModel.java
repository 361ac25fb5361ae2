/*
 * Vote list, vote detail and casting a vote, each forwarded to apiService and handed with the
 * callback to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.vote.VoteItemResult;
import com.pelvivex.zigongapp.entity.vote.VoteResult;

import java.util.HashMap;

public class VoteModel extends BaseModel{
    /**
     * 投票列表
     */
    public void getVoteList(PageRequest request,ResultDisposer<VoteResult> callback){
        enqueue(apiService.getVoteList(request),callback);
    }

    /**
     * 投票详情
     */
    public void getVoteDetail(long voteId,long partyMemberId,ResultDisposer<VoteItemResult> callback){
        // Detail is requested for one member: partyMemberId is sent with voteId.
        enqueue(apiService.getVoteDetail(voteId,partyMemberId),callback);
    }

    /**
     * 投票
     */
    public  void vote(HashMap<String,String> voteBody,ResultDisposer<EmptyEntity> callback){
        // voteBody is sent unchanged; the caller builds all its keys.
        enqueue(apiService.vote(voteBody),callback);
    }
}
