/*
 * Attaches the reply screen's toolbar and text field to the activity's fields by id, and detaches
 * them on unbind. MailReplyActivity reads both fields, so this binding must exist before initView
 * runs.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MailReplyActivity_ViewBinding implements Unbinder {
  private MailReplyActivity target;

  public MailReplyActivity_ViewBinding(MailReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailReplyActivity_ViewBinding(MailReplyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextReply = Utils.findRequiredViewAsType(source, R.id.mail_reply_text, "field 'mTextReply'", EditText.class);
  }

  @Override
  public void unbind() {
    MailReplyActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextReply = null;
  }
}
