/*
 * Holds one page of CmsCategory course rows together with a flag for whether a further page
 * exists.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

/**
 * One page of video courses.
 */
public class VideoCourseList {
    //    当前页数据
    private List<CmsCategory> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<CmsCategory> getList() {
        return list;
    }

    public void setList(List<CmsCategory> list) {
        this.list = list;
    }

    /**
     * false by default when the flag was never set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
