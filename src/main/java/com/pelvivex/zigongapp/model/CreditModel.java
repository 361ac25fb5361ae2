/*
 * Requests a member's credit figures from apiService: a paged exam list, the current credit total
 * and an exam rank list. Each method builds one call and hands it, with the caller's disposer, to
 * the inherited enqueue. Every method returns void, so results reach callers only through the
 * disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.credit.CreditResult;
import com.pelvivex.zigongapp.entity.credit.CreditTotal;
import com.pelvivex.zigongapp.entity.credit.ScoreRankResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

/**党员本月积分情况
 * 党员季度考核成绩
 * 本月积分详情
 */
public class CreditModel extends BaseModel {
    /**
     * The PageRequest is forwarded unchanged, so the caller must set any paging values before
     * calling.
     */
    public void getPartyExamList(PageRequest request, ResultDisposer<CreditResult> resultDisposer){
        enqueue(apiService.getPartyExamList(request),resultDisposer);
    }

    /**
     * 获取本月党员当前积分数和排名
     */
    public void getPartyCredit(ResultDisposer<CreditTotal> resultDisposer){
        // No arguments go into the call, so nothing here selects whose score or which period is
        // reported.
        enqueue(apiService.getPartyCredit(),resultDisposer);
    }

    /**
     * 获取党员季度考核积分排名
     */
    public void getExamRankParty(ResultDisposer<ScoreRankResult> resultDisposer){
        enqueue(apiService.getExamRankParty(),resultDisposer);
    }
}
