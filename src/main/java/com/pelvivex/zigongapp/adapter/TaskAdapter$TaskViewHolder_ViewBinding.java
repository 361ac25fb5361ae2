/*
 * Looks up the eight views of a task row (title, status, type, time, progress bar, progress text,
 * audit badge frame and its image) by resource id and assigns them to the TaskAdapter view holder;
 * unbind clears them again. Every id must exist in the row layout, or the lookup fails when the
 * row is bound.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class TaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskViewHolder target;

  @UiThread
  public TaskAdapter$TaskViewHolder_ViewBinding(TaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_task_title, "field 'title'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_task_status, "field 'mStatus'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_task_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_task_time, "field 'mTime'", TextView.class);
    // The progress view must be a ProgressBar, the audit layout a FrameLayout and the badge an
    // ImageView; a different widget class under these ids fails the type check at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_task_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text, "field 'mProgressText'", TextView.class);
    target.mLayoutAuditStatus = Utils.findRequiredViewAsType(source, R.id.item_task_audit_layout, "field 'mLayoutAuditStatus'", FrameLayout.class);
    target.mAuditImage = Utils.findRequiredViewAsType(source, R.id.item_task_audit_status_image, "field 'mAuditImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TaskViewHolder target = this.target;
    // A second unbind call throws, because the target is cleared before its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mStatus = null;
    target.mType = null;
    target.mTime = null;
    target.mProgressBar = null;
    target.mProgressText = null;
    target.mLayoutAuditStatus = null;
    target.mAuditImage = null;
  }
}
