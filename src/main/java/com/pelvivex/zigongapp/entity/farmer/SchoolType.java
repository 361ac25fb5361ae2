package com.pelvivex.zigongapp.entity.farmer;

/**
 * School type text of the branch, shown as given.
 */
public class SchoolType {
    //    学校类型
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
