/*
 * Wraps one monthly branch report for reading from a result object.
 */
package com.pelvivex.zigongapp.entity.branch;

public class MonthReportResult {
    private DeptReport deptReport;

    public DeptReport getDeptReport() {
        return deptReport;
    }

    public void setDeptReport(DeptReport deptReport) {
        this.deptReport = deptReport;
    }
}
