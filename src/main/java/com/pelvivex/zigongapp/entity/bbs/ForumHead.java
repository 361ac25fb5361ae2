package com.pelvivex.zigongapp.entity.bbs;

/**
 * Section heading row of the forum list; head is the text shown.
 */
public class ForumHead extends ForumCommon {
    //    标题文字
    private String head;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
