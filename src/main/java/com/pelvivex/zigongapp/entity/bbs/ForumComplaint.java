/*
 * Adds a complaint id and an integer complaint type to the common BaseData fields.
 */
package com.pelvivex.zigongapp.entity.bbs;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 投诉
 *
 */

public class ForumComplaint extends BaseData {
    private long complaintId;

    public long getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(long complaintId) {
        this.complaintId = complaintId;
    }

    /**
     * complaintType is a plain int with no range check here; it reads 0 when never set.
     */
    private int complaintType;

    public int getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(int complaintType) {
        this.complaintType = complaintType;
    }
}
