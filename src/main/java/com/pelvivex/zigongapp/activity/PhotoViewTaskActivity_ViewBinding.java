/*
 * Binds PhotoViewTaskActivity's pager field to the view_pager view in the activity's decor view,
 * and nulls it on unbind. The lookup throws if the view is missing or is not a ViewPager, and
 * unbinding twice throws IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PhotoViewTaskActivity_ViewBinding implements Unbinder {
  private PhotoViewTaskActivity target;

  @UiThread
  public PhotoViewTaskActivity_ViewBinding(PhotoViewTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewTaskActivity_ViewBinding(PhotoViewTaskActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoViewTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
