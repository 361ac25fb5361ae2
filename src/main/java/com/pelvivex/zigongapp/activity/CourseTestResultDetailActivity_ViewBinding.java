/*
 * Stores the toolbar and the question list from the root view into CourseTestResultDetailActivity,
 * and nulls both on unbind(). The one-argument constructor searches the window's decor view, so
 * the layout must be in place first.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the exam paper detail screen's toolbar and question list. unbind() nulls them again.
 */
public class CourseTestResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private CourseTestResultDetailActivity target;

  @UiThread
  public CourseTestResultDetailActivity_ViewBinding(CourseTestResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestResultDetailActivity_ViewBinding(CourseTestResultDetailActivity target, View source) {
    this.target = target;

    // Throws if the tool_bar id is missing or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseTestResultDetailActivity target = this.target;
    // A second unbind() throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
