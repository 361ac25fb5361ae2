/*
 * Treats a user as committee when the position falls within 1 to 5 inclusive.
 */
package com.pelvivex.zigongapp.util;

import com.pelvivex.zigongapp.entity.PartyUser;

public class Authority {

    public static boolean isCommittee(PartyUser user){
        return user.getPosition() >=1 && user.getPosition() <=5;
    }
}
