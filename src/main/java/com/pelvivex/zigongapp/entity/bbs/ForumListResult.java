/*
 * Wraps one ForumList under the field topicList, with plain accessors.
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ForumListResult {
    private ForumList topicList;

    public ForumList getTopicList() {
        return topicList;
    }

    public void setTopicList(ForumList topicList) {
        this.topicList = topicList;
    }
}
