/*
 * One page of questionnaires from a paged list call; hasNextPage tells the caller whether to ask
 * for the following page number.
 */
package com.pelvivex.zigongapp.entity.questionaire;

import java.util.List;

/**
 * One page of questionnaires.
 */
public class QuestionnaireList {
    //    当前页数据
    private List<PartyQuestionPaper> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartyQuestionPaper> getList() {
        return list;
    }

    public void setList(List<PartyQuestionPaper> list) {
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
