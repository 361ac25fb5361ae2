/*
 * Wraps a list of ActivityDocument; the field name begins with get, so its accessors read
 * getGetActImageList and setGetActImageList.
 */
package com.pelvivex.zigongapp.entity.activities;

import java.util.List;

public class PhotoResult {
    private List<ActivityDocument> getActImageList;

    public List<ActivityDocument> getGetActImageList() {
        return getActImageList;
    }

    public void setGetActImageList(List<ActivityDocument> getActImageList) {
        this.getActImageList = getActImageList;
    }
}
