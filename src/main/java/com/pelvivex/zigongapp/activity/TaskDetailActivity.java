/*
 * Shows one task and its latest progress record, loaded by TaskModel.getTaskDetail for the task
 * and department ids in the launching intent. Each load replaces the task and taskProgress fields
 * and re-runs initAllFunction, which fills the views and uses the status and audit codes to decide
 * which controls show. The commit and update buttons start TaskCommitActivity and
 * TaskUpdateActivity for a result. A RESULT_OK from either, or a pull-to-refresh, reloads the task
 * and broadcasts it locally on intent.local.TASK_REFRESHED. Static helpers map status and audit
 * codes to color resources.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.task.BranchTask;
import com.pelvivex.zigongapp.entity.task.BranchTaskDetailResult;
import com.pelvivex.zigongapp.entity.task.BranchTaskExecute;
import com.pelvivex.zigongapp.model.TaskModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;

import java.util.Date;

import butterknife.BindView;

/**
 * The status constants are the codes read from BranchTask.getStatus, and the audit constants the
 * codes read from getAuditStatus.
 */
public class TaskDetailActivity extends BaseActivity {
    /**
     * 任务未开始
     */
    public static final int TASK_STATUS_NOT_START = 0;
    /**
     * 任务执行中
     */
    public static final int TASK_STATUS_PENDING = 1;
    /**
     * 任务按时完成
     */
    public static final int TASK_STATUS_COMPLETE_ON_TIME = 10;
    /**
     * 任务超时完成
     */
    public static final int TASK_STATUS_COMPLETE_OVERDUE = 11;
    /**
     * 任务超时
     */
    public static final int TASK_STATUS_OVERDUE = 12;
    /**
     * 任务取消
     */
    public static final int TASK_STATUS_CANCEL = 20;

    /**
     * 任务待审核
     */
    public static final int TASK_AUDIT_STATUS_NEED_AUDIT = 1;
    /**
     * 任务已通过
     */
    public static final int TASK_AUDIT_STATUS_PASSED = 2;
    /**
     * 任务退回
     */
    public static final int TASK_AUDIT_STATUS_REJECT = 3;

    /**
     * Extra key under which the refreshed BranchTask travels in the local broadcast.
     */
    public static final String KEY_TASK_DETAIL = "key_task_detail";
    /**
     * Extra key for the current progress value passed to TaskUpdateActivity; it is 0 when there is
     * no progress record.
     */
    public static final String KEY_TASK_DETAIL_PROGRESS = "key_task_detail_progress";
    /**
     * Extra key for the department id, a long sent with the task id to every child screen opened
     * here.
     */
    public static final String KEY_TASK_DETAIL_DEPT_ID = "key_task_detail_dept_id";

    public static final String KEY_TASK_DETAIL_ID = "key_task_detail";

    /**
     * Request codes for the commit and update screens; both lead to the same refreshing reload in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_COMMIT = 22222;
    private static final int REQUEST_CODE_UPDATE = 33333;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.task_detail_bottom)
    LinearLayout mBottomLayout;
    @BindView(R.id.task_detail_title)
    TextView mTitle;
    @BindView(R.id.task_start_time)
    TextView mStartTime;
    @BindView(R.id.task_end_time)
    TextView mEndTime;
    @BindView(R.id.task_type)
    TextView mType;
    @BindView(R.id.task_over_audit)
    TextView mOverAudit;
    @BindView(R.id.task_audit_status)
    TextView mAuditStatus;
    @BindView(R.id.task_attachment)
    TextView mAttachment;
    @BindView(R.id.task_status)
    TextView mTaskStatus;
    @BindView(R.id.task_reject_reason)
    TextView mRejectReason;
    @BindView(R.id.layout_button)
    LinearLayout mLayoutButton;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.btn_update)
    Button mBtnUpdate;
    @BindView(R.id.task_detail_publish_time)
    TextView mPublishTime;
    @BindView(R.id.task_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.task_detail_execute_org)
    TextView mExecuteOrg;
    @BindView(R.id.task_detail_content)
    TextView mTaskContent;
    @BindView(R.id.task_detail_avatar)
    ImageView mAvatar1;
    @BindView(R.id.task_detail_username)
    TextView mUpdateUsername;
    @BindView(R.id.task_detail_progress_update_time)
    TextView mUpdateTime;
    @BindView(R.id.task_detail_avatar2)
    ImageView mAvatar2;
    @BindView(R.id.task_detail_username2)
    TextView mUpdateUsername2;
    @BindView(R.id.task_detail_progress)
    ProgressBar mProgress;
    @BindView(R.id.task_detail_progress_text2)
    TextView mProgressText2;
    @BindView(R.id.task_detail_update_records)
    TextView mBtnCheckAll;
    @BindView(R.id.task_detail_progress_text)
    TextView mProgressText;
    @BindView(R.id.task_detail_layout_execute_progress)
    RelativeLayout mLayoutExecuteProgress;
    @BindView(R.id.task_detail_layout_recent_progress)
    RelativeLayout mLayoutRecentProgress;

    private TaskModel model;
    /**
     * Latest progress record from the last load; null hides the progress areas.
     */
    private BranchTaskExecute taskProgress;
    /**
     * Task from the last load; when it is null, the task texts and buttons keep whatever they
     * showed before.
     */
    private BranchTask task;
    /**
     * Each is -1 when its intent extra is absent, which makes isEffective block every load.
     */
    private long id, deptId;
    /**
     * Set once in initView from the logged-in user.
     */
    private boolean isCommittee = false;
    private boolean currentAdmin = false;
    private boolean upAdmin = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new TaskModel();
        isCommittee = Authority.isCommittee(user);

        Intent intent = getIntent();
        id = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL_ID, -1);
        deptId = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, -1);

        // The first load passes false, so it fills the screen without broadcasting.
        getDetailInfo(false);
        initRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child screen that finished with RESULT_OK, as TaskCommitActivity does after a
        // successful submit, causes a reload.
        if (RESULT_OK != resultCode)
            return;

        switch (requestCode) {
            case REQUEST_CODE_COMMIT:
                getDetailInfo(true);
                break;
            case REQUEST_CODE_UPDATE:
                getDetailInfo(true);
                break;
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Runs after every load. Task fields are written only when a task came back, so a null task
     * keeps the previous texts.
     */
    private void initAllFunction() {
        initButton();

        if (null != task) {
            mTitle.setText(task.getTaskTitle());
            mType.setText(task.getTaskTypeName());
            // Times are epoch milliseconds wrapped in Date and formatted by
            // ActivityUtil.FORMAT_DATE_TIME.
            mStartTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(task.getStartTime())));
            mEndTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(task.getFinishTime())));
            mOverAudit.setText(task.getFinishAuditName());
            initAuditStatus();
            mAttachment.setText(task.getFinishAttachmentName());
            initStatus();
            mPublishTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(task.getCreateDate())));
            mPublishOrg.setText(task.getPublishDeptName());
            mExecuteOrg.setText(task.getExecuteDeptName());
            mTaskContent.setText(task.getTaskContent());
        }

        if (null != taskProgress) {
            // Both avatar views show the same progress author, falling back to the default avatar
            // when loading fails.
            GlideApp.with(this).load(taskProgress.getAvatar()).error(R.mipmap.user_avatar_default).into(mAvatar1);
            GlideApp.with(this).load(taskProgress.getAvatar()).error(R.mipmap.user_avatar_default).into(mAvatar2);
            // The same percentage drives the bar and both labels, e.g. 40 shows 40%.
            int progress = taskProgress.getExecuteProgress();
            mProgress.setProgress(progress);
            mProgressText.setText(progress + "%");
            mProgressText2.setText(progress + "%");
            mUpdateUsername.setText(taskProgress.getCreateUserName());
            mUpdateUsername2.setText(taskProgress.getCreateUserName());
            mUpdateTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(taskProgress.getCreateDate())));
            mBtnCheckAll.setVisibility(View.VISIBLE);
            // The records screen is opened with the same two ids.
            mBtnCheckAll.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, TaskUpdateRecordsActivity.class);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_ID, id);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, deptId);
                startActivity(intent);
            });
            mLayoutExecuteProgress.setVisibility(View.VISIBLE);
            mLayoutRecentProgress.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space these views take, and dropping the
            // listener makes the hidden link do nothing.
            mBtnCheckAll.setVisibility(View.INVISIBLE);
            mBtnCheckAll.setOnClickListener(null);
            mLayoutExecuteProgress.setVisibility(View.INVISIBLE);
            mLayoutRecentProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Commit is hidden for not-started (0) and cancelled (20) tasks and shown while pending (1) or
     * overdue (12). For any other status, such as completed 10 or 11, it shows only when the audit
     * rejected the task (3), so a rejected completion can be submitted again. E.g. status 11 with
     * audit 2 hides it.
     */
    private void initButton() {
        if (null != task) {
            int status = task.getStatus();
            int auditStatus = task.getAuditStatus();
            if (status == TASK_STATUS_NOT_START || status == TASK_STATUS_CANCEL) {
                mBtnCommit.setVisibility(View.GONE);
            } else if (status == TASK_STATUS_PENDING || status == TASK_STATUS_OVERDUE) {
                mBtnCommit.setVisibility(View.VISIBLE);
            } else {
                if (auditStatus == TASK_AUDIT_STATUS_REJECT) {
                    mBtnCommit.setVisibility(View.VISIBLE);
                } else {
                    mBtnCommit.setVisibility(View.GONE);
                }
            }
            mBtnCommit.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, TaskCommitActivity.class);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_ID, id);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, deptId);
                startActivityForResult(intent, REQUEST_CODE_COMMIT);
            });
            mBtnUpdate.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, TaskUpdateActivity.class);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_ID, id);
                intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, deptId);
                // The update screen starts from the current progress, or from 0 when there is no
                // progress record.
                intent.putExtra(KEY_TASK_DETAIL_PROGRESS, taskProgress == null ? 0 : taskProgress.getExecuteProgress());
                startActivityForResult(intent, REQUEST_CODE_UPDATE);
            });

            // 如果 是管理员 以及 当前用户部门与发布任务的部门一致 即是发布任务的部门
            if (isCurrentAdmin(task.getDeptId())) {
                mLayoutButton.setVisibility(View.VISIBLE);
            } else {
                mLayoutButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only when task is non-null. The bottom area is hidden for the same two codes, 0 and
     * 20, that hide the commit button.
     */
    private void initStatus() {
        mTaskStatus.setText(task.getStatusName());
        int status = task.getStatus();
        mTaskStatus.setTextColor(mRes.getColor(getStatusColor(status)));
        if (status == TaskDetailActivity.TASK_STATUS_NOT_START
                || status == TaskDetailActivity.TASK_STATUS_CANCEL) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty audit status name shows -- in the plain content color rather than a status color.
     * The reject-reason link appears only for audit code 3, and its dialog reads the task's reason
     * at click time, so it reflects the latest load.
     */
    private void initAuditStatus() {
        int status = task.getAuditStatus();
        if (TextUtils.isEmpty(task.getAuditStatusName())) {
            mAuditStatus.setText("--");
            mAuditStatus.setTextColor(mRes.getColor(R.color.color_content));
        } else {
            mAuditStatus.setText(task.getAuditStatusName());
            mAuditStatus.setTextColor(mRes.getColor(getAuditStatusColor(status)));
        }
        if (status == TASK_AUDIT_STATUS_REJECT) {
            mRejectReason.setVisibility(View.VISIBLE);
            mRejectReason.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("退回原因");
                builder.setMessage(task.getRejectReason());
                builder.setPositiveButton("知道了", null);
                builder.show();
            });
        } else {
            mRejectReason.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when either id is negative. On success both fields are replaced, even with
     * null, before the screen is redrawn, and onComplete stops the refresh spinner.
     */
    private void getDetailInfo(boolean refreshTaskInfo) {
        if (!isEffective())
            return;
        model.getTaskDetail(id, deptId, new ActivityResultDisposer<BranchTaskDetailResult>() {
            @Override
            public void onSuccess(BranchTaskDetailResult entity) {
                task = entity.getEntity();
                taskProgress = entity.getProgress();

                initAllFunction();

                // 如果是刷新列表过来的，需要刷新 列表 已经 任务信息
                if (null != task && refreshTaskInfo) {
                    // Receivers match on this action string, and the task is attached under
                    // KEY_TASK_DETAIL.
                    Intent intent = new Intent("intent.local.TASK_REFRESHED");
                    intent.putExtra(TaskDetailActivity.KEY_TASK_DETAIL, task);
                    localBroadcastManager.sendBroadcast(intent);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefresh();
            }
        });
    }

    private boolean isEffective() {
        // Both ids default to -1, so a missing extra fails this check.
        return id >= 0 && deptId >= 0;
    }

    private void initRefresh() {
        if (null != refreshLayout) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Without a stored token, the pull only stops the spinner and loads nothing.
                if (TextUtils.isEmpty(preferences.getToken())) {
                    closeRefresh();
                    return;
                }
                getDetailInfo(true);
            });
        }
    }

    private void closeRefresh() {
        // Clears the spinner only when one is showing.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * Unknown audit codes, including 0, fall back to the on-time color; e.g. 3 maps to the overdue
     * color.
     */
    public static int getAuditStatusColor(int status) {
        int colorId = R.color.color_task_status_complete_on_time;
        switch (status) {
            case TaskDetailActivity.TASK_AUDIT_STATUS_NEED_AUDIT:
                colorId = R.color.color_task_status_not_dispose;
                break;
            case TaskDetailActivity.TASK_AUDIT_STATUS_PASSED:
                colorId = R.color.color_task_status_complete_on_time;
                break;
            case TaskDetailActivity.TASK_AUDIT_STATUS_REJECT:
                colorId = R.color.color_task_status_overdue;
                break;
        }

        return colorId;
    }

    /**
     * Overdue (12) and completed-late (11) share the overdue color, and unknown codes keep the
     * content color used for 0 and 20.
     */
    public static int getStatusColor(int status) {
        int colorId = R.color.color_content;
        switch (status) {
            case TaskDetailActivity.TASK_STATUS_NOT_START:
            case TaskDetailActivity.TASK_STATUS_CANCEL:
                colorId = R.color.color_content;
                break;
            case TaskDetailActivity.TASK_STATUS_OVERDUE:
            case TaskDetailActivity.TASK_STATUS_COMPLETE_OVERDUE:
                colorId = R.color.color_task_status_overdue;
                break;
            case TaskDetailActivity.TASK_STATUS_PENDING:
                colorId = R.color.color_task_status_not_dispose;
                break;
            case TaskDetailActivity.TASK_STATUS_COMPLETE_ON_TIME:
                colorId = R.color.color_task_status_complete_on_time;
                break;
        }

        return colorId;
    }

}
