/*
 * Holds the feedback text as its single field, null until setContent is called.
 */
package com.pelvivex.zigongapp.entity;

/**
 * Request body of 平台反馈.
 */
public class Feedback {
    //    反馈内容
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
