/*
 * Wraps the post the server returns after it is pinned or unpinned.
 */
package com.pelvivex.zigongapp.circle.bean;

public class StickResult {

    private CircleItem moment;

    public CircleItem getMoment() {
        return moment;
    }

    public void setMoment(CircleItem moment) {
        this.moment = moment;
    }
}
