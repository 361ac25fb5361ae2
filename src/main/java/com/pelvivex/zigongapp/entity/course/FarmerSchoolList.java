/*
 * One page of school rows plus a has-more flag, kept in two plain fields.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

/**
 * One page of farmer evening schools.
 */
public class FarmerSchoolList {
    //    当前页数据
    private List<PartySchool> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<PartySchool> getList() {
        return list;
    }

    public void setList(List<PartySchool> list) {
        this.list = list;
    }

    /**
     * Reads false when the flag was never set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
