/*
 * Lists five fixed activity status filters in a RecyclerView and highlights the chosen one. The
 * constructor stores the chosen position and builds the five entries in a fixed order, so
 * positions 0 to 4 map to all, not started, in progress, ended and cancelled. Binding marks the
 * chosen entry selected and colors every selected entry with the skin's primary color. Taps are
 * reported by position to the listener.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.ActivityStatusEntity;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class ActivityStatusAdapter extends RecyclerView.Adapter<ActivityStatusAdapter.StatusViewHolder> {

    private OnItemClickListener listener;
    private Context mCtx;
    /**
     * Index of the preset choice; a value outside 0 to 4, such as -1, highlights no row.
     */
    private int mSelectedPos = -1;
    private ArrayList<ActivityStatusEntity> mData = new ArrayList<>();

    public ActivityStatusAdapter(Context mCtx, int selectedPos) {
        super();
        this.mCtx = mCtx;
        this.mSelectedPos = selectedPos;
        getData();
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_status, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, final int position) {
        ActivityStatusEntity data = mData.get(position);
        // Selection is written into the entity itself, so once bound the chosen entry stays
        // selected on later binds.
        if (position == mSelectedPos) {
            data.setSelected(true);
        }
        holder.mStatusText.setText(data.getName());
        if (data.isSelected()) {
            holder.mStatusText.setTextColor(SkinCompatResources.getColor(mCtx, R.color.colorPrimary));
        }
        // Only a listener set before a row binds is attached to it; rows bound earlier get it on
        // their next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onStatusItemClicked(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onStatusItemClicked(int position);
    }

    /**
     * The order of additions fixes the positions that mSelectedPos and the listener refer to.
     */
    private void getData() {
        ActivityStatusEntity entity1 = new ActivityStatusEntity();
        entity1.setName("全部");
        entity1.setSelected(false);
        mData.add(entity1);
        ActivityStatusEntity entity2 = new ActivityStatusEntity();
        entity2.setName("未开始");
        entity2.setSelected(false);
        mData.add(entity2);
        ActivityStatusEntity entity3 = new ActivityStatusEntity();
        entity3.setName("进行中");
        entity3.setSelected(false);
        mData.add(entity3);
        ActivityStatusEntity entity4 = new ActivityStatusEntity();
        entity4.setName("已结束");
        entity4.setSelected(false);
        mData.add(entity4);
        ActivityStatusEntity entity5 = new ActivityStatusEntity();
        entity5.setName("已取消");
        entity5.setSelected(false);
        mData.add(entity5);
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView mStatusText;

        public StatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
