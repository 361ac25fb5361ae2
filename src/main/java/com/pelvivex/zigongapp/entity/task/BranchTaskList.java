/*
 * One page of branch tasks from a paged list call; hasNextPage tells the caller whether another
 * page can be asked for.
 */
package com.pelvivex.zigongapp.entity.task;

import java.util.List;

/**
 * One page of branch tasks.
 */
public class BranchTaskList {
    //    当前页数据
    private List<BranchTask> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<BranchTask> getList() {
        return list;
    }

    public void setList(List<BranchTask> list) {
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
