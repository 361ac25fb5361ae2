/*
 * Wraps one page of announcement results: the entries on this page and whether another page can be
 * requested.
 */
package com.pelvivex.zigongapp.entity.annoucement;

import java.util.List;

/**
 * One page of announcements.
 */
public class AnnouncementList {
    //    当前页数据
    private List<PartyAnnouncement> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartyAnnouncement> getList() {
        return list;
    }

    public void setList(List<PartyAnnouncement> list) {
        this.list = list;
    }

    /**
     * Defaults to false when never set, which reads as no further page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
