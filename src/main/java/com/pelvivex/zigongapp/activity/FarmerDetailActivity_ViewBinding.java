/*
 * Looks up each view of the farmer detail screen by resource id, stores it in the matching field
 * of the activity, and clears those fields again in unbind. The one-argument constructor searches
 * from the window's decor view, so the activity's content view must already be set when it runs.
 * The two-argument constructor can search from any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, and the quoted string passed with it names the field in the error
 * raised when that view is missing.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Holds the activity between binding and unbinding; unbind uses the null state of target to tell
 * whether it has already run.
 */
public class FarmerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind.
   */
  private FarmerDetailActivity target;

  @UiThread
  public FarmerDetailActivity_ViewBinding(FarmerDetailActivity target) {
    // Searching from the decor view reaches every view in the window, but only after a content
    // view has been installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerDetailActivity_ViewBinding(FarmerDetailActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or wrongly typed view throws and leaves every
    // later field unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextDemonstration = Utils.findRequiredViewAsType(source, R.id.farmer_detail_demonstration, "field 'mTextDemonstration'", TextView.class);
    target.mTextTopic = Utils.findRequiredViewAsType(source, R.id.farmer_detail_topic, "field 'mTextTopic'", TextView.class);
    target.mTextCourseType = Utils.findRequiredViewAsType(source, R.id.farmer_detail_course_type, "field 'mTextCourseType'", TextView.class);
    target.mTextStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_detail_study_time, "field 'mTextStudyTime'", TextView.class);
    target.mTextSchoolMaster = Utils.findRequiredViewAsType(source, R.id.farmer_detail_school_master, "field 'mTextSchoolMaster'", TextView.class);
    target.mTextViceSchoolMaster = Utils.findRequiredViewAsType(source, R.id.farmer_detail_vice_school_master, "field 'mTextViceSchoolMaster'", TextView.class);
    target.mTextHeadTeacher = Utils.findRequiredViewAsType(source, R.id.farmer_detail_head_teacher, "field 'mTextHeadTeacher'", TextView.class);
    target.mTextTeacher = Utils.findRequiredViewAsType(source, R.id.farmer_detail_teacher, "field 'mTextTeacher'", TextView.class);
    target.mTextProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.farmer_detail_professional_title, "field 'mTextProfessionalTitle'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.farmer_detail_count, "field 'mTextCount'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.farmer_detail_content, "field 'mTextContent'", TextView.class);
    target.mTextAdvice = Utils.findRequiredViewAsType(source, R.id.farmer_detail_advice, "field 'mTextAdvice'", TextView.class);
    // The four image views and their four name labels are bound as parallel sets, numbered 1 to 4.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_4, "field 'imageView4'", ImageView.class);
    target.imageName1 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_name_1, "field 'imageName1'", TextView.class);
    target.imageName2 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_name_2, "field 'imageName2'", TextView.class);
    target.imageName3 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_name_3, "field 'imageName3'", TextView.class);
    target.imageName4 = Utils.findRequiredViewAsType(source, R.id.farmer_detail_image_name_4, "field 'imageName4'", TextView.class);
    // Every lookup is required, so once the constructor returns, each field, including
    // refreshLayout, holds a view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.farmer_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the fields below can still be cleared after this.target
    // is reset.
    FarmerDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of its window.
    target.mToolbar = null;
    target.mTextDemonstration = null;
    target.mTextTopic = null;
    target.mTextCourseType = null;
    target.mTextStudyTime = null;
    target.mTextSchoolMaster = null;
    target.mTextViceSchoolMaster = null;
    target.mTextHeadTeacher = null;
    target.mTextTeacher = null;
    target.mTextProfessionalTitle = null;
    target.mTextCount = null;
    target.mTextContent = null;
    target.mTextAdvice = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageName1 = null;
    target.imageName2 = null;
    target.imageName3 = null;
    target.imageName4 = null;
    target.refreshLayout = null;
  }
}
