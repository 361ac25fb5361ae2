/*
 * Lists branch tasks, one row each with title, coloured status, type, creation time, progress and
 * an optional audit badge. Tapping a row opens TaskDetailActivity for that task and records it in
 * currentTask. A later call to replaceCurrentTask puts the given task into that recorded slot, so
 * a row must be clicked before a replacement has any effect. setNewData replaces the list, and
 * addItems appends to it.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.TaskDetailActivity;
import com.pelvivex.zigongapp.entity.task.BranchTask;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_title)
        TextView title;
        @BindView(R.id.item_task_status)
        TextView mStatus;
        @BindView(R.id.item_task_type)
        TextView mType;
        @BindView(R.id.item_task_time)
        TextView mTime;
        @BindView(R.id.item_task_progress)
        ProgressBar mProgressBar;
        @BindView(R.id.item_task_progress_text)
        TextView mProgressText;
        @BindView(R.id.item_task_audit_layout)
        FrameLayout mLayoutAuditStatus;
        @BindView(R.id.item_task_audit_status_image)
        ImageView mAuditImage;

        public TaskViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    private Context mCtx;
    private List<BranchTask> mData = new ArrayList<>();
    private Resources mRes;
    /**
     * Pattern for progress text such as "45.5%"; parsing with it yields the fraction 0.455,
     * because the percent suffix divides the number by 100.
     */
    private DecimalFormat progressFormat = new DecimalFormat("##.0%");
    /**
     * Task whose row was tapped last; it is null until the first click, and then
     * replaceCurrentTask changes nothing.
     */
    private BranchTask currentTask;

    public TaskAdapter(Context mCtx) {
        this.mCtx = mCtx;
        this.mRes = mCtx.getResources();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, final int position) {
        final BranchTask task = mData.get(position);

        holder.title.setText(task.getTaskTitle());
        holder.mStatus.setText(task.getStatusName());
        int status = task.getStatus();
        // getStatusColor maps the status code to a colour resource id, which is resolved to a
        // colour here.
        holder.mStatus.setTextColor(mRes.getColor(TaskDetailActivity.getStatusColor(status)));
        holder.mType.setText(task.getTaskTypeName());
        // createDate is read as epoch milliseconds.
        holder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(task.getCreateDate())));
        holder.mProgressText.setText(task.getTotalProgress());
        //审核状态的更新
        int auditStatus = task.getAuditStatus();
        // A zero or negative audit status hides the badge, and its image is reset so a recycled
        // row does not keep an old badge.
        if (auditStatus > 0) {
            holder.mLayoutAuditStatus.setVisibility(View.VISIBLE);
            switch (auditStatus) {
                // 审核状态 1 待审核;2-审核通过；3-审核不过
                case TaskDetailActivity.TASK_AUDIT_STATUS_NEED_AUDIT:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_audit);
                    break;
                case TaskDetailActivity.TASK_AUDIT_STATUS_PASSED:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_passed);
                    break;
                case TaskDetailActivity.TASK_AUDIT_STATUS_REJECT:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_reject);
                    break;
                // Any other positive code falls back to the passed icon.
                default:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_passed);
            }
        } else {
            holder.mLayoutAuditStatus.setVisibility(View.GONE);
            holder.mAuditImage.setImageResource(R.mipmap.none_picture);
        }
        //进度条的更新
        // Statuses 11 and 12 use the overdue drawable; all others use the normal one.
        if (status == TaskDetailActivity.TASK_STATUS_COMPLETE_OVERDUE || status == TaskDetailActivity.TASK_STATUS_OVERDUE) {
            //进度条样式
            holder.mProgressBar.setProgressDrawable(mRes.getDrawable(R.drawable.item_task_progress_overdue));
        } else {
            holder.mProgressBar.setProgressDrawable(mRes.getDrawable(R.drawable.item_task_progress_normal));
        }
        try {
            //更新当前进度
            double totalProgress = progressFormat.parse(task.getTotalProgress()).doubleValue();
            // Scales the parsed fraction to a whole percent, e.g. "45.5%" parses to 0.455 and sets
            // progress 45, because the cast truncates.
            int realProgress = (int) (totalProgress * 100);
            holder.mProgressBar.setProgress(realProgress);
        } catch (Exception e) {
            // Text that is missing the % sign or is not a number throws here. It is logged and
            // reported to Bugly, the bar is reset to zero, and the click listener is still set.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            holder.mProgressBar.setProgress(0);
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, TaskDetailActivity.class);
            // The detail screen gets only the task id and department id, not the task object.
            intent.putExtra("key_task_detail", task.getId());
            intent.putExtra("key_task_detail_dept_id", task.getDeptId());
            mCtx.startActivity(intent);

            // Recorded on click so that replaceCurrentTask knows which entry to swap.
            currentTask = task;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setNewData(List<BranchTask> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<BranchTask> items) {
        // Null or empty input is ignored and no refresh is sent.
        if (items != null && items.size() > 0) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 将mData中当前点击的任务替换为新的任务
     */
    public void replaceCurrentTask(BranchTask invalidTask) {
        // 得到mData中看到的旧的位置
        int index = mData.indexOf(currentTask);
        // 按对象删除旧的任务，再在原位置插入新的任务
        if (index >= 0) {
            // remove(Object) drops the first element equal to currentTask, which is the one
            // indexOf found, so the new task lands in the old task's slot. If currentTask is no
            // longer in the list, for example after setNewData, nothing changes and no refresh is
            // sent.
            mData.remove(currentTask);
            mData.add(index, invalidTask);
            // 更新currentTask为新的任务
            currentTask = invalidTask;

            notifyDataSetChanged();
        }
    }
}
