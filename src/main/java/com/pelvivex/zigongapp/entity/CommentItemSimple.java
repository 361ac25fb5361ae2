package com.pelvivex.zigongapp.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 朋友圈点评数据库映射对象. A comment on one of my moments, kept locally until the message list has
 * shown it. partyMember holds the commenting member as PartyUser JSON. Columns and ids are fixed by
 * CommentItemSimple_, CommentItemSimpleCursor and MyObjectBox.
 */
@Entity
public class CommentItemSimple {

    /**
     * 主键id
     */
    @Id
    private long id;

    /**
     * 创建人id
     */
    private long createBy;

    /**
     * 创建时间
     */
    private long createDate;

    /**
     * 更新人用户id
     */
    private long updateBy;

    /**
     * 更新时间
     */
    private long updateDate;

    /**
     * 删除标志
     */
    private boolean delFlag;

    /**
     * 朋友圈id
     */
    private long momentId;

    /**
     * 点评人
     */
    private long partyId;

    /**
     * 点评内容
     */
    private String content;

    /**
     * 用户名字
     */
    private String partyMember;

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

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(String partyMember) {
        this.partyMember = partyMember;
    }
}
