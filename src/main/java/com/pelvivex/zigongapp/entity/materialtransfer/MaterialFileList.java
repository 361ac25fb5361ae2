/*
 * Reuses ActivityDocument as the row type for one page of files and keeps a flag for whether
 * another page exists.
 */
package com.pelvivex.zigongapp.entity.materialtransfer;

import com.pelvivex.zigongapp.entity.activities.ActivityDocument;

import java.util.List;

/**
 * One page of transferred material files.
 */
public class MaterialFileList {
    //    当前页数据
    private List<ActivityDocument> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored reference; null until setList is called.
     */
    public List<ActivityDocument> getList() {
        return list;
    }

    public void setList(List<ActivityDocument> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
