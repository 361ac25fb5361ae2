/*
 * Holds a rankList of ItemRank entries; getRankList returns null until setRankList runs.
 */
package com.pelvivex.zigongapp.entity.rank;

import java.util.List;

public class RankListResult {
    private List<ItemRank> rankList;

    public List<ItemRank> getRankList() {
        return rankList;
    }

    public void setRankList(List<ItemRank> rankList) {
        this.rankList = rankList;
    }
}
