/*
 * Binds the views of OnlineCourseFragment's layout to its fields and releases them again, through
 * ButterKnife's Unbinder. The constructor looks up each id in the source view and writes the
 * result straight into the target's fields. That is why those fields must stay visible within the
 * package. unbind later sets each of them back to null. The constructor has to run after the
 * layout exists and before the fragment reads any of these fields, and unbind runs once, when the
 * views go away.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OnlineCourseFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; a null value here marks the bindings as already cleared.
   */
  private OnlineCourseFragment target;

  public OnlineCourseFragment_ViewBinding(OnlineCourseFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the quoted field, when the id is absent from
    // source or the view is not of the given class. A layout missing any of these eighteen ids
    // therefore cannot be bound.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.course_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.course_view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.type_right_layout, "field 'mLayoutType'", FrameLayout.class);
    target.mLayoutCourse = Utils.findRequiredViewAsType(source, R.id.drawer_layout_course, "field 'mLayoutCourse'", LinearLayout.class);
    target.mLayoutTeacher = Utils.findRequiredViewAsType(source, R.id.drawer_layout_teacher, "field 'mLayoutTeacher'", LinearLayout.class);
    target.mLayoutFarmer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_farmer, "field 'mLayoutFarmer'", LinearLayout.class);
    target.mVideoTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_tag_group, "field 'mVideoTypes'", TagFlowLayout.class);
    target.mVideoSubTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_sub_tag_group, "field 'mVideoSubTypes'", TagFlowLayout.class);
    target.mTeacherTypes = Utils.findRequiredViewAsType(source, R.id.course_teacher_type_tag_group, "field 'mTeacherTypes'", TagFlowLayout.class);
    target.mFarmerTypes = Utils.findRequiredViewAsType(source, R.id.course_farmer_type_tag_group, "field 'mFarmerTypes'", TagFlowLayout.class);
    target.mBtnVideoReset = Utils.findRequiredViewAsType(source, R.id.course_video_btn_reset, "field 'mBtnVideoReset'", Button.class);
    target.mBtnVideoConfirm = Utils.findRequiredViewAsType(source, R.id.course_video_btn_confirm, "field 'mBtnVideoConfirm'", Button.class);
    target.mBtnTeacherReset = Utils.findRequiredViewAsType(source, R.id.course_teacher_btn_reset, "field 'mBtnTeacherReset'", Button.class);
    target.mBtnTeacherConfirm = Utils.findRequiredViewAsType(source, R.id.course_teacher_btn_confirm, "field 'mBtnTeacherConfirm'", Button.class);
    target.mBtnFarmerReset = Utils.findRequiredViewAsType(source, R.id.course_farmer_btn_reset, "field 'mBtnFarmerReset'", Button.class);
    target.mBtnFarmerConfirm = Utils.findRequiredViewAsType(source, R.id.course_farmer_btn_confirm, "field 'mBtnFarmerConfirm'", Button.class);
    target.mTextCover = Utils.findRequiredViewAsType(source, R.id.online_course_cover, "field 'mTextCover'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineCourseFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing;
    // clearing this.target before the fields keeps that check valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so the fragment
    // must not use them until it is bound again.
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mLayoutType = null;
    target.mLayoutCourse = null;
    target.mLayoutTeacher = null;
    target.mLayoutFarmer = null;
    target.mVideoTypes = null;
    target.mVideoSubTypes = null;
    target.mTeacherTypes = null;
    target.mFarmerTypes = null;
    target.mBtnVideoReset = null;
    target.mBtnVideoConfirm = null;
    target.mBtnTeacherReset = null;
    target.mBtnTeacherConfirm = null;
    target.mBtnFarmerReset = null;
    target.mBtnFarmerConfirm = null;
    target.mTextCover = null;
  }
}
