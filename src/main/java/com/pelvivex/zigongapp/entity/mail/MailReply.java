/*
 * Adds the replier's name and the reply text to the shared BaseData fields; both are plain strings
 * with getters and setters only.
 */
package com.pelvivex.zigongapp.entity.mail;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Reply to a mailbox suggestion; createBy is the replier's id.
 */
public class MailReply extends BaseData {
    //    回复人
    private String replyUserName;
    //    回复内容
    private String replyContent;

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * Returned exactly as stored, with no trimming or escaping.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
