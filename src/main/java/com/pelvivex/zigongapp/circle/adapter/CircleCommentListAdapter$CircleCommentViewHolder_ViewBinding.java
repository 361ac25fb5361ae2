/*
 * Binds the comment text view of a comment-list row holder and clears it again. The constructor
 * looks up the required TextView by id and stores it on the holder, and unbind nulls both that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CircleCommentListAdapter$CircleCommentViewHolder_ViewBinding implements Unbinder {
  private CircleCommentListAdapter.CircleCommentViewHolder target;

  public CircleCommentListAdapter$CircleCommentViewHolder_ViewBinding(
      CircleCommentListAdapter.CircleCommentViewHolder target, View source) {
    this.target = target;

    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCommentListAdapter.CircleCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTv = null;
  }
}
