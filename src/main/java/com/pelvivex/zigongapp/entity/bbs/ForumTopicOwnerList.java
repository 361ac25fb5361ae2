/*
 * Wraps a list of ForumTopicOwner entries under the field moderatorList, with plain accessors.
 */
package com.pelvivex.zigongapp.entity.bbs;

import java.util.List;

public class ForumTopicOwnerList {
    private List<ForumTopicOwner> moderatorList;


    public List<ForumTopicOwner> getModeratorList() {
        return moderatorList;
    }

    public void setModeratorList(List<ForumTopicOwner>moderatorList) {
        this.moderatorList = moderatorList;
    }
}
