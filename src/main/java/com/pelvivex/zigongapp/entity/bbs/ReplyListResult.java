/*
 * Wraps one ReplyListInfo; the setter's parameter is named replyInfo, but it fills replyList.
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ReplyListResult {
    private ReplyListInfo replyList;

    public ReplyListInfo getReplyList() {
        return replyList;
    }

    public void setReplyList(ReplyListInfo replyInfo) {
        this.replyList = replyInfo;
    }
}
