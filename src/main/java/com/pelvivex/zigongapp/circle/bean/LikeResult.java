/*
 * Wraps a single FavortItem under the field name like, with plain accessors.
 */
package com.pelvivex.zigongapp.circle.bean;

public class LikeResult {

  private FavortItem like;

  public FavortItem getLike() {
    return like;
  }

  public void setLike(FavortItem like) {
    this.like = like;
  }
}
