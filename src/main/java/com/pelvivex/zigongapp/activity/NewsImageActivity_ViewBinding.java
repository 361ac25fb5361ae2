/*
 * Binds NewsImageActivity's pager field to the view_pager view under the given root, failing with
 * a field-named exception if it is missing or not a ViewPager. unbind() nulls the field and throws
 * if the bindings were already cleared.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NewsImageActivity_ViewBinding implements Unbinder {
  private NewsImageActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public NewsImageActivity_ViewBinding(NewsImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsImageActivity_ViewBinding(NewsImageActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
