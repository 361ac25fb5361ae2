/*
 * Wires the views of a CourseMaterialFragment layout into the fragment's fields and clears them
 * again. The constructor looks up each view by id under the given root view and stores it on the
 * target. Butter Knife's Utils helpers throw when a view is missing or has another class. unbind()
 * nulls the same eight fields and drops the target, so it can run only once, after the
 * constructor.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private CourseMaterialFragment target;

  @UiThread
  public CourseMaterialFragment_ViewBinding(CourseMaterialFragment target, View source) {
    this.target = target;

    // The quoted description ends up in the exception message if this id is missing or the view is
    // not a SwipeRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_material_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTextSpirit = Utils.findRequiredViewAsType(source, R.id.course_material_party_spirit_more, "field 'mTextSpirit'", TextView.class);
    target.mTextTwoCover = Utils.findRequiredViewAsType(source, R.id.course_material_two_study_cover, "field 'mTextTwoCover'", TextView.class);
    target.mTextLawCover = Utils.findRequiredViewAsType(source, R.id.course_material_law_cover, "field 'mTextLawCover'", TextView.class);
    target.recyclerViewTwoStudy = Utils.findRequiredViewAsType(source, R.id.recyclerViewTwoStudy, "field 'recyclerViewTwoStudy'", RecyclerView.class);
    target.recyclerViewLaw = Utils.findRequiredViewAsType(source, R.id.recyclerViewLaw, "field 'recyclerViewLaw'", RecyclerView.class);
    target.mLayoutTwoStudy = Utils.findRequiredViewAsType(source, R.id.course_material_two_study_layout, "field 'mLayoutTwoStudy'", LinearLayout.class);
    target.mLayoutLaw = Utils.findRequiredViewAsType(source, R.id.course_material_party_law_layout, "field 'mLayoutLaw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMaterialFragment target = this.target;
    // A repeated unbind() finds no target and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so an unbind() called again always reaches the
    // check above.
    this.target = null;

    target.refreshLayout = null;
    target.mTextSpirit = null;
    target.mTextTwoCover = null;
    target.mTextLawCover = null;
    target.recyclerViewTwoStudy = null;
    target.recyclerViewLaw = null;
    target.mLayoutTwoStudy = null;
    target.mLayoutLaw = null;
  }
}
