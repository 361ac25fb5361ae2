/*
 * Binds the photo activity's ViewPager by id into mPager and nulls it on unbind. The one-argument
 * constructor searches the window's decor view, and a second unbind throws because target is
 * already null.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class FarmerPhotoActivity_ViewBinding implements Unbinder {
  private FarmerPhotoActivity target;

  @UiThread
  public FarmerPhotoActivity_ViewBinding(FarmerPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerPhotoActivity_ViewBinding(FarmerPhotoActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view_pager throws here.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
