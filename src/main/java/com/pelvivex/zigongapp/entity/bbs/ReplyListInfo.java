package com.pelvivex.zigongapp.entity.bbs;

import java.util.List;

/**
 * One page of replies to a topic plus the total count.
 */
public class ReplyListInfo {
    //    当前页数据
    private List<ForumReply> list;
    //    是否还有下一页
    private boolean hasNextPage;
    //    回复总数
    private int total;

    public List<ForumReply> getList() {
        return list;
    }

    public void setList(List<ForumReply> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
