/*
 * Holds one page of project rows with a flag telling whether another page exists; both are plain
 * fields with no logic.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

import java.util.List;

/**
 * One page of collective-economy projects.
 */
public class EconomicListResult {
    //    当前页数据
    private List<PartyEconomic> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartyEconomic> getList() {
        return list;
    }

    public void setList(List<PartyEconomic> list) {
        this.list = list;
    }

    /**
     * Reads false when the flag was never set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
