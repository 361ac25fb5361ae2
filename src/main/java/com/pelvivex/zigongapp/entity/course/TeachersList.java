/*
 * Wraps one page of teacher profile rows and a flag saying whether another page exists, with plain
 * accessors only.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

/**
 * One page of teachers.
 */
public class TeachersList {
    //    当前页数据
    private List<PartyProfessionalInformation> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored list reference; null until set.
     */
    public List<PartyProfessionalInformation> getList() {
        return list;
    }

    public void setList(List<PartyProfessionalInformation> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
