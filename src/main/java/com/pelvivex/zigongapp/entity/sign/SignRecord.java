/*
 * Adds a partyId to the BaseData fields; it stays 0 until setPartyId is called.
 */
package com.pelvivex.zigongapp.entity.sign;

import com.pelvivex.zigongapp.entity.BaseData;

public class SignRecord extends BaseData {
    private long partyId;

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }
}
