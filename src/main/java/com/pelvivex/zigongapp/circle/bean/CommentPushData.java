/*
 * Holds the branchMomentComment value as a plain String, not as a CommentItem object, with a
 * getter and setter.
 */
package com.pelvivex.zigongapp.circle.bean;

public class CommentPushData {

    private String branchMomentComment;

    public String getBranchMomentComment() {
        return branchMomentComment;
    }

    public void setBranchMomentComment(String branchMomentComment) {
        this.branchMomentComment = branchMomentComment;
    }
}
