/*
 * Holds one page of suggestion rows plus a flag for whether another page follows; there is no
 * logic beyond the accessors.
 */
package com.pelvivex.zigongapp.entity.mail;

import java.util.List;

/**
 * One page of mailbox suggestions.
 */
public class MailList {
    //    当前页数据
    private List<MailSuggestion> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<MailSuggestion> getList() {
        return list;
    }

    public void setList(List<MailSuggestion> list) {
        this.list = list;
    }

    /**
     * Reads false unless it was set to true.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
