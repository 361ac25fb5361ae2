package com.pelvivex.zigongapp.entity.request;

import java.util.Map;

/**
 * Body of every paged list call: page number and size (as strings), filters in whereMap, and an
 * optional sort column and direction (0 ascending, 1 descending).
 */
public class PageRequest {
    //    页码
    private String pageNum;
    //    每页条数
    private String pageSize;
    //    查询条件
    private Map<String, String> whereMap;
    //    排序字段
    private String sortKey;
    //    排序方向
    private int sortDirection;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, String> getWhereMap() {
        return whereMap;
    }

    public void setWhereMap(Map<String, String> whereMap) {
        this.whereMap = whereMap;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }
}
