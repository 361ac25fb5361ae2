/*
 * Wraps one AttendanceDetail; the field name already begins with get, so the bean accessors become
 * getGetAttendanceDetail and setGetAttendanceDetail.
 */
package com.pelvivex.zigongapp.entity.activities;

public class AttendanceResult {
    private AttendanceDetail getAttendanceDetail;

    public AttendanceDetail getGetAttendanceDetail() {
        return getAttendanceDetail;
    }

    public void setGetAttendanceDetail(AttendanceDetail getAttendanceDetail) {
        this.getAttendanceDetail = getAttendanceDetail;
    }
}
