/*
 * Binds the six views of a user-selection row to the holder's fields by looking each one up by id
 * in the row view, and clears those fields again on unbind. The constructor fills the fields, and
 * unbind may run only once for each binding object.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MeetingEndSelectUserAdapter$EndSelectUserViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets this to null so that a second unbind call can be
   * detected.
   */
  private MeetingEndSelectUserAdapter.EndSelectUserViewHolder target;

  @UiThread
  public MeetingEndSelectUserAdapter$EndSelectUserViewHolder_ViewBinding(
      MeetingEndSelectUserAdapter.EndSelectUserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the row layout must contain all six ids.
    target.mSelectUser = Utils.findRequiredViewAsType(source, R.id.item_select_user, "field 'mSelectUser'", CheckBox.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.item_select_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_select_user_name, "field 'mTextName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.item_select_user_position, "field 'mTextPosition'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_select_user_telephone, "field 'mTelephone'", TextView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.item_select_user_dept_name, "field 'mDeptName'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingEndSelectUserAdapter.EndSelectUserViewHolder target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectUser = null;
    target.mUserAvatar = null;
    target.mTextName = null;
    target.mTextPosition = null;
    target.mTelephone = null;
    target.mDeptName = null;
  }
}
