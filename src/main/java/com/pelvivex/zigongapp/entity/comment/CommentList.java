/*
 * Holds one page of comment rows, a next-page flag and the overall comment count as three
 * independent fields with plain accessors.
 */
package com.pelvivex.zigongapp.entity.comment;

import java.util.List;

/**
 * One page of article comments plus the total count.
 */
public class CommentList {
    //    当前页数据
    private List<CommentEntity> list;
    //    是否还有下一页
    private boolean hasNextPage;
    //    评论总数
    private int total;

    public List<CommentEntity> getList() {
        return list;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * total is not derived from list.size(); it reads 0 if never set.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
