/*
 * Links a category, by its String id and name, to a party member id, on top of the common BaseData
 * fields. The setters store their values without checking them, so the id and name are not kept in
 * step here.
 */
package com.pelvivex.zigongapp.entity.bbs;

import com.pelvivex.zigongapp.entity.BaseData;

public class ForumTopicOwner extends BaseData{
    private String categoryId;
    private long partyId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
