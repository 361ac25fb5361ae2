/*
 * Attaches the single title TextView of a map search row to a MapSearchAdapter.MapSearchViewHolder
 * and releases it on unbind. The lookup throws, naming mSearchTitle, if the view is missing or of
 * another type.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MapSearchAdapter$MapSearchViewHolder_ViewBinding implements Unbinder {
  private MapSearchAdapter.MapSearchViewHolder target;

  @UiThread
  public MapSearchAdapter$MapSearchViewHolder_ViewBinding(MapSearchAdapter.MapSearchViewHolder target,
      View source) {
    this.target = target;

    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.item_map_search_title, "field 'mSearchTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchAdapter.MapSearchViewHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTitle = null;
  }
}
