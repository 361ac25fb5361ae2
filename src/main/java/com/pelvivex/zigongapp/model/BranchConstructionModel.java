/*
 * Gathers the organisation, reporting and collective-economy calls behind one model. Each method
 * passes its arguments unchanged to the matching apiService call and hands that call, with the
 * caller's disposer, to the inherited enqueue. No fields are kept and nothing is validated, so
 * requests are independent. The only coupling is that the economic save and detail calls share
 * loose string maps whose keys are set by the caller.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.branch.BacklogResult;
import com.pelvivex.zigongapp.entity.branch.BranchResult;
import com.pelvivex.zigongapp.entity.branch.BranchWorkTypeResult;
import com.pelvivex.zigongapp.entity.branch.HealthResult;
import com.pelvivex.zigongapp.entity.branch.MonthReportResult;
import com.pelvivex.zigongapp.entity.branch.OrgRelationshipResult;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicProgressResult;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicResult;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class BranchConstructionModel extends BaseModel {

    public void getBriefInfo(long orgId, ResultDisposer<BranchResult> disposer) {
        enqueue(apiService.getBriefInfo(orgId), disposer);
    }

    public void getOpenParty(PageRequest request, ResultDisposer<NewsDataEntity> disposer) {
        // getOpenParty and getWorkDisplay take the same kind of PageRequest and both resolve to
        // NewsDataEntity, so one list screen can consume either.
        enqueue(apiService.getOpenParty(request), disposer);
    }

    public void getWorkDisplay(PageRequest request, ResultDisposer<NewsDataEntity> disposer) {
        enqueue(apiService.getWorkDisplay(request), disposer);
    }


    public void getHealthRecordDetail(int partyId, ResultDisposer<HealthResult> disposer) {
        // The id here is an int, while the other id parameters in this class are long or String,
        // so callers holding a long must narrow it first.
        enqueue(apiService.getHealthRecordDetail(partyId), disposer);
    }

    /**
     * getTransferList and getBacklog take no arguments and send no id, so the result depends on
     * whatever the service applies by itself.
     */
    public void getTransferList(ResultDisposer<OrgRelationshipResult> disposer) {
        enqueue(apiService.getTransferList(), disposer);
    }

    public void getBacklog(ResultDisposer<BacklogResult> disposer) {
        enqueue(apiService.getBacklog(), disposer);
    }

    public void getDeptMonthDeptReport(String partyOrgId, ResultDisposer<MonthReportResult> disposer) {
        // The organisation id travels as a String here, not as a number as in getBriefInfo.
        enqueue(apiService.getDeptMonthDeptReport(partyOrgId), disposer);
    }

    public void getWorkDisplayCate(ResultDisposer<BranchWorkTypeResult> disposer) {
        enqueue(apiService.getWorkDisplayCate(), disposer);
    }



    public void getEconomicList(PageRequest request, ResultDisposer<EconomicResult> disposer) {
        enqueue(apiService.getEconomicList(request), disposer);
    }

    public void saveEconomic(HashMap<String, String> param, ResultDisposer<EmptyEntity> disposer) {
        // saveEconomic and saveEconomicDetail both forward the caller's map untouched, and both
        // resolve to EmptyEntity, so success carries no body.
        enqueue(apiService.saveEconomic(param), disposer);
    }

    public void saveEconomicDetail(HashMap<String, String> param, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.saveEconomicDetail(param), disposer);
    }

    public void getEcoDetailList(PageRequest request, ResultDisposer<EconomicProgressResult> disposer) {
        enqueue(apiService.getEcoDetailList(request), disposer);
    }

}
