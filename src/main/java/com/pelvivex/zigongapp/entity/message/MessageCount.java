package com.pelvivex.zigongapp.entity.message;

/**
 * Number of push messages newer than the last one read.
 */
public class MessageCount {
    //    未读数量
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
