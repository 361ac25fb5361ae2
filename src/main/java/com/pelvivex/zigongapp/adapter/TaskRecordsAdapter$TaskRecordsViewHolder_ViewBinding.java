/*
 * Attaches the views of one task-record row to a TaskRecordsAdapter.TaskRecordsViewHolder and
 * detaches them again. The constructor finds each view by id under the given root and stores it in
 * the matching holder field. unbind clears those fields and can succeed only once per binding
 * object.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class TaskRecordsAdapter$TaskRecordsViewHolder_ViewBinding implements Unbinder {
  private TaskRecordsAdapter.TaskRecordsViewHolder target;

  @UiThread
  public TaskRecordsAdapter$TaskRecordsViewHolder_ViewBinding(
      TaskRecordsAdapter.TaskRecordsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing under source or the view has another type. The row layout must therefore contain all
    // eight ids.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_task_records_time, "field 'mTime'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_task_records_avatar, "field 'mAvatar'", ImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_task_user_name, "field 'mUsername'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.item_task_progress, "field 'mProgress'", TextView.class);
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.item_task_photo_list, "field 'mPhotoList'", RecyclerView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.item_task_summary, "field 'mSummary'", TextView.class);
    // mDivider is a plain View, so only its presence is checked and not its type.
    target.mDivider = Utils.findRequiredView(source, R.id.item_task_divider, "field 'mDivider'");
    target.mRecordsContent = Utils.findRequiredViewAsType(source, R.id.item_task_records_content, "field 'mRecordsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRecordsAdapter.TaskRecordsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views once the row is
    // released.
    target.mTime = null;
    target.mAvatar = null;
    target.mUsername = null;
    target.mProgress = null;
    target.mPhotoList = null;
    target.mSummary = null;
    target.mDivider = null;
    target.mRecordsContent = null;
  }
}
