/*
 * Pairs one training record with its list of photos so both come back together as a single detail
 * object; each field is only stored and returned as set.
 */
package com.pelvivex.zigongapp.entity.farmer;

import java.util.List;

/**
 * 农民夜校记录详情数据类
 */
public class FarmerRecordDetail {
    private FarmerEveningschoolTrainingRecords recordInfo;
    private List<FarmerPhoto> recordPhoto;

    public FarmerEveningschoolTrainingRecords getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(FarmerEveningschoolTrainingRecords recordInfo) {
        this.recordInfo = recordInfo;
    }

    public List<FarmerPhoto> getRecordPhoto() {
        return recordPhoto;
    }

    public void setRecordPhoto(List<FarmerPhoto> recordPhoto) {
        this.recordPhoto = recordPhoto;
    }
}
