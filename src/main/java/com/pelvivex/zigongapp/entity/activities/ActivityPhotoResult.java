/*
 * Wraps one ActivityDocument behind a plain getter and setter; the field stays null until set.
 */
package com.pelvivex.zigongapp.entity.activities;

/**
 * 单个图片上传
 */
public class ActivityPhotoResult {


    private ActivityDocument activityDocument;

    public ActivityDocument getActivityDocument() {
        return activityDocument;
    }

    public void setActivityDocument(ActivityDocument activityDocument) {
        this.activityDocument = activityDocument;
    }
}
