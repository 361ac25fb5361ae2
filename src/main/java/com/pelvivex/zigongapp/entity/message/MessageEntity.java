/*
 * Adds a title and a content string to the BaseData fields; the accessors store and return them
 * unchanged.
 */
package com.pelvivex.zigongapp.entity.message;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Push message sent to the member.
 */
public class MessageEntity extends BaseData {
    //    标题
    private String title;
    //    内容
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No formatting or decoding is applied.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
