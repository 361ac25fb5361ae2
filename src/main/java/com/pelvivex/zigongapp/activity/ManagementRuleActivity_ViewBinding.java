/*
 * Sets ManagementRuleActivity's toolbar and RecyclerView from a root view, which is the window's
 * decor view when none is given, and clears both in unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the views of ManagementRuleActivity by id, in the form ButterKnife generates. Each lookup
 * throws if the view is missing or has another type.
 */
public class ManagementRuleActivity_ViewBinding implements Unbinder {
  private ManagementRuleActivity target;

  @UiThread
  public ManagementRuleActivity_ViewBinding(ManagementRuleActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementRuleActivity_ViewBinding(ManagementRuleActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementRuleActivity target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
