/*
 * Fills FeedbackActivity's toolbar, text box and commit button from a root view, which is the
 * window's decor view when none is given, and nulls the same three fields in unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the views of FeedbackActivity by id, in the form ButterKnife generates. Each lookup throws
 * if the view is missing or has another type.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form looks the views up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mContent'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.feedback_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContent = null;
    target.mBtnCommit = null;
  }
}
