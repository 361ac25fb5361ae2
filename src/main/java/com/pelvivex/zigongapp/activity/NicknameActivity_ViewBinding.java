/*
 * Binds NicknameActivity's toolbar and nickname EditText by id under the given root, failing with
 * an exception naming the field if either is missing or of the wrong type. The one-argument
 * constructor binds against the window's decor view. unbind() nulls both fields and throws if it
 * is called after the bindings have been cleared.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // target is nulled on the first unbind, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNickname = null;
  }
}
