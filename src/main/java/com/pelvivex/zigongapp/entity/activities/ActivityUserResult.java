/*
 * Wraps one ActivityJoinUser in a field named after its own type, ActivityJoinUser, with a plain
 * getter and setter.
 */
package com.pelvivex.zigongapp.entity.activities;

public class ActivityUserResult {
    private ActivityJoinUser ActivityJoinUser;

    public ActivityJoinUser getActivityJoinUser() {
        return ActivityJoinUser;
    }

    public void setActivityJoinUser(ActivityJoinUser activityJoinUser) {
        ActivityJoinUser = activityJoinUser;
    }
}
