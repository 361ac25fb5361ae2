/*
 * Shows backlog entries in a RecyclerView, one row per entry with its type as the title, its start
 * and end times and its description, all set as plain text without formatting. The host replaces
 * the whole list through setNewData, which redraws every row; rows have no click handling.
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
import com.pelvivex.zigongapp.entity.branch.Backlog;

import java.util.ArrayList;
import java.util.List;

public class BacklogAdapter extends RecyclerView.Adapter<BacklogAdapter.BacklogViewHolder> {

    private Context mCtx;
    /**
     * setNewData copies entries into this list, so later changes to the caller's list are not seen
     * until the next setNewData.
     */
    private ArrayList<Backlog> mData = new ArrayList<>();

    public BacklogAdapter(Context ctx) {
        super();
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public BacklogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_backlog, parent, false);
        return new BacklogViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BacklogViewHolder holder, int position) {
        Backlog data = mData.get(position);
        holder.mTitle.setText(data.getTodoListType());
        holder.mStartTime.setText(data.getStartTime());
        holder.mEndTime.setText(data.getEndTime());
        holder.mContent.setText(data.getTodoListDesc());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<Backlog> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static class BacklogViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mStartTime;
        TextView mEndTime;
        TextView mContent;

        public BacklogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
