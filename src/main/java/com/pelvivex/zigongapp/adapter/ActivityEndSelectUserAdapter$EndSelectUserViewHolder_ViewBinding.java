/*
 * Attaches the six views of one end-select user row to the holder's fields and detaches them
 * again. The constructor looks each view up by id under the row's root view, and unbind sets every
 * field back to null.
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

public class ActivityEndSelectUserAdapter$EndSelectUserViewHolder_ViewBinding implements Unbinder {
  private ActivityEndSelectUserAdapter.EndSelectUserViewHolder target;

  @UiThread
  public ActivityEndSelectUserAdapter$EndSelectUserViewHolder_ViewBinding(ActivityEndSelectUserAdapter.EndSelectUserViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or if the view is not of
    // the given class, and the quoted field name appears in that error.
    target.mSelectUser = Utils.findRequiredViewAsType(source, R.id.item_select_user, "field 'mSelectUser'", CheckBox.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.item_select_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_select_user_name, "field 'mTextName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.item_select_user_position, "field 'mTextPosition'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_select_user_telephone, "field 'mTelephone'", TextView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.item_select_user_dept_name, "field 'mDeptName'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityEndSelectUserAdapter.EndSelectUserViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null before it cleared the
    // fields.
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
