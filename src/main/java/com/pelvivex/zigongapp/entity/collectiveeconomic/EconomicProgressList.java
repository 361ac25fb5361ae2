/*
 * Pairs one page of progress records for a project with a flag saying whether a further page
 * exists; the accessors only store and return.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

import java.util.List;

/**
 * One page of progress records of a collective-economy project.
 */
public class EconomicProgressList {
    //    当前页数据
    private List<PartyEconomicDetail> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored list itself; null until setList runs.
     */
    public List<PartyEconomicDetail> getList() {
        return list;
    }

    public void setList(List<PartyEconomicDetail> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
