/*
 * Binds the lecturer detail screen's views to the fields of TeacherDetailActivity and clears them
 * again in unbind(). The single-argument constructor searches the window's decor view, and the
 * other constructor searches the given source. Every lookup fails when an id is missing or its
 * view has another type, so the layout must contain all thirteen ids. No listeners are attached,
 * and the refresh gesture is wired by the activity itself.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null in unbind() so that a second unbind can
   * be detected.
   */
  private TeacherDetailActivity target;

  /**
   * The content view must already be set when this constructor runs, since lookups start from the
   * window's decor view.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // The toolbar id tool_bar is the same one the task screens bind, so any layout used here needs
    // a view with that id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // Bound as a required view, so the refresh layout cannot be null after binding succeeds.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.teacher_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The avatar must be an ImageView; the activity loads the picture into it with Glide.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_detail_image, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.teacher_detail_name, "field 'mName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.teacher_detail_gender, "field 'mGender'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.teacher_detail_birthday, "field 'mBirthday'", TextView.class);
    target.mPolitical = Utils.findRequiredViewAsType(source, R.id.teacher_detail_political, "field 'mPolitical'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.teacher_detail_telephone, "field 'mTelephone'", TextView.class);
    target.mProfessional = Utils.findRequiredViewAsType(source, R.id.teacher_detail_professional, "field 'mProfessional'", TextView.class);
    target.mTeacherType = Utils.findRequiredViewAsType(source, R.id.teacher_detail_teacher_type, "field 'mTeacherType'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.teacher_detail_unit, "field 'mUnit'", TextView.class);
    target.mMainCourse = Utils.findRequiredViewAsType(source, R.id.teacher_detail_main_course, "field 'mMainCourse'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.teacher_detail_introduction, "field 'mIntroduction'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Throws on a second call instead of ignoring it, so a repeated unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view tree be collected. The activity must not touch
    // these views after unbind.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mGender = null;
    target.mBirthday = null;
    target.mPolitical = null;
    target.mTelephone = null;
    target.mProfessional = null;
    target.mTeacherType = null;
    target.mUnit = null;
    target.mMainCourse = null;
    target.mIntroduction = null;
  }
}
