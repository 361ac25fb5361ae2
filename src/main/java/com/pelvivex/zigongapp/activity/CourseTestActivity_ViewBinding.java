/*
 * Four views of CourseTestActivity are stored in its fields when the binding is built, and
 * released by unbind(). Both constructors lead to the two-argument one, which searches from the
 * given root view. The one-argument form uses the window's decor view, so the layout must be set
 * before it.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the test screen's views by id. Each lookup throws if the view is missing or has a
 * different type.
 */
public class CourseTestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() nulls it; while null, unbind() throws.
   */
  private CourseTestActivity target;

  @UiThread
  public CourseTestActivity_ViewBinding(CourseTestActivity target) {
    // The whole window is the search root, so the views must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestActivity_ViewBinding(CourseTestActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.course_test_time, "field 'mTextTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.course_test_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity afterwards.
    this.target = null;

    target.mToolbar = null;
    target.mTextTime = null;
    target.recyclerView = null;
    target.mBtnSubmit = null;
  }
}
