/*
 * Wraps a single CircleItem under the field name branchMoment, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.circle.bean;

public class CircleDetailResult {
    private CircleItem branchMoment;

    public CircleItem getBranchMoment() {
        return branchMoment;
    }

    public void setBranchMoment(CircleItem branchMoment) {
        this.branchMoment = branchMoment;
    }
}
