/*
 * Holds one CircleCommentList under the field name commentList, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.circle.bean;

public class CircleCommentListResult {

  private CircleCommentList commentList;

  public CircleCommentList getCommentList() {
    return commentList;
  }

  public void setCommentList(CircleCommentList commentList) {
    this.commentList = commentList;
  }
}
