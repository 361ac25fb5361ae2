/*
 * Connects CourseTestFragment's view fields to views in its layout and later disconnects them. The
 * constructor looks up each view by id and casts it, failing with an exception that names the
 * field if the view is missing or of another type. unbind nulls the same fields and clears its own
 * target.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseTestFragment_ViewBinding implements Unbinder {
  private CourseTestFragment target;

  public CourseTestFragment_ViewBinding(CourseTestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBtnStartTest = Utils.findRequiredViewAsType(source, R.id.course_test_btn_start_test, "field 'mBtnStartTest'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_paper_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseTestFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBtnStartTest = null;
    target.refreshLayout = null;
  }
}
