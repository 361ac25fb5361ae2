package com.pelvivex.zigongapp.entity;

/**
 * Common columns of the backend's records. Subclasses write these protected fields directly in
 * their Parcel code, always after their own fields and in the order id, createBy, createDate,
 * updateBy, updateDate, delFlag, isAggregation. It is deliberately not Serializable: most
 * subclasses are Parcelable, and a class that is both makes Intent.putExtra ambiguous.
 */
public class BaseData {
    //    主键
    protected long id;
    //    创建人
    protected long createBy;
    //    创建时间
    protected long createDate;
    //    更新人
    protected long updateBy;
    //    更新时间
    protected long updateDate;
    //    删除标记
    protected boolean delFlag;
    //    是否聚合页数据（仅本地使用）
    protected boolean isAggregation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(long updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Local flag, not sent by the server: true when the record is shown on the aggregation page.
     */
    public boolean isAggregation() {
        return isAggregation;
    }

    public void setAggregation(boolean aggregation) {
        isAggregation = aggregation;
    }
}
