/*
 * Wraps a list of ActivityDocument records in a field named getActImageList, reached through
 * getGetActImageList and setGetActImageList.
 */
package com.pelvivex.zigongapp.entity.activities;

import java.util.List;

/**
 * 活动现场照片集合
 */
public class ActSituationImageResult {
    private List<ActivityDocument> getActImageList;

    public List<ActivityDocument> getGetActImageList() {
        return getActImageList;
    }

    public void setGetActImageList(List<ActivityDocument> getActImageList) {
        this.getActImageList = getActImageList;
    }
}
