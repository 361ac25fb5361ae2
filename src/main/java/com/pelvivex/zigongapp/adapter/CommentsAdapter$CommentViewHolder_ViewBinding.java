/*
 * Links a comment view holder to the five views of its row: avatar, name, time, content and delete
 * button. Each view is looked up by id under source and cast to its field's type, and the lookup
 * fails if a view is missing or has another type. unbind nulls every field and may run only once.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; it becomes null after unbind.
   */
  private CommentsAdapter.CommentViewHolder target;

  @UiThread
  public CommentsAdapter$CommentViewHolder_ViewBinding(CommentsAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.item_comment_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'mTextTime'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'mTextContent'", TextView.class);
    target.mTextDelete = Utils.findRequiredViewAsType(source, R.id.item_comment_delete, "field 'mTextDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.CommentViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageAvatar = null;
    target.mTextName = null;
    target.mTextTime = null;
    target.mTextContent = null;
    target.mTextDelete = null;
  }
}
