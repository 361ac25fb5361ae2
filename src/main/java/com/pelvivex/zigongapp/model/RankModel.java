/*
 * Fetches ranking lists and exchange history through four parameterless apiService calls, each
 * enqueued with the caller's disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.rank.ExchangeHistoryResult;
import com.pelvivex.zigongapp.entity.rank.RankListResult;

public class RankModel extends BaseModel{
    public void getRankList(ResultDisposer<RankListResult> resultDisposer){
        enqueue(apiService.getRankList(),resultDisposer);
    }

    /**
     * getRankList, getMonthRankList and getYearRankList all return RankListResult, so one disposer
     * type fits all three; which method is called picks the list, since none takes an argument.
     */
    public void getMonthRankList(ResultDisposer<RankListResult> resultDisposer){
        enqueue(apiService.getMonthRankList(),resultDisposer);
    }

    public void getYearRankList(ResultDisposer<RankListResult> resultDisposer){
        enqueue(apiService.getYearRankList(),resultDisposer);
    }

    public void getPartyExchangeGoodsHistory(ResultDisposer<ExchangeHistoryResult> resultDisposer){
        enqueue(apiService.getPartyExchangeGoodsHistory(), resultDisposer);
    }

}
