/*
 * Plain holder for one page of a moment's comments and the flag telling whether another page
 * follows. It has no logic, and list stays null until its setter runs.
 */
package com.pelvivex.zigongapp.circle.bean;

import java.util.List;

/**
 * One page of comments of a circle moment.
 */
public class CircleCommentList {
    //    当前页数据
    private List<CommentItem> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<CommentItem> getList() {
        return list;
    }

    public void setList(List<CommentItem> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
