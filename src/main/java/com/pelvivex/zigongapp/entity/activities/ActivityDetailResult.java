/*
 * Holds one ActivityEntity; the field is package-private, so same-package code can also set it
 * directly.
 */
package com.pelvivex.zigongapp.entity.activities;

public class ActivityDetailResult {
    ActivityEntity activity;

    public ActivityEntity getActivity() {
        return activity;
    }

    public void setActivity(ActivityEntity activity) {
        this.activity = activity;
    }
}
