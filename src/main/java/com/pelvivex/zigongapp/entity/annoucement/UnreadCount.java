package com.pelvivex.zigongapp.entity.annoucement;

/**
 * Number of announcements the member has not read.
 */
public class UnreadCount {
    //    未读数量
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
