/*
 * Wraps one PayPartyMonth as its detail, read and replaced through a getter and setter.
 */
package com.pelvivex.zigongapp.entity.partyfee;

public class PayResult {
    private PayPartyMonth detail;

    public PayPartyMonth getDetail() {
        return detail;
    }

    public void setDetail(PayPartyMonth detail) {
        this.detail = detail;
    }
}
