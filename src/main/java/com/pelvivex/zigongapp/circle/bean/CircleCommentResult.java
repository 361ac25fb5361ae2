/*
 * Wraps one CommentItem under the field name comment, with plain accessors.
 */
package com.pelvivex.zigongapp.circle.bean;

public class CircleCommentResult {

  private CommentItem comment;

  public CommentItem getComment() {
    return comment;
  }

  public void setComment(CommentItem comment) {
    this.comment = comment;
  }
}
