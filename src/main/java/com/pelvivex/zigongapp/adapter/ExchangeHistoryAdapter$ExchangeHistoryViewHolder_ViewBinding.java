package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Fills the holder's view fields by id. A missing view or a view of the wrong type throws as soon
 * as the holder is built.
 */
public class ExchangeHistoryAdapter$ExchangeHistoryViewHolder_ViewBinding implements Unbinder {
  private ExchangeHistoryAdapter.ExchangeHistoryViewHolder target;

  @UiThread
  public ExchangeHistoryAdapter$ExchangeHistoryViewHolder_ViewBinding(
      ExchangeHistoryAdapter.ExchangeHistoryViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_exchange_history_name, "field 'mName'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.item_exchange_history_integral, "field 'mIntegral'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_exchange_history_time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_exchange_history_address, "field 'mAddress'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_exchange_history_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHistoryAdapter.ExchangeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIntegral = null;
    target.mTime = null;
    target.mAddress = null;
    target.mStatus = null;
  }
}
