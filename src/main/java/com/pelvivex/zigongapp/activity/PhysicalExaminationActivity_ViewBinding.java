/*
 * Fills PhysicalExaminationActivity's five view fields (toolbar, both radio buttons, their group
 * and the pager) by id from the activity window's decor view, and sets them back to null on
 * unbind. Each lookup throws if its view is missing or has the wrong type, so the layout must
 * contain all five ids with those view types.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PhysicalExaminationActivity_ViewBinding implements Unbinder {
  private PhysicalExaminationActivity target;

  @UiThread
  public PhysicalExaminationActivity_ViewBinding(PhysicalExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalExaminationActivity_ViewBinding(PhysicalExaminationActivity target,
      View source) {
    // The target is kept only so that unbind can reach the same fields later.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnMonthReport = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_report, "field 'mBtnMonthReport'", RadioButton.class);
    target.mBtnYearReport = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_report, "field 'mBtnYearReport'", RadioButton.class);
    target.mReportGroup = Utils.findRequiredViewAsType(source, R.id.physical_exam_report_group, "field 'mReportGroup'", RadioGroup.class);
    target.mPagers = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhysicalExaminationActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null; clearing it
    // before the fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnMonthReport = null;
    target.mBtnYearReport = null;
    target.mReportGroup = null;
    target.mPagers = null;
  }
}
