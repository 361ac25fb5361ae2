/*
 * Wraps one ForumTopic in a field that is public as well as exposed through its accessors.
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ForumBlackListResult {
    public ForumTopic forumTopic;

    public ForumTopic getForumTopic() {
        return forumTopic;
    }

    public void setForumTopic(ForumTopic topic) {
        forumTopic = topic;
    }
}
