/*
 * Wires the three TextViews of a mail list row into a MailAdapter.MailViewHolder and later clears
 * them. The constructor must run before unbind, and unbind may run only once.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MailAdapter$MailViewHolder_ViewBinding implements Unbinder {
  private MailAdapter.MailViewHolder target;

  @UiThread
  public MailAdapter$MailViewHolder_ViewBinding(MailAdapter.MailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view is not
    // a TextView. A failure leaves the later fields unset.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_mail_title, "field 'mTitle'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.item_mail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mReplay = Utils.findRequiredViewAsType(source, R.id.item_mail_replay, "field 'mReplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailAdapter.MailViewHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPublishTime = null;
    target.mReplay = null;
  }
}
