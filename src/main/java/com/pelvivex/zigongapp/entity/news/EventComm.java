/*
 * Carries a list of LatestScan items, handed in once through the constructor and exposed as a
 * public field.
 */
package com.pelvivex.zigongapp.entity.news;

import com.pelvivex.zigongapp.entity.LatestScan;

import java.util.List;

public class EventComm {
    public List<LatestScan> result;

    public EventComm(List<LatestScan> result) {
        this.result = result;
    }
}
