/*
 * Holds one yearly health record for a party branch, extending the base record. It records the
 * branch it belongs to, its leaders and responsible person, and the symptoms, diagnosis, score,
 * treatment measures and treatment length found. It is a plain getter and setter holder with no
 * validation. Unlike the position and economic records, it does not itself implement Parcelable.
 */
package com.pelvivex.zigongapp.entity.branch;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 *
 * 党员健康档案
 */

public class HeathRecord extends BaseData{

    /**
     * deptId and deptName are set separately, so nothing here keeps the name in step with the id.
     */
    private long deptId;//党支部id
    /**
     * The year is an int that reads 0 until set, and no range is checked.
     */
    private int recordYear;//档案年份
    private String partyOrganizationLeader;//党组织负责人
    private String villageDeptSecretary;//村部门负责人
    private String districtCommitteeSecretary;//镇委员记录
    private String symptom;//症状
    private String diagnosticResult;//诊断结果
    /**
     * The score is text rather than a number, so ordering or averaging scores needs parsing by the
     * caller.
     */
    private String diagnosticScore;//分数
    private String diagnosisAndTreatmentMeasures;//诊断和治疗方法
    /**
     * Treatment length is an int with no unit given here and reads 0 when never set; negative
     * values are accepted as is.
     */
    private int durationOfTreatment;//疗程
    private String responsiblePerson;//责任人
    private String deptName;//部门名字

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getRecordYear() {
        return recordYear;
    }

    public void setRecordYear(int recordYear) {
        this.recordYear = recordYear;
    }

    public String getPartyOrganizationLeader() {
        return partyOrganizationLeader;
    }

    public void setPartyOrganizationLeader(String partyOrganizationLeader) {
        this.partyOrganizationLeader = partyOrganizationLeader;
    }

    public String getVillageDeptSecretary() {
        return villageDeptSecretary;
    }

    public void setVillageDeptSecretary(String villageDeptSecretary) {
        this.villageDeptSecretary = villageDeptSecretary;
    }

    public String getDistrictCommitteeSecretary() {
        return districtCommitteeSecretary;
    }

    public void setDistrictCommitteeSecretary(String districtCommitteeSecretary) {
        this.districtCommitteeSecretary = districtCommitteeSecretary;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getDiagnosticResult() {
        return diagnosticResult;
    }

    public void setDiagnosticResult(String diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    public String getDiagnosticScore() {
        return diagnosticScore;
    }

    public void setDiagnosticScore(String diagnosticScore) {
        this.diagnosticScore = diagnosticScore;
    }

    public String getDiagnosisAndTreatmentMeasures() {
        return diagnosisAndTreatmentMeasures;
    }

    public void setDiagnosisAndTreatmentMeasures(String diagnosisAndTreatmentMeasures) {
        this.diagnosisAndTreatmentMeasures = diagnosisAndTreatmentMeasures;
    }

    public int getDurationOfTreatment() {
        return durationOfTreatment;
    }

    public void setDurationOfTreatment(int durationOfTreatment) {
        this.durationOfTreatment = durationOfTreatment;
    }

    public String getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
