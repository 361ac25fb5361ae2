/*
 * Wraps a single CommentEntity in the capitalised CmsComment field; the setter stores its argument
 * unchanged, including null.
 */
package com.pelvivex.zigongapp.entity.comment;

public class CommentResult {
    private CommentEntity CmsComment;

    public CommentEntity getCmsComment() {
        return CmsComment;
    }

    public void setCmsComment(CommentEntity commentEntity) {
        this.CmsComment = commentEntity;
    }
}
