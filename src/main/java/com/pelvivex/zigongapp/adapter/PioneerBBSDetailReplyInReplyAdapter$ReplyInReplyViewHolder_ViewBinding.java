/*
 * Resolves the one text view of a nested-reply row by id into the holder's mReply field, failing
 * with the field name when it is absent or not a TextView. unbind nulls that field and the target.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PioneerBBSDetailReplyInReplyAdapter$ReplyInReplyViewHolder_ViewBinding implements Unbinder {
  private PioneerBBSDetailReplyInReplyAdapter.ReplyInReplyViewHolder target;

  @UiThread
  public PioneerBBSDetailReplyInReplyAdapter$ReplyInReplyViewHolder_ViewBinding(
      PioneerBBSDetailReplyInReplyAdapter.ReplyInReplyViewHolder target, View source) {
    this.target = target;

    target.mReply = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'mReply'", TextView.class);
  }

  @Override
  public void unbind() {
    PioneerBBSDetailReplyInReplyAdapter.ReplyInReplyViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReply = null;
  }
}
