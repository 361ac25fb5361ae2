/*
 * Wraps a single PartyQuestionPaper, so one questionnaire with its questions and parcelable fields
 * can be held as one result object.
 */
package com.pelvivex.zigongapp.entity.questionaire;

public class QuestionnaireDetailResult {
    private PartyQuestionPaper partyQuestionPaper;

    public PartyQuestionPaper getPartyQuestionPaper() {
        return partyQuestionPaper;
    }

    public void setPartyQuestionPaper(PartyQuestionPaper partyQuestionPaper) {
        this.partyQuestionPaper = partyQuestionPaper;
    }
}
