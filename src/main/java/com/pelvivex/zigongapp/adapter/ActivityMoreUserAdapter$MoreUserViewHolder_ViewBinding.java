/*
 * Attaches the avatar, name, department and leave-type views of one participant row to the holder,
 * and unbind clears all four. Unbinding twice throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.RoundImageView;

public class ActivityMoreUserAdapter$MoreUserViewHolder_ViewBinding implements Unbinder {
  private ActivityMoreUserAdapter.MoreUserViewHolder target;

  @UiThread
  public ActivityMoreUserAdapter$MoreUserViewHolder_ViewBinding(ActivityMoreUserAdapter.MoreUserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not of the expected
    // class, such as RoundImageView here.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_activity_join_user_avatar, "field 'mAvatar'", RoundImageView.class);
    target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_name, "field 'mTextUsername'", TextView.class);
    target.mTextDeptName = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_dept_name, "field 'mTextDeptName'", TextView.class);
    target.mTextLeaveType = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_leave_type, "field 'mTextLeaveType'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityMoreUserAdapter.MoreUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTextUsername = null;
    target.mTextDeptName = null;
    target.mTextLeaveType = null;
  }
}
