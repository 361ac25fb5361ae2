/*
 * Picks a user's display name: the nickname when it is not empty, otherwise the real name.
 */
package com.pelvivex.zigongapp.util;

import android.text.TextUtils;

import com.pelvivex.zigongapp.entity.PartyUser;

public class UserNicknameUtil {

    public static final String getNickName(PartyUser user){
        String name;
        if (!TextUtils.isEmpty(user.getNickName())){
            name = user.getNickName();
        }else {
            name = user.getRealName();
        }
        return name;
    }
}
