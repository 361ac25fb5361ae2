/*
 * Looks up the four views of a score-exchange row (title, image, description and exchange button)
 * by resource id and stores them in the view holder's fields, then clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or the view has another class, so the row
 * layout must contain all four ids with matching widget types.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ScoreExchangeAdapter$ScoreExchangeViewHolder_ViewBinding implements Unbinder {
  private ScoreExchangeAdapter.ScoreExchangeViewHolder target;

  @UiThread
  public ScoreExchangeAdapter$ScoreExchangeViewHolder_ViewBinding(
      ScoreExchangeAdapter.ScoreExchangeViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_score_exchange_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_score_exchange_image, "field 'mImage'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.item_score_exchange_description, "field 'mDescription'", TextView.class);
    target.mBtnExchange = Utils.findRequiredViewAsType(source, R.id.item_score_exchange_btn, "field 'mBtnExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreExchangeAdapter.ScoreExchangeViewHolder target = this.target;
    // Unbinding works once per binding: the target is cleared before its fields, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mDescription = null;
    target.mBtnExchange = null;
  }
}
