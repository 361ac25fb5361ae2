/*
 * Wraps one ActivityList page in a field named PageInfo, reached through getPageInfo and
 * setPageInfo.
 */
package com.pelvivex.zigongapp.entity.activities;

/**
 * 活动列表，结果集
 *
 */

public class ActivityResult {
    private ActivityList PageInfo;

    public ActivityList getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(ActivityList pageInfo) {
        PageInfo = pageInfo;
    }
}
