/*
 * Binds the meeting row's views onto a MeetingAdapter.MeetingViewHolder: the constructor looks up
 * ten views by id in the inflated row and stores each one in the holder's matching field, and
 * unbind clears them again. The holder reference is the binding's only state, so unbind works once
 * and a second call throws.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.pelvivex.zigongapp.R;

public class MeetingAdapter$MeetingViewHolder_ViewBinding implements Unbinder {
  private MeetingAdapter.MeetingViewHolder target;

  @UiThread
  public MeetingAdapter$MeetingViewHolder_ViewBinding(MeetingAdapter.MeetingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class, so the row layout must contain all ten ids.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_meeting_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_meeting_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_meeting_status, "field 'mStatus'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_meeting_start_time, "field 'mStartTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_meeting_address, "field 'mAddress'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_meeting_btn, "field 'mBtn'", Button.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_meeting_edit, "field 'mEdit'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_meeting_content_layout, "field 'mLayoutContent'", LinearLayout.class);
    target.mLeaveType = Utils.findRequiredViewAsType(source, R.id.item_meeting_leave_type, "field 'mLeaveType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAdapter.MeetingViewHolder target = this.target;
    // A null target means unbind already ran, and a second clear is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so the binding keeps no link
    // to the holder afterwards.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mStartTime = null;
    target.mAddress = null;
    target.mBtn = null;
    target.mSwipeLayout = null;
    target.mEdit = null;
    target.mLayoutContent = null;
    target.mLeaveType = null;
  }
}
