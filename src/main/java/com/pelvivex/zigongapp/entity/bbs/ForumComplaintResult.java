/*
 * Wraps one ForumComplaint, with a getter and setter that store and return it unchanged.
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ForumComplaintResult {
    private ForumComplaint forumComplaint;

    public ForumComplaint getForumComplaint() {
        return forumComplaint;
    }

    public void setForumComplaint(ForumComplaint forumComplaint) {
        this.forumComplaint = forumComplaint;
    }
}
