package com.pelvivex.zigongapp.entity.user;

/**
 * Liveness count of the member.
 */
public class Liveness {
    //    活跃度
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
