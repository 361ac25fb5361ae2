/*
 * Binds the toolbar, fee amount and status views of the party-fee layout into the activity, and
 * nulls them on unbind. A missing or wrongly typed view fails at binding time. Unbinding a second
 * time throws.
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

public class PartyFeeActivity_ViewBinding implements Unbinder {
  private PartyFeeActivity target;

  @UiThread
  public PartyFeeActivity_ViewBinding(PartyFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyFeeActivity_ViewBinding(PartyFeeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextFee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'mTextFee'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fee_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFeeActivity target = this.target;
    // The target is null after the first unbind, so this rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextFee = null;
    target.mStatus = null;
  }
}
