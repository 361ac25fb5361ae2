/*
 * Finds the ten views of the farmer school detail screen by id, stores each one in the matching
 * activity field, and nulls them all in unbind. Searching from the window's decor view means the
 * content view must be set before the one-argument constructor runs.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvivex.zigongapp.R;

public class FarmerSchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; set to null by unbind so that a repeated call can be detected.
   */
  private FarmerSchoolDetailActivity target;

  @UiThread
  public FarmerSchoolDetailActivity_ViewBinding(FarmerSchoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerSchoolDetailActivity_ViewBinding(FarmerSchoolDetailActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws an error naming the field and stops the binding of
    // every later field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The banner stays empty until initBanner gives it pages.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_title, "field 'mTitle'", TextView.class);
    target.mDutyPerson = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_duty_person, "field 'mDutyPerson'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_telephone, "field 'mTelephone'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_area, "field 'mArea'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_count, "field 'mCount'", TextView.class);
    target.mFeature = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_feature, "field 'mFeature'", TextView.class);
    target.mSurvey = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_text_survey, "field 'mSurvey'", TextView.class);
    // Because this lookup is required, refreshLayout is non-null once binding completes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.farmer_school_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerSchoolDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the activity's references to its views after unbinding.
    target.mToolbar = null;
    target.mBanner = null;
    target.mTitle = null;
    target.mDutyPerson = null;
    target.mTelephone = null;
    target.mArea = null;
    target.mCount = null;
    target.mFeature = null;
    target.mSurvey = null;
    target.refreshLayout = null;
  }
}
