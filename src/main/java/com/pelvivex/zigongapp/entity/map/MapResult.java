package com.pelvivex.zigongapp.entity.map;

import com.pelvivex.zigongapp.entity.SysDept;

import java.util.List;

/**
 * Party organisations near a position, for the branch map; null until set.
 */
public class MapResult {
    //    组织列表
    private List<SysDept> deptList;

    public List<SysDept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<SysDept> deptList) {
        this.deptList = deptList;
    }
}
