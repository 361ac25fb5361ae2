/*
 * Holds one branch-to-branch transfer record as eight private fields, each read and written only
 * through its own getter and setter pair; no method checks, converts or links any value, so
 * whatever a caller or deserializer stores comes back unchanged.
 */
package com.pelvivex.zigongapp.entity.branch;

/**
 * One transfer of a member's party relationship between branches. transferStatus "1" means done.
 */
public class OrgRelationship {
    //    姓名
    private String name;
    //    身份证号
    private String idcard;
    //    转出支部
    private String outBranchName;
    //    转入支部
    private String branchName;
    //    转接时间
    private long transferTime;
    //    转接状态
    private String transferStatus;
    //    转接状态名称
    private String transferStatusName;
    //    挂起原因
    private String hangUpReason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOutBranchName() {
        return outBranchName;
    }

    public void setOutBranchName(String outBranchName) {
        this.outBranchName = outBranchName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * A primitive long, so a record whose time was never set reads 0, not null.
     */
    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    /**
     * The status code and its display name live in separate fields; setting one never updates the
     * other, so both have to be set to keep them in step.
     */
    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferStatusName() {
        return transferStatusName;
    }

    public void setTransferStatusName(String transferStatusName) {
        this.transferStatusName = transferStatusName;
    }

    public String getHangUpReason() {
        return hangUpReason;
    }

    public void setHangUpReason(String hangUpReason) {
        this.hangUpReason = hangUpReason;
    }
}
