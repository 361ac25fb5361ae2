/*
 * Carries a LatestScan list passed to the constructor; the list is reachable directly through the
 * public result field.
 */
package com.pelvivex.zigongapp.entity.news;

import com.pelvivex.zigongapp.entity.LatestScan;

import java.util.List;

public class EventNews {
    public List<LatestScan> result;

    public EventNews(List<LatestScan> result) {
        this.result = result;
    }
}
