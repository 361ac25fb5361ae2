/*
 * Wraps one page of forum topics: the entries on this page and whether another page can be
 * requested.
 */
package com.pelvivex.zigongapp.entity.bbs;

import java.util.List;

/**
 * One page of forum topics.
 */
public class ForumList {
    //    当前页数据
    private List<ForumTopic> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<ForumTopic> getList() {
        return list;
    }

    public void setList(List<ForumTopic> list) {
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
