/*
 * Holds one page of ExamUserHistory rows and a flag saying whether more pages exist; the accessors
 * only store and return.
 */
package com.pelvivex.zigongapp.entity.credit;

import java.util.List;

/**
 * One page of the member's exam results.
 */
public class CreditResultList {
    //    当前页数据
    private List<ExamUserHistory> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored list; null until setList runs.
     */
    public List<ExamUserHistory> getList() {
        return list;
    }

    public void setList(List<ExamUserHistory> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
