/*
 * Binds UserInfoActivity's eight annotated views, searching either the window's decor view or a
 * given root, and fails on a missing id or a wrong view type. No listeners are attached, so unbind
 * only nulls the eight fields and the target, and a second unbind throws.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searching from the decor view means every id must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when its id is absent or its view is not of the
    // requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.user_info_username, "field 'mTextUsername'", TextView.class);
    target.mTextUserIdCard = Utils.findRequiredViewAsType(source, R.id.user_info_id_card, "field 'mTextUserIdCard'", TextView.class);
    target.mTextBranchName = Utils.findRequiredViewAsType(source, R.id.user_info_branch_name, "field 'mTextBranchName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.user_info_branch_position, "field 'mTextPosition'", TextView.class);
    target.mTextTelephone = Utils.findRequiredViewAsType(source, R.id.user_info_telephone, "field 'mTextTelephone'", TextView.class);
    target.mTextJoinDate = Utils.findRequiredViewAsType(source, R.id.user_info_join_date, "field 'mTextJoinDate'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target becomes null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImageAvatar = null;
    target.mTextUsername = null;
    target.mTextUserIdCard = null;
    target.mTextBranchName = null;
    target.mTextPosition = null;
    target.mTextTelephone = null;
    target.mTextJoinDate = null;
  }
}
