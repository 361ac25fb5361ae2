/*
 * Plain holder for one page of moments and whether another page follows. list stays null and
 * hasNextPage stays false until their setters run.
 */
package com.pelvivex.zigongapp.circle.bean;

import java.util.List;

/**
 * One page of circle moments.
 */
public class CircleList {
    //    当前页数据
    private List<CircleItem> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<CircleItem> getList() {
        return list;
    }

    public void setList(List<CircleItem> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
