/*
 * Lists questionnaires with paging, fetches one questionnaire by paperId and submits a vote, each
 * through apiService and the inherited enqueue with the caller's disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.questionaire.QuestionnaireDetailResult;
import com.pelvivex.zigongapp.entity.questionaire.QuestionnaireResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class QuestionnaireModel extends BaseModel {
    public void getQuestionPaperList(PageRequest request, ResultDisposer<QuestionnaireResult> resultDisposer) {
        enqueue(apiService.getQuestionPaperList(request), resultDisposer);
    }
    //问卷详情
    public void getQuestionPaperDetail(long paperId, ResultDisposer<QuestionnaireDetailResult> resultDisposer) {
        enqueue(apiService.getQuestionPaperDetail(paperId), resultDisposer);
    }

    //问卷投票
    public void voteQuestionPaper(HashMap request, ResultDisposer<EmptyEntity> resultDisposer) {
        // request is a raw HashMap, so its key and value types are unchecked; the vote payload is
        // forwarded exactly as the caller built it, and only an EmptyEntity comes back.
        enqueue(apiService.voteQuestionPaper(request), resultDisposer);
    }

}
