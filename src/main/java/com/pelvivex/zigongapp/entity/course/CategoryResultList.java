/*
 * Holds a list of CmsCategory objects as given to the setter; the getter returns that same list
 * reference.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

/**
 * 分类列表
 */
public class CategoryResultList {
    private List<CmsCategory> category;

    public List<CmsCategory> getCategory() {
        return category;
    }

    public void setCategory(List<CmsCategory> category) {
        this.category = category;
    }
}
