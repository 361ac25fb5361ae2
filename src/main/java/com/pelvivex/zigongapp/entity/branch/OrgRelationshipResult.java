/*
 * Wraps the list of organisation relationship entries, returning the same list reference that was
 * set.
 */
package com.pelvivex.zigongapp.entity.branch;

import java.util.List;

/**
 * 组织关系接口  结果类
 */

public class OrgRelationshipResult {
    private List<OrgRelationship> list;

    public List<OrgRelationship> getList() {
        return list;
    }

    public void setList(List<OrgRelationship> list) {
        this.list = list;
    }
}
