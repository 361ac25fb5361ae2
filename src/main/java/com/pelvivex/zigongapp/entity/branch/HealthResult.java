/*
 * Wraps a single party member health record for reading from a result object; the record is null
 * until set.
 */
package com.pelvivex.zigongapp.entity.branch;

/**
 * 健康档案的 实体类
 */

public class HealthResult {
    private HeathRecord healthRecord;

    public HeathRecord getHealthRecord() {
        return healthRecord;
    }

    public void setHealthRecord(HeathRecord healthRecord) {
        this.healthRecord = healthRecord;
    }
}
