/*
 * Holds one page of management rule rows and a next-page flag, each behind a plain getter and
 * setter.
 */
package com.pelvivex.zigongapp.entity.managementrule;

import java.util.List;

/**
 * One page of management rules.
 */
public class ManagementRuleList {
    //    当前页数据
    private List<ManagementRule> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the field itself; null until setList runs.
     */
    public List<ManagementRule> getList() {
        return list;
    }

    public void setList(List<ManagementRule> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
