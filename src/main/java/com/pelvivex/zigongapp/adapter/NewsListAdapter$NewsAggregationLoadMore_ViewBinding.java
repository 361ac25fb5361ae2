/*
 * Fills the mBtnLoadMore text field of a NewsListAdapter.NewsAggregationLoadMore holder from the
 * news_aggregation_btn_load_more view found under the given root view, and clears it on unbind.
 * Because the target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NewsListAdapter$NewsAggregationLoadMore_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsAggregationLoadMore target;

  @UiThread
  public NewsListAdapter$NewsAggregationLoadMore_ViewBinding(NewsListAdapter.NewsAggregationLoadMore target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is missing or not a
    // TextView.
    target.mBtnLoadMore = Utils.findRequiredViewAsType(source, R.id.news_aggregation_btn_load_more, "field 'mBtnLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NewsAggregationLoadMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLoadMore = null;
  }
}
