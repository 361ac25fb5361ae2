/*
 * Holds one QuestionnaireList as pageInfo, giving a paged questionnaire payload a single wrapper
 * object with accessors.
 */
package com.pelvivex.zigongapp.entity.questionaire;

public class QuestionnaireResult {
    private QuestionnaireList pageInfo;

    public QuestionnaireList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(QuestionnaireList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
