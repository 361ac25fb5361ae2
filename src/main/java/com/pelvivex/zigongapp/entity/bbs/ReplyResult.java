/*
 * Wraps one ForumReply under the field reply, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ReplyResult {
    private ForumReply reply;

    public ForumReply getReply() {
        return reply;
    }

    public void setReply(ForumReply replyInfo) {
        this.reply = replyInfo;
    }


}
