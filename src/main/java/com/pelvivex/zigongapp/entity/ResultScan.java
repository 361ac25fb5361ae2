/*
 * Wraps a list of LatestScan items; the setter keeps the passed list itself, without copying it.
 */
package com.pelvivex.zigongapp.entity;

import java.util.List;

public class ResultScan {
    private List<LatestScan> latestScans;

    public List<LatestScan> getLatestScans() {
        return latestScans;
    }

    public void setLatestScans(List<LatestScan> latestScans) {
        this.latestScans = latestScans;
    }
}
