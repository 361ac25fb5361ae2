/*
 * Fills the view holder's five text fields from an inflated row and can clear them again. The
 * holder's ButterKnife.bind call creates this binder with the holder and its row view. unbind
 * releases those references, and a second unbind call throws.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EconomicProgressAdapter$EconomicProgressViewHolder_ViewBinding implements Unbinder {
  private EconomicProgressAdapter.EconomicProgressViewHolder target;

  public EconomicProgressAdapter$EconomicProgressViewHolder_ViewBinding(
      EconomicProgressAdapter.EconomicProgressViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or holds another view class,
    // findRequiredViewAsType throws and puts the quoted field name in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.economic_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.economic_description, "field 'mDes'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.economic_income, "field 'mIncome'", TextView.class);
    target.mProgress1 = Utils.findRequiredViewAsType(source, R.id.economic_progress_1, "field 'mProgress1'", TextView.class);
    target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.economic_progress_2, "field 'mProgress2'", TextView.class);
  }

  @Override
  public void unbind() {
    EconomicProgressAdapter.EconomicProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mDes = null;
    target.mIncome = null;
    target.mProgress1 = null;
    target.mProgress2 = null;
  }
}
