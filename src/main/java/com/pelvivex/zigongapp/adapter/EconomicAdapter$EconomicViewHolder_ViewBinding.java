/*
 * Assigns the seven views of a collective-economy project row to the holder's fields: six
 * TextViews and the check Button. unbind sets all of them back to null. Each lookup throws if the
 * id is missing from the row or the view found there is of another type.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EconomicAdapter$EconomicViewHolder_ViewBinding implements Unbinder {
  private EconomicAdapter.EconomicViewHolder target;

  public EconomicAdapter$EconomicViewHolder_ViewBinding(EconomicAdapter.EconomicViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.economic_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.economic_description, "field 'mDes'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.economic_income, "field 'mIncome'", TextView.class);
    target.mProgress1 = Utils.findRequiredViewAsType(source, R.id.economic_progress_1, "field 'mProgress1'", TextView.class);
    target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.economic_progress_2, "field 'mProgress2'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.economic_create_date, "field 'mCreateDate'", TextView.class);
    // mCheck is requested as a Button, so if the layout puts another view class at economic_check,
    // binding fails here rather than later when the view is used.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.economic_check, "field 'mCheck'", Button.class);
  }

  @Override
  public void unbind() {
    EconomicAdapter.EconomicViewHolder target = this.target;
    // Unbinding works only once: a repeat call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDes = null;
    target.mIncome = null;
    target.mProgress1 = null;
    target.mProgress2 = null;
    target.mCreateDate = null;
    target.mCheck = null;
  }
}
