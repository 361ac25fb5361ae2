/*
 * Binds the mail-detail screen's toolbar, title, publish-time, content and recycler views onto the
 * activity's fields, then clears them again in unbind. The constructor must run after the
 * activity's layout is set so the lookups succeed, and unbind may run only once per binding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MailDetailActivity_ViewBinding implements Unbinder {
  private MailDetailActivity target;

  public MailDetailActivity_ViewBinding(MailDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted field
    // name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mail_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.mail_detail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mail_detail_content, "field 'mContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MailDetailActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mPublishTime = null;
    target.mContent = null;
    target.recyclerView = null;
  }
}
