/*
 * Sets the activity's toolbar and its title and content text fields from the given views when
 * built, then sets all three back to null on unbind. The binding keeps a reference to the activity
 * until unbind runs, and unbind may run only once.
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

/**
 * Binds the views of ManagementRuleDetailActivity by id, in the form ButterKnife generates. Each
 * lookup throws if the view is missing or has another type.
 */
public class ManagementRuleDetailActivity_ViewBinding implements Unbinder {
  private ManagementRuleDetailActivity target;

  @UiThread
  public ManagementRuleDetailActivity_ViewBinding(ManagementRuleDetailActivity target) {
    // With no root given, the lookups search the whole window through its decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementRuleDetailActivity_ViewBinding(ManagementRuleDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rule_detail_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rule_detail_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementRuleDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null, so the owner must
    // call it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mContent = null;
  }
}
