/*
 * Wraps one FarmerSchoolList in the capitalised PageInfo field, exposed through a plain getter and
 * setter.
 */
package com.pelvivex.zigongapp.entity.course;

public class FarmerSchoolResult {
    private FarmerSchoolList PageInfo;

    public FarmerSchoolList getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(FarmerSchoolList pageInfo) {
        this.PageInfo = pageInfo;
    }
}
