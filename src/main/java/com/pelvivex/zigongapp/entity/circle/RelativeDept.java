package com.pelvivex.zigongapp.entity.circle;

/**
 * A department the member may publish to in the circle.
 */
public class RelativeDept {
    //    部门id
    private long deptId;
    //    部门名称
    private String deptName;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
