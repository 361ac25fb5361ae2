/*
 * Binds each view of the task detail screen to a field of TaskDetailActivity and later clears
 * those fields. The single-argument constructor searches the window's decor view, and the
 * two-argument constructor searches the given source view. Utils.findRequiredViewAsType fails when
 * an id is missing or its view has an unexpected type, so every id listed must exist in the layout
 * that is searched. unbind() nulls the same fields and the target reference. This binding attaches
 * no click listeners.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind(), which is how a repeated
   * unbind is detected.
   */
  private TaskDetailActivity target;

  /**
   * The decor view is the root of the whole window, so the activity's content view must already be
   * set when this constructor runs.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is independent. The order only decides which missing view is reported first.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the error raised when the view is absent
    // or has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.task_detail_type, "field 'mType'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.task_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.task_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mOverAudit = Utils.findRequiredViewAsType(source, R.id.task_detail_over_audit, "field 'mOverAudit'", TextView.class);
    target.mAuditStatus = Utils.findRequiredViewAsType(source, R.id.task_detail_audit_status, "field 'mAuditStatus'", TextView.class);
    target.mAttachment = Utils.findRequiredViewAsType(source, R.id.task_detail_attachment, "field 'mAttachment'", TextView.class);
    target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.task_detail_reject_reason, "field 'mRejectReason'", TextView.class);
    target.mTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_detail_task_status, "field 'mTaskStatus'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.task_detail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.task_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mExecuteOrg = Utils.findRequiredViewAsType(source, R.id.task_detail_execute_org, "field 'mExecuteOrg'", TextView.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.task_detail_task_content, "field 'mTaskContent'", TextView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.task_detail_avatar_1, "field 'mAvatar1'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.task_detail_progress, "field 'mProgress'", ProgressBar.class);
    // The two progress texts use ids with an item_task_ prefix, unlike the rest. The search still
    // covers the whole source tree, so those views must be somewhere inside it.
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text, "field 'mProgressText'", TextView.class);
    target.mUpdateUsername = Utils.findRequiredViewAsType(source, R.id.task_detail_name, "field 'mUpdateUsername'", TextView.class);
    // Bound as a TextView. Any TextView subclass in the layout, including a Button, passes the
    // type check.
    target.mBtnCheckAll = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_check_all, "field 'mBtnCheckAll'", TextView.class);
    target.mAvatar2 = Utils.findRequiredViewAsType(source, R.id.task_detail_avatar_2, "field 'mAvatar2'", ImageView.class);
    target.mUpdateUsername2 = Utils.findRequiredViewAsType(source, R.id.task_detail_name_2, "field 'mUpdateUsername2'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.task_detail_update_time, "field 'mUpdateTime'", TextView.class);
    target.mProgressText2 = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text_2, "field 'mProgressText2'", TextView.class);
    // The commit and update buttons are bound without listeners, so this binding does not decide
    // what clicking them does.
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_commit_task, "field 'mBtnCommit'", Button.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_update_progress, "field 'mBtnUpdate'", Button.class);
    // The container layouts are bound as fields, which lets the activity toggle or fill whole
    // sections rather than single views.
    target.mLayoutExecuteProgress = Utils.findRequiredViewAsType(source, R.id.layout_execute_progress, "field 'mLayoutExecuteProgress'", RelativeLayout.class);
    target.mLayoutRecentProgress = Utils.findRequiredViewAsType(source, R.id.task_detail_layout_recent_progress, "field 'mLayoutRecentProgress'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_layout, "field 'mLayoutButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so the field can be cleared while the old activity's
    // fields are still reachable for nulling.
    TaskDetailActivity target = this.target;
    // A binding can be cleared only once. A second call finds a null target and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the destroyed view tree. After this,
    // any access to these fields by the activity gets null.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mTitle = null;
    target.mType = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mOverAudit = null;
    target.mAuditStatus = null;
    target.mAttachment = null;
    target.mRejectReason = null;
    target.mTaskStatus = null;
    target.mPublishTime = null;
    target.mPublishOrg = null;
    target.mExecuteOrg = null;
    target.mTaskContent = null;
    target.mAvatar1 = null;
    target.mProgress = null;
    target.mProgressText = null;
    target.mUpdateUsername = null;
    target.mBtnCheckAll = null;
    target.mAvatar2 = null;
    target.mUpdateUsername2 = null;
    target.mUpdateTime = null;
    target.mProgressText2 = null;
    target.mBtnCommit = null;
    target.mBtnUpdate = null;
    target.mLayoutExecuteProgress = null;
    target.mLayoutRecentProgress = null;
    target.mBottomLayout = null;
    target.mLayoutButton = null;
  }
}
