/*
 * Holds one page of PartyMeeting rows and a flag for whether further pages exist.
 */
package com.pelvivex.zigongapp.entity.meeting;

import java.util.List;

/**
 * One page of meetings.
 */
public class MeetingList {
    //    当前页数据
    private List<PartyMeeting> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartyMeeting> getList() {
        return list;
    }

    public void setList(List<PartyMeeting> list) {
        this.list = list;
    }

    /**
     * false when never set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
