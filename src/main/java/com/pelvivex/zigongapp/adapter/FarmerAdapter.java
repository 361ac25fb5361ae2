/*
 * Lists evening-school training records, one row each with topic, study time, course type,
 * attendance count, creation and last-edit times and the recorder. setNewData replaces the whole
 * list and addItems appends records; both redraw all rows. Tapping a row's edit label opens
 * FarmerTrainingRecordAddActivity and tapping its content opens FarmerDetailActivity. Each of
 * these activities receives the record under the "key_modify" extra.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.FarmerDetailActivity;
import com.pelvivex.zigongapp.activity.FarmerTrainingRecordAddActivity;
import com.pelvivex.zigongapp.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.FarmerViewHolder> {

    private Context mCtx;
    /**
     * Adapter-owned list; the positions passed to onBindViewHolder index into it directly.
     */
    private ArrayList<FarmerEveningschoolTrainingRecords> mData = new ArrayList<>();

    public FarmerAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    @Override
    public FarmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_farmer, parent, false);
        return new FarmerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FarmerViewHolder holder, int position) {
        FarmerEveningschoolTrainingRecords farmer = mData.get(position);
        holder.mTitle.setText(farmer.getLectureTopics());
        // Learning and creation times are millisecond timestamps turned into Date; the study date
        // uses FORMAT_DATE while the create and edit stamps use sdf6.
        holder.mStudyTime.setText("学习时间：" + ActivityUtil.FORMAT_DATE.format(new Date(farmer.getLearningTime())));
        holder.mCourseType.setText("授课类型：" + farmer.getTeachingTypeName());
        holder.mCount.setText("实到人数：" + farmer.getNumberAttended());
        holder.mCreateTime.setText("添加时间：" + ActivityUtil.sdf6.format(new Date(farmer.getCreateDate())));
        long updateTime = farmer.getUpdateDate();
        // An update time of 0 or less counts as never edited, so the label falls back to the
        // creation time; for example, updateDate 0 with a createDate of C shows C formatted by
        // sdf6.
        if (updateTime > 0) {
            holder.mUpdateTime.setText("最后编辑：" + ActivityUtil.sdf6.format(new Date(updateTime)));
        } else {
            holder.mUpdateTime.setText("最后编辑：" + ActivityUtil.sdf6.format(new Date(farmer.getCreateDate())));
        }
        // A null recorder prints as an empty name instead of the text "null" that string
        // concatenation would produce.
        String recorder = farmer.getRecorder() == null ? "" : farmer.getRecorder();
        holder.mRecorder.setText("记录人：" + recorder);
        // Both listeners capture this row's record, so a recycled holder gets fresh listeners
        // carrying the new record on each bind.
        holder.mEdit.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, FarmerTrainingRecordAddActivity.class);
            intent.putExtra("key_modify", farmer);
            mCtx.startActivity(intent);
        });
        holder.mLayoutContent.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, FarmerDetailActivity.class);
            intent.putExtra("key_modify", farmer);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * data must be non-null; an empty list clears the rows.
     */
    public void setNewData(List<FarmerEveningschoolTrainingRecords> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<FarmerEveningschoolTrainingRecords> data) {
        // Null or empty input returns early, leaving the list and display untouched.
        if (data == null || data.size() <= 0)
            return;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class FarmerViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView mTitle;
        TextView mStudyTime;
        TextView mCourseType;
        TextView mCount;
        TextView mCreateTime;
        TextView mUpdateTime;
        TextView mRecorder;
        SwipeLayout mSwipeLayout;
        TextView mEdit;
        LinearLayout mLayoutContent;

        public FarmerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
