/*
 * One page of votes from a paged list call; hasNextPage tells the caller whether another page can
 * be asked for.
 */
package com.pelvivex.zigongapp.entity.vote;

import java.util.List;

/**
 * One page of votes.
 */
public class VoteResultList {
    //    当前页数据
    private List<PartyVote> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartyVote> getList() {
        return list;
    }

    public void setList(List<PartyVote> list) {
        this.list = list;
    }

    /**
     * False on the last page, and also before it is set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
