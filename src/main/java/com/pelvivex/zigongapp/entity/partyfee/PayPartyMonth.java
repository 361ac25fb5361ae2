package com.pelvivex.zigongapp.entity.partyfee;

/**
 * Party fee of the member: payType "0" entered but not paid, "1" paid offline, "2" paid online;
 * payDues is the amount.
 */
public class PayPartyMonth {
    //    缴费状态
    private String payType;
    //    应缴金额
    private double payDues;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getPayDues() {
        return payDues;
    }

    public void setPayDues(double payDues) {
        this.payDues = payDues;
    }
}
