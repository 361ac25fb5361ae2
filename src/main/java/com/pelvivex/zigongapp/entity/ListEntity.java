package com.pelvivex.zigongapp.entity;

import java.util.List;

/**
 * Plain list payload (no paging), e.g. the home banner list.
 */
public class ListEntity<T> {
    //    数据列表
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
