package com.pelvivex.zigongapp.entity.bbs;

/**
 * Answer of the nickname change: the nickname now stored.
 */
public class Nickname {
    //    昵称
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
