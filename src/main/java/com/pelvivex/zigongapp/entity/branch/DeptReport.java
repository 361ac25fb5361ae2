/*
 * Carries one month's branch report figures: dues owed, paid and unpaid, the number of unpaid
 * members, and counts of each kind of meeting and organisation life activity. Every value is a
 * String that is set and read as is, with no parsing or arithmetic here. It is a plain holder and
 * does not implement Parcelable.
 */
package com.pelvivex.zigongapp.entity.branch;

/**
 *
 * 月度报告的参数
 */

public class DeptReport {

    /**
     * Amounts and counts are kept as text, so a null or non-numeric value passes through
     * unchanged. Any caller doing sums or comparisons must parse the strings and handle those
     * cases itself.
     */
    private String totalPay;//应缴纳
    private String payable;//已缴纳(发放)
    private String meetingCommitteeCount;//支部委员会会次数
    private String meetingPartyCount;//党员大会次数
    private String partyGroupCount;//党小组会次数
    private String meetingLectureCount;//党课次数
    private String activityCount;//主题党日次数
    /**
     * Nothing in this class computes or checks how workDisplayCount relates to the four
     * workDisplay fields below, or how meetingCount relates to the separate meeting counts.
     */
    private String workDisplayCount;//其他组织生活次数
    private String workDisplay1;//县委制定
    private String workDisplay2;//党支部制定
    private String workDisplay3;//密码考察
    private String workDisplay4;//其他
    /**
     * Likewise, totalPay, payable and unpaid are stored independently, and nothing here keeps
     * unpaid equal to the difference of the other two.
     */
    private String unpaid;//未缴纳
    private String unpaidCount;//未缴纳人数
    private String meetingCount;//会议次数

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getMeetingCommitteeCount() {
        return meetingCommitteeCount;
    }

    public void setMeetingCommitteeCount(String meetingCommitteeCount) {
        this.meetingCommitteeCount = meetingCommitteeCount;
    }

    public String getMeetingPartyCount() {
        return meetingPartyCount;
    }

    public void setMeetingPartyCount(String meetingPartyCount) {
        this.meetingPartyCount = meetingPartyCount;
    }

    public String getPartyGroupCount() {
        return partyGroupCount;
    }

    public void setPartyGroupCount(String partyGroupCount) {
        this.partyGroupCount = partyGroupCount;
    }

    public String getMeetingLectureCount() {
        return meetingLectureCount;
    }

    public void setMeetingLectureCount(String meetingLectureCount) {
        this.meetingLectureCount = meetingLectureCount;
    }

    public String getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(String activityCount) {
        this.activityCount = activityCount;
    }

    public String getWorkDisplayCount() {
        return workDisplayCount;
    }

    public void setWorkDisplayCount(String workDisplayCount) {
        this.workDisplayCount = workDisplayCount;
    }

    public String getWorkDisplay1() {
        return workDisplay1;
    }

    public void setWorkDisplay1(String workDisplay1) {
        this.workDisplay1 = workDisplay1;
    }

    public String getWorkDisplay2() {
        return workDisplay2;
    }

    public void setWorkDisplay2(String workDisplay2) {
        this.workDisplay2 = workDisplay2;
    }

    public String getWorkDisplay3() {
        return workDisplay3;
    }

    public void setWorkDisplay3(String workDisplay3) {
        this.workDisplay3 = workDisplay3;
    }

    public String getWorkDisplay4() {
        return workDisplay4;
    }

    public void setWorkDisplay4(String workDisplay4) {
        this.workDisplay4 = workDisplay4;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(String unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(String meetingCount) {
        this.meetingCount = meetingCount;
    }
}
