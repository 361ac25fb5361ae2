/*
 * Wraps one VideoCourseList in the capitalised PageInfo field, stored and returned unchanged.
 */
package com.pelvivex.zigongapp.entity.course;

/**
 * 微课视频列表返回值实体.
 */
public class VideoCourseResult {
    private VideoCourseList PageInfo;

    public VideoCourseList getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(VideoCourseList pageInfo) {
        this.PageInfo = pageInfo;
    }
}
