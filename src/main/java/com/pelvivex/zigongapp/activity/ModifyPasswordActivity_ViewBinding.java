/*
 * Connects ModifyPasswordActivity's toolbar and three password fields to the views with matching
 * ids, and clears them again in unbind. The one-argument constructor looks them up under the
 * activity's window decor view.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The three password fields are bound as TextView, the type the activity declares, and the
    // activity only reads their text.
    target.mTextOldPwd = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_old_pwd, "field 'mTextOldPwd'", TextView.class);
    target.mTextNewPwd = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_new_pwd, "field 'mTextNewPwd'", TextView.class);
    target.mTextNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_new_pwd_again, "field 'mTextNewPwdAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextOldPwd = null;
    target.mTextNewPwd = null;
    target.mTextNewPwdAgain = null;
  }
}
