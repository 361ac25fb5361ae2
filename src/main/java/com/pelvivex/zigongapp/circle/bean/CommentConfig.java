package com.pelvivex.zigongapp.circle.bean;

/**
 * Where a comment being typed goes: the moment (momentId, row circlePosition in the list) and,
 * for a reply, the row of the comment replied to (commentPosition). Fields are public and set by
 * the screen that opens the comment box.
 */
public class CommentConfig {

    /**
     * PUBLIC comments on the moment itself; REPLY answers one of its comments.
     */
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition = -1;
    public int commentPosition = -1;
    public Type commentType;
    public long momentId;
}
