/*
 * Wraps a single PartyUser under the property name party; the field stays null until the setter is
 * called.
 */
package com.pelvivex.zigongapp.entity.user;

import com.pelvivex.zigongapp.entity.PartyUser;

/**
 * 用户信息的result类
 */
public class UserResult {
    private PartyUser party;

    public PartyUser getParty() {
        return party;
    }

    public void setParty(PartyUser party) {
        this.party = party;
    }
}
