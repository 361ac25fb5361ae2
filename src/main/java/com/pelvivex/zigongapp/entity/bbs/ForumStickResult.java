package com.pelvivex.zigongapp.entity.bbs;

public class ForumStickResult {
    private ForumTopic forumTopic;

    public ForumTopic getForumTopic() {
        return forumTopic;
    }

    public void setForumTopic(ForumTopic forumTopic) {
        this.forumTopic = forumTopic;
    }
}
