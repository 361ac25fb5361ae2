/*
 * Binds the month report fragment's seventeen views to its fields and clears them again through
 * ButterKnife's Unbinder. The constructor writes each looked-up view directly into the target,
 * which is why PhysicalExamMonthFragment declares those fields without private. unbind nulls the
 * same seventeen fields. Binding has to happen before the fragment's initView, which sets a click
 * listener on mMonthLayout and writes the month label.
 */
package com.pelvivex.zigongapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PhysicalExamMonthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null means the bindings are already
   * cleared.
   */
  private PhysicalExamMonthFragment target;

  public PhysicalExamMonthFragment_ViewBinding(PhysicalExamMonthFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an error naming the quoted field,
    // rather than leaving a null field to fail later.
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.physical_exam_month, "field 'mMonth'", TextView.class);
    // mMonthLayout is the tap target for the month picker and mMonth is its label; the fragment
    // needs both from initView on.
    target.mMonthLayout = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_layout, "field 'mMonthLayout'", LinearLayout.class);
    target.mPartyFee = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_party_fee, "field 'mPartyFee'", TextView.class);
    target.mMonthPayable = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_payable, "field 'mMonthPayable'", TextView.class);
    target.mUnpaid = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_unpaid, "field 'mUnpaid'", TextView.class);
    target.mUnpaidCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_unpaid_count, "field 'mUnpaidCount'", TextView.class);
    target.mMeetingCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_count, "field 'mMeetingCount'", TextView.class);
    target.mMeetingCommittee = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_committee, "field 'mMeetingCommittee'", TextView.class);
    target.mMeetingPartyMember = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_party_member, "field 'mMeetingPartyMember'", TextView.class);
    target.mMeetingGroup = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_group, "field 'mMeetingGroup'", TextView.class);
    target.mMeetingCourse = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_course, "field 'mMeetingCourse'", TextView.class);
    target.mOrgCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_org_count, "field 'mOrgCount'", TextView.class);
    target.mWindowCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_window_count, "field 'mWindowCount'", TextView.class);
    target.mOrgLife = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_window_org_life, "field 'mOrgLife'", TextView.class);
    target.mThreeMeeting = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_three_meeting, "field 'mThreeMeeting'", TextView.class);
    target.mPartyDay = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_party_day, "field 'mPartyDay'", TextView.class);
    target.mFarmerSchool = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_farmer_school, "field 'mFarmerSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalExamMonthFragment target = this.target;
    // Guards against a second unbind: the first call nulled target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the destroyed views, so no code may touch
    // these fields until a new binding assigns them.
    target.mMonth = null;
    target.mMonthLayout = null;
    target.mPartyFee = null;
    target.mMonthPayable = null;
    target.mUnpaid = null;
    target.mUnpaidCount = null;
    target.mMeetingCount = null;
    target.mMeetingCommittee = null;
    target.mMeetingPartyMember = null;
    target.mMeetingGroup = null;
    target.mMeetingCourse = null;
    target.mOrgCount = null;
    target.mWindowCount = null;
    target.mOrgLife = null;
    target.mThreeMeeting = null;
    target.mPartyDay = null;
    target.mFarmerSchool = null;
  }
}
