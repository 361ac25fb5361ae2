/*
 * Wraps a single BranchTaskList under the property name pageInfo; the field stays null until the
 * setter is called.
 */
package com.pelvivex.zigongapp.entity.task;

public class BranchTaskResult {
    private BranchTaskList pageInfo;

    public BranchTaskList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BranchTaskList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
