/*
 * Holds one page of SysDept organisation rows with a flag telling whether another page of matches
 * exists.
 */
package com.pelvivex.zigongapp.entity.map;

import com.pelvivex.zigongapp.entity.SysDept;

import java.util.List;

/**
 * One page of party organisations found by name.
 */
public class MapSearchList {
    //    当前页数据
    private List<SysDept> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<SysDept> getList() {
        return list;
    }

    public void setList(List<SysDept> list) {
        this.list = list;
    }

    /**
     * Reads false when never set, the same as a final page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
