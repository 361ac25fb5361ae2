package com.pelvivex.zigongapp.entity.branch;

import java.util.List;

/**
 * To-do list of the member with its count.
 */
public class BacklogResult {
    //    待办数量
    private int count;
    //    待办列表
    private List<Backlog> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Backlog> getList() {
        return list;
    }

    public void setList(List<Backlog> list) {
        this.list = list;
    }
}
