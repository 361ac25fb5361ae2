/*
 * Finds the user-selection screen's views by id and assigns them to the activity's fields, then
 * clears those fields again on unbind. No click listeners are attached here; the activity sets up
 * its own handlers.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.SelectTextView;

public class EndJoinUserSelectActivity_ViewBinding implements Unbinder {
  private EndJoinUserSelectActivity target;

  public EndJoinUserSelectActivity_ViewBinding(EndJoinUserSelectActivity target) {
    // Searches the whole window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception whose message contains the quoted field description if the
   * id is missing or the view has the wrong type.
   */
  public EndJoinUserSelectActivity_ViewBinding(EndJoinUserSelectActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'mSelectAll'", SelectTextView.class);
    target.mAllUserCount = Utils.findRequiredViewAsType(source, R.id.activity_join_select_all_user_count, "field 'mAllUserCount'", TextView.class);
    target.mSelectedUserCount = Utils.findRequiredViewAsType(source, R.id.activity_join_selected_user_count, "field 'mSelectedUserCount'", TextView.class);
    target.mSelectedUserCountText = Utils.findRequiredViewAsType(source, R.id.activity_join_selected_user_count_text, "field 'mSelectedUserCountText'", TextView.class);
    target.mSelectName = Utils.findRequiredViewAsType(source, R.id.activity_end_select_name, "field 'mSelectName'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.activity_end_select_search, "field 'mBtnSearch'", ImageView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EndJoinUserSelectActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used.
    target.mToolbar = null;
    target.mSelectAll = null;
    target.mAllUserCount = null;
    target.mSelectedUserCount = null;
    target.mSelectedUserCountText = null;
    target.mSelectName = null;
    target.mBtnSearch = null;
    target.mUserList = null;
  }
}
