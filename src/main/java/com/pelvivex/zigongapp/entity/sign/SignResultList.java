package com.pelvivex.zigongapp.entity.sign;

import java.util.List;

/**
 * Sign-in records of one month; null until set.
 */
public class SignResultList {
    //    签到记录
    private List<SignRecord> list;

    public List<SignRecord> getList() {
        return list;
    }

    public void setList(List<SignRecord> list) {
        this.list = list;
    }
}
