/*
 * Holds a single piece of FAQ content text behind a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity;

public class QAResult {

    private String faqContent;

    public String getFaqContent() {
        return faqContent;
    }

    public void setFaqContent(String faqContent) {
        this.faqContent = faqContent;
    }
}
