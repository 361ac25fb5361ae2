/*
 * Wraps one page of activity results: the entries on this page and whether another page can be
 * requested.
 */
package com.pelvivex.zigongapp.entity.activities;

import java.util.List;

/**
 * One page of activities.
 */
public class ActivityList {
    //    当前页数据
    private List<ActivityEntity> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<ActivityEntity> getList() {
        return list;
    }

    public void setList(List<ActivityEntity> list) {
        this.list = list;
    }

    /**
     * Defaults to false when never set, which reads as no further page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
