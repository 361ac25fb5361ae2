package com.pelvivex.zigongapp.entity.branch;

import java.io.Serializable;

/**
 * Photo of a branch's activity field. Serializable: the list of them travels as a Serializable
 * extra and is read back with getSerializableExtra.
 */
public class BranchPhoto implements Serializable {
    //    图片地址
    private String photo;
    //    标题
    private String title;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
