/*
 * Binds the end-of-activity screen's views to the fields of an EndActivity and wires its eight
 * "select" text views to click handlers on that activity. The constructor looks up each view by
 * resource id, stores it on the target, and for each selectable category saves the view in this
 * binding and attaches a debouncing listener that calls the matching target method. unbind later
 * reverses this in one pass: it clears the target's fields, then detaches and forgets the eight
 * listeners. It must run at most once per binding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EndActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null and uses that null as its
   * "already cleared" marker.
   */
  private EndActivity target;

  /**
   * The eight click-bound views are kept here as well as on the target, because unbind nulls the
   * target's fields first and still needs these references to remove the listeners.
   */
  private View absenceSelectView;
  private View sickLeaveSelectView;
  private View commLeaveSelectView;
  private View affairsSelectView;
  private View lateSelectView;
  private View presenterSelectView;
  private View recordSelectView;
  private View flowSelectView;

  public EndActivity_ViewBinding(EndActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The layout must already be set, or the required lookups fail with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and call its methods.
   */
  public EndActivity_ViewBinding(final EndActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
    // quoted description goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mAbsenceCount = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_count, "field 'mAbsenceCount'", TextView.class);
    // Looked up untyped first, because the same View object gets the cast field, the saved
    // reference and the listener. The description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.activity_end_absence_select, "field 'mAbsenceSelect' and method 'selectAbsence'");
    target.mAbsenceSelect = Utils.castView(view, R.id.activity_end_absence_select, "field 'mAbsenceSelect'", TextView.class);
    absenceSelectView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // selectAbsence twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored; each listener only forwards to one fixed method on
        // the target.
        target.selectAbsence();
      }
    });
    target.mAbsenceMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_members, "field 'mAbsenceMembers'", TextView.class);
    target.mLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_count, "field 'mLeaveCount'", TextView.class);
    target.mSickLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_count, "field 'mSickLeaveCount'", TextView.class);
    // Sick-leave row: the same lookup, cast, save and listener pattern, this time calling
    // selectSickLeave.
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
    // The field and method names differ here (mCommLeaveSelect and selectCommonLeave), and the
    // members field is mCommMembers. The description strings carry these exact names into any
    // error.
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
    // The presenter, record and flow rows repeat the pattern. Each has a count view, a select view
    // with a listener and a members view.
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
    // The photo list uses the generic id recyclerView. The lookup is scoped to this window's
    // views, so other screens using the same id do not interfere.
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotosList'", RecyclerView.class);
    // None of the last six views gets a listener here; only the eight select views receive click
    // handlers from this binding.
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_end_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.activity_end_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EndActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later access from the activity
    // would hit a NullPointerException.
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

    // Removing each listener drops the anonymous instance that captured target. Nulling the saved
    // reference leaves this binding holding no views.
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
