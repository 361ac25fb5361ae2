/*
 * Holds a CmsCategory list in the data field, stored and returned as the same reference.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

public class TeacherTypeResultList {
    private List<CmsCategory> data;

    public List<CmsCategory> getData() {
        return data;
    }

    public void setData(List<CmsCategory> data) {
        this.data = data;
    }
}
