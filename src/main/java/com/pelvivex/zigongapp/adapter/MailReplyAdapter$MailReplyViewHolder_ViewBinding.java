/*
 * Fills the four TextViews of a mail reply row into a MailReplyAdapter.MailReplyViewHolder from
 * the row view, and clears them again on unbind, which may run only once per binding.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MailReplyAdapter$MailReplyViewHolder_ViewBinding implements Unbinder {
  private MailReplyAdapter.MailReplyViewHolder target;

  @UiThread
  public MailReplyAdapter$MailReplyViewHolder_ViewBinding(MailReplyAdapter.MailReplyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing under source or the view is not
    // a TextView. One failure leaves the later fields unset.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_mail_reply_user_name, "field 'mUsername'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_mail_reply_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_mail_reply_time, "field 'mTime'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_mail_reply_delete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailReplyAdapter.MailReplyViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mContent = null;
    target.mTime = null;
    target.mDelete = null;
  }
}
