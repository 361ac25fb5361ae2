/*
 * Looks up the five views of a full reply row (avatar, name, time, content, more button) by id
 * into the ReplyViewHolder fields. Each lookup fails with the field name when the view is absent
 * or has another type. unbind nulls those fields and the target, and throws IllegalStateException
 * if it is called again.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public final class PioneerBBSReplyAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has cleared it.
   */
  private PioneerBBSReplyAdapter.ReplyViewHolder target;

  @UiThread
  public PioneerBBSReplyAdapter$ReplyViewHolder_ViewBinding(
      PioneerBBSReplyAdapter.ReplyViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.all_reply_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.all_reply_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.all_reply_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.all_reply_content, "field 'mContent'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.all_reply_more, "field 'mMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PioneerBBSReplyAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mMore = null;
  }
}
