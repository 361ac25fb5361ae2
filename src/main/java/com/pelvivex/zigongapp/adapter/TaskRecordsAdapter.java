/*
 * Shows one row for each task update in a TaskRecordsResult. Each row has a time, an avatar, the
 * author, a coloured progress line, and either the update text or, for a completed update, a photo
 * grid and summary. The update list is copied once in the constructor, and nothing here changes it
 * afterwards, so the row count stays fixed. Photos and summary are read from the shared result
 * rather than from the update, so every completed row shows the same ones. Rows are inflated from
 * item_task_records, and their views are looked up when each holder is built.
 */
package com.pelvivex.zigongapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.TaskDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.task.BranchTaskExecute;
import com.pelvivex.zigongapp.entity.task.TaskRecordPicture;
import com.pelvivex.zigongapp.entity.task.TaskRecordsResult;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskRecordsAdapter extends RecyclerView.Adapter<TaskRecordsAdapter.TaskRecordsViewHolder>{
    private Context mCtx;
    private List<BranchTaskExecute> mData = new ArrayList<>();
    private TaskRecordsResult recordsResult;
    private Resources mRes;

    public TaskRecordsAdapter(Context context, TaskRecordsResult result) {
        this.mCtx = context;
        this.recordsResult = result;
        mRes = mCtx.getResources();

        // A null or empty update list leaves mData empty, so no rows are shown. result itself must
        // not be null.
        List<BranchTaskExecute> allUpdates = result.getTaskAllUpdate();
        if (allUpdates != null && allUpdates.size() > 0) {
            mData.addAll(allUpdates);
        }
    }

    @NonNull
    @Override
    public TaskRecordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View itemView = layoutInflater.inflate(R.layout.item_task_records, parent, false);
        return new TaskRecordsViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskRecordsViewHolder holder, int position) {
        BranchTaskExecute branchTaskExecute = mData.get(position);
        // getCreateDate is taken as epoch milliseconds, which is what the Date constructor
        // expects, and is formatted with the shared FORMAT_DATE_TIME pattern.
        holder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(branchTaskExecute.getCreateDate())));

        // If the avatar cannot be loaded, user_avatar_default is shown instead.
        GlideApp.with(mCtx)
                .load(branchTaskExecute.getAvatar())
                .error(R.mipmap.user_avatar_default)
                .into(holder.mAvatar);

        holder.mUsername.setText(branchTaskExecute.getCreateUserName());
        holder.mRecordsContent.setText(branchTaskExecute.getExecuteDescription());

        branchTaskExecute.getAuditStatus();
        int executeStatus = branchTaskExecute.getExecuteStatus();
        int executeType = branchTaskExecute.getExecuteType();

        // The colour comes from getStatus, but the text chosen below depends on executeStatus and
        // executeType.
        holder.mProgress.setTextColor(mRes.getColor(TaskDetailActivity.getStatusColor(branchTaskExecute.getStatus())));
        // The progress text follows these rules. executeStatus 10 shows the task status name.
        // Otherwise executeType 2 shows the description. Any other type shows the progress, for
        // example "更新进度 40%" when the progress is 40.
        if (executeStatus == 10) {
            holder.mProgress.setText(branchTaskExecute.getTaskStatusName());
        } else {
            if (executeType == 2) {
                holder.mProgress.setText(branchTaskExecute.getExecuteDescription());
            } else {
                holder.mProgress.setText("更新进度 " + branchTaskExecute.getExecuteProgress() + "%");
            }
        }

        // 已完成任务
        if (executeStatus == 10) {
            // Every visibility is set in both branches because holders are recycled. A holder last
            // bound to a completed update and reused for an ongoing one would otherwise keep
            // showing the photos and summary.
            holder.mSummary.setVisibility(View.VISIBLE);
            holder.mDivider.setVisibility(View.VISIBLE);
            holder.mRecordsContent.setVisibility(View.GONE);

            // A new photo adapter and a four-column grid are attached on each bind, replacing
            // whatever the recycled holder had before.
            SimplePhotoAdapter simplePhotoAdapter = new SimplePhotoAdapter(mCtx);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
            holder.mPhotoList.setLayoutManager(gridLayoutManager);
            holder.mPhotoList.setAdapter(simplePhotoAdapter);

            List<TaskRecordPicture> pictures = recordsResult.getTaskPics();

            // When there are no pictures the grid is hidden, and its new adapter is still given an
            // empty list.
            if (pictures != null && pictures.size() > 0) {
                holder.mPhotoList.setVisibility(View.VISIBLE);
                simplePhotoAdapter.setNewData(pictures);
            } else {
                holder.mPhotoList.setVisibility(View.GONE);
                simplePhotoAdapter.setNewData(new ArrayList<>());
            }

            holder.mSummary.setText(recordsResult.getTaskSummary());
        } else {
            holder.mRecordsContent.setVisibility(View.VISIBLE);
            holder.mPhotoList.setVisibility(View.GONE);
            holder.mSummary.setVisibility(View.GONE);
            holder.mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the eight row views. ButterKnife.bind fills the annotated fields from itemView, so the
     * ids here must match the row layout.
     */
    static class TaskRecordsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_task_records_time)
        TextView mTime;
        @BindView(R.id.item_task_records_avatar)
        ImageView mAvatar;
        @BindView(R.id.item_task_user_name)
        TextView mUsername;
        @BindView(R.id.item_task_progress)
        TextView mProgress;
        @BindView(R.id.item_task_photo_list)
        RecyclerView mPhotoList;
        @BindView(R.id.item_task_summary)
        TextView mSummary;
        @BindView(R.id.item_task_divider)
        View mDivider;
        @BindView(R.id.item_task_records_content)
        TextView mRecordsContent;

        public TaskRecordsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
