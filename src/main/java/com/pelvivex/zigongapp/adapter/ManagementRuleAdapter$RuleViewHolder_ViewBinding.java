/*
 * Binds the single title TextView of a rule row into a ManagementRuleAdapter.RuleViewHolder and
 * nulls it on unbind. The lookup throws, naming mTitle, when the view is missing or is not a
 * TextView.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ManagementRuleAdapter$RuleViewHolder_ViewBinding implements Unbinder {
  private ManagementRuleAdapter.RuleViewHolder target;

  @UiThread
  public ManagementRuleAdapter$RuleViewHolder_ViewBinding(ManagementRuleAdapter.RuleViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_rule_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementRuleAdapter.RuleViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
