/*
 * Assigns the image, name and badge views of a function row to the holder by id and nulls them on
 * unbind. Lookups throw when an id is missing or a view has the wrong type, and a second unbind
 * throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NewsAggregationFunAdapter$FunViewHolder_ViewBinding implements Unbinder {
  private NewsAggregationFunAdapter.FunViewHolder target;

  @UiThread
  public NewsAggregationFunAdapter$FunViewHolder_ViewBinding(
      NewsAggregationFunAdapter.FunViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_img, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_text, "field 'mTextName'", TextView.class);
    // The badge must be a TextView, because the adapter writes the unread count into it.
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_badge, "field 'mBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAggregationFunAdapter.FunViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
    target.mBadge = null;
  }
}
