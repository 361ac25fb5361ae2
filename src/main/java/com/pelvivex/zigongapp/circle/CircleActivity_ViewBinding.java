/*
 * Connects CircleActivity's view fields to views found by id under a root view, and unbind clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup fails immediately if the id is missing or the view has another class. unbind may run
 * once; after it, the binding holds no reference to the activity.
 */
package com.pelvivex.zigongapp.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    // The decor view is the top of the window hierarchy, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when a view is missing or of the wrong
    // class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.circle_drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.circle_right_layout, "field 'mDrawerRight'", LinearLayout.class);
    target.mTypes = Utils.findRequiredViewAsType(source, R.id.circle_type_tag_group, "field 'mTypes'", TagFlowLayout.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.circle_btn_reset, "field 'mBtnReset'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.circle_btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.circle_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.circle_end_time, "field 'mEndTime'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.circle_message_card, "field 'mMessage'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // though the fields are nulled afterwards.
    this.target = null;

    target.mToolbar = null;
    target.mDrawer = null;
    target.mDrawerRight = null;
    target.mTypes = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mMessage = null;
  }
}
