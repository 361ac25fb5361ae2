/*
 * Wraps a FarmerRecordList under recordList, which is null until set.
 */
package com.pelvivex.zigongapp.entity.farmer;

public class FarmerRecordResult {
    private FarmerRecordList recordList;

    public FarmerRecordList getRecordList() {
        return recordList;
    }

    public void setRecordList(FarmerRecordList recordList) {
        this.recordList = recordList;
    }
}
