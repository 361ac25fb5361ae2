/*
 * Holds one MessageList as pageInfo, wrapping a paged message payload in a single object with get
 * and set access.
 */
package com.pelvivex.zigongapp.entity.message;

public class MessageResult {
    private MessageList pageInfo;

    public MessageList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(MessageList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
