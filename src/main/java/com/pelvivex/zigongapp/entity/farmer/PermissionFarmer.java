package com.pelvivex.zigongapp.entity.farmer;

/**
 * Whether the branch runs a farmer evening school: data 1 means yes.
 */
public class PermissionFarmer {
    //    是否为农民夜校
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
