/*
 * Fills MeetingEndActivity's view fields from views found by resource id under one root view, and
 * wires eight selector text views so that a tap calls the matching no-argument select method on
 * the activity. The constructor expects the activity's layout to be in place already, because
 * every lookup is required and fails when an id is missing or the view has another type. Each
 * clickable selector is also kept in a private field of this class, so unbind can detach its
 * listener. unbind clears the assigned activity fields and works only once per binding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Keeps the activity reference plus the clickable views, because those are the only pieces unbind
 * must reach again after construction.
 */
public class MeetingEndActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and a second unbind call detects that null
   * and throws.
   */
  private MeetingEndActivity target;

  /**
   * Holds the absence selector after binding so unbind can remove its click listener. The seven
   * View fields below do the same for their own selectors.
   */
  private View absenceSelectView;

  private View sickLeaveSelectView;

  private View commLeaveSelectView;

  private View affairsSelectView;

  private View lateSelectView;

  private View presenterSelectView;

  private View recordSelectView;

  private View flowSelectView;

  @UiThread
  public MeetingEndActivity_ViewBinding(MeetingEndActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. setContentView must have run before this, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingEndActivity_ViewBinding(final MeetingEndActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, so the same View object can be cast into
    // the field, stored for unbind and given a listener.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent from source, and
    // names the quoted field in the message. A layout change that drops an id therefore fails
    // here, not later with a null field.
    target.mLayoutTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_layout, "field 'mLayoutTeacher'", LinearLayout.class);
    target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_layout, "field 'mLayoutFlow'", LinearLayout.class);
    target.mTextTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_select, "field 'mTextTeacher'", EditText.class);
    target.mTagPresenter = Utils.findRequiredViewAsType(source, R.id.meeting_end_presenter_tag, "field 'mTagPresenter'", TextView.class);
    target.mTagRecorder = Utils.findRequiredViewAsType(source, R.id.meeting_end_recorder_tag, "field 'mTagRecorder'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_tag, "field 'mTagFlow'", TextView.class);
    target.mTagSign = Utils.findRequiredViewAsType(source, R.id.meeting_end_sign_tag, "field 'mTagSign'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mAbsenceCount = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_count, "field 'mAbsenceCount'", TextView.class);
    // Clickable views are found and cast in two steps, unlike plain fields. The description names
    // both the field and the method, so a missing view reports both in the error.
    view = Utils.findRequiredView(source, R.id.activity_end_absence_select, "field 'mAbsenceSelect' and method 'selectAbsence'");
    target.mAbsenceSelect = Utils.castView(view, R.id.activity_end_absence_select, "field 'mAbsenceSelect'", TextView.class);
    absenceSelectView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not start
    // the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on. The activity tells the selectors apart only by
        // which method is called.
        target.selectAbsence();
      }
    });
    target.mAbsenceMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_members, "field 'mAbsenceMembers'", TextView.class);
    target.mLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_count, "field 'mLeaveCount'", TextView.class);
    target.mSickLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_count, "field 'mSickLeaveCount'", TextView.class);
    // Same pattern as the absence selector: the sick-leave selector is looked up, stored for
    // unbind, and forwards taps to selectSickLeave.
    view = Utils.findRequiredView(source, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect' and method 'selectSickLeave'");
    target.mSickLeaveSelect = Utils.castView(view, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect'", TextView.class);
    sickLeaveSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSickLeave();
      }
    });
    target.mSickLeaveMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_members, "field 'mSickLeaveMembers'", TextView.class);
    target.mCommLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_count, "field 'mCommLeaveCount'", TextView.class);
    // Ids here use "commonality" while the method is selectCommonLeave. Both must stay in step
    // with the layout and the activity.
    view = Utils.findRequiredView(source, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect' and method 'selectCommonLeave'");
    target.mCommLeaveSelect = Utils.castView(view, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect'", TextView.class);
    commLeaveSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCommonLeave();
      }
    });
    target.mCommMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_members, "field 'mCommMembers'", TextView.class);
    target.mAffairsCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_count, "field 'mAffairsCount'", TextView.class);
    // Affairs-leave selector, bound and wired like the others. Its view is kept in
    // affairsSelectView for unbind.
    view = Utils.findRequiredView(source, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect' and method 'selectAffairLeave'");
    target.mAffairsSelect = Utils.castView(view, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect'", TextView.class);
    affairsSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAffairLeave();
      }
    });
    target.mAffairsMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_members, "field 'mAffairsMembers'", TextView.class);
    target.mLateCount = Utils.findRequiredViewAsType(source, R.id.activity_end_late_count, "field 'mLateCount'", TextView.class);
    // Late-arrival selector. A tap calls selectLate.
    view = Utils.findRequiredView(source, R.id.activity_end_late_select, "field 'mLateSelect' and method 'selectLate'");
    target.mLateSelect = Utils.castView(view, R.id.activity_end_late_select, "field 'mLateSelect'", TextView.class);
    lateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLate();
      }
    });
    target.mLateMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_late_members, "field 'mLateMembers'", TextView.class);
    target.mPresenterCount = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_count, "field 'mPresenterCount'", TextView.class);
    // Presenter selector. A tap calls selectPresenter on the activity.
    view = Utils.findRequiredView(source, R.id.activity_end_presenter_select, "field 'mPresenterSelect' and method 'selectPresenter'");
    target.mPresenterSelect = Utils.castView(view, R.id.activity_end_presenter_select, "field 'mPresenterSelect'", TextView.class);
    presenterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPresenter();
      }
    });
    target.mPresenterMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_members, "field 'mPresenterMembers'", TextView.class);
    target.mRecordCount = Utils.findRequiredViewAsType(source, R.id.activity_end_record_count, "field 'mRecordCount'", TextView.class);
    // Recorder selector. A tap calls selectRecord.
    view = Utils.findRequiredView(source, R.id.activity_end_record_select, "field 'mRecordSelect' and method 'selectRecord'");
    target.mRecordSelect = Utils.castView(view, R.id.activity_end_record_select, "field 'mRecordSelect'", TextView.class);
    recordSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRecord();
      }
    });
    target.mRecordMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_record_members, "field 'mRecordMembers'", TextView.class);
    target.mFlowCount = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_count, "field 'mFlowCount'", TextView.class);
    // Flow selector, the last of the eight clickable views stored for unbind.
    view = Utils.findRequiredView(source, R.id.activity_end_flow_select, "field 'mFlowSelect' and method 'selectFlow'");
    target.mFlowSelect = Utils.castView(view, R.id.activity_end_flow_select, "field 'mFlowSelect'", TextView.class);
    flowSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFlow();
      }
    });
    target.mFlowMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_members, "field 'mFlowMembers'", TextView.class);
    // The photo list uses the shared id recyclerView, which the select-user screen also binds for
    // its own list.
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotosList'", RecyclerView.class);
    // The edit and cancel-edit photo controls, like the Cancel and Confirm buttons below, are
    // bound as fields only. Any click handling for them must be set up by the activity itself.
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_end_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.activity_end_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its hold on the view tree once the binding is
    // released.
    target.mLayoutTeacher = null;
    target.mLayoutFlow = null;
    target.mTextTeacher = null;
    target.mTagPresenter = null;
    target.mTagRecorder = null;
    target.mTagFlow = null;
    target.mTagSign = null;
    target.mToolbar = null;
    target.mAbsenceCount = null;
    target.mAbsenceSelect = null;
    target.mAbsenceMembers = null;
    target.mLeaveCount = null;
    target.mSickLeaveCount = null;
    target.mSickLeaveSelect = null;
    target.mSickLeaveMembers = null;
    target.mCommLeaveCount = null;
    target.mCommLeaveSelect = null;
    target.mCommMembers = null;
    target.mAffairsCount = null;
    target.mAffairsSelect = null;
    target.mAffairsMembers = null;
    target.mLateCount = null;
    target.mLateSelect = null;
    target.mLateMembers = null;
    target.mPresenterCount = null;
    target.mPresenterSelect = null;
    target.mPresenterMembers = null;
    target.mRecordCount = null;
    target.mRecordSelect = null;
    target.mRecordMembers = null;
    target.mFlowCount = null;
    target.mFlowSelect = null;
    target.mFlowMembers = null;
    target.mPhotosList = null;
    target.mBtnEditPhoto = null;
    target.mBtnCancelEditPhoto = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLayoutOperate = null;

    // Each stored selector loses its listener, and the listener captured the activity. Without
    // this step the view would keep the activity reachable. The field is then nulled so this
    // object no longer holds the view.
    absenceSelectView.setOnClickListener(null);
    absenceSelectView = null;
    sickLeaveSelectView.setOnClickListener(null);
    sickLeaveSelectView = null;
    commLeaveSelectView.setOnClickListener(null);
    commLeaveSelectView = null;
    affairsSelectView.setOnClickListener(null);
    affairsSelectView = null;
    lateSelectView.setOnClickListener(null);
    lateSelectView = null;
    presenterSelectView.setOnClickListener(null);
    presenterSelectView = null;
    recordSelectView.setOnClickListener(null);
    recordSelectView = null;
    flowSelectView.setOnClickListener(null);
    flowSelectView = null;
  }
}
