/*
 * Wraps the list of related departments, returning the same list reference that was set.
 */
package com.pelvivex.zigongapp.entity.circle;

import java.util.List;

/**
 * 相关的部门返回类
 */

public class RelativeDeptList {
    private List<RelativeDept> list;

    public List<RelativeDept> getList() {
        return list;
    }

    public void setList(List<RelativeDept> list) {
        this.list = list;
    }
}
