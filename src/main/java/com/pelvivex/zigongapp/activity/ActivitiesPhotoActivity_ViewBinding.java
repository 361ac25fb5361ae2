/*
 * Binds the pager view of ActivitiesPhotoActivity to its mPager field through ButterKnife and
 * clears it on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ActivitiesPhotoActivity_ViewBinding implements Unbinder {
  private ActivitiesPhotoActivity target;

  @UiThread
  public ActivitiesPhotoActivity_ViewBinding(ActivitiesPhotoActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesPhotoActivity_ViewBinding(ActivitiesPhotoActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks view_pager or if that view is not a ViewPager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesPhotoActivity target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
