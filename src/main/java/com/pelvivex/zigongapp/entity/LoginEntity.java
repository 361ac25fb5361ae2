package com.pelvivex.zigongapp.entity;

/**
 * Answer of the login call: the session token and the party member who logged in.
 */
public class LoginEntity {
    private String token;
    private PartyUser partyUser;

    public String getToken() {
        return token;
    }

    public PartyUser getPartyUser() {
        return partyUser;
    }
}
