/*
 * Holds one page of evening-school training record rows and a flag saying whether more rows remain
 * on later pages.
 */
package com.pelvivex.zigongapp.entity.farmer;

import java.util.List;

/**
 * One page of farmer evening-school training records.
 */
public class FarmerRecordList {
    //    当前页数据
    private List<FarmerEveningschoolTrainingRecords> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored list itself, null until setList is called.
     */
    public List<FarmerEveningschoolTrainingRecords> getList() {
        return list;
    }

    public void setList(List<FarmerEveningschoolTrainingRecords> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
