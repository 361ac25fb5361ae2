/*
 * Lists exam history entries below a fixed header row at position 0, and each later position shows
 * mData[position - 1] with its exam name, getMaxPoint value, grade and credit. getItemViewType,
 * onCreateViewHolder and onBindViewHolder share this position-0 rule, and the item count adds one
 * for the header. setNewData replaces the entries, and addItems appends a further batch.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.credit.ExamUserHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩查询活动适配器
 */
public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mCtx;
    private ArrayList<ExamUserHistory> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    
    private final static int ITEM_TYPE_HEADER = 0x1;
    private final static int ITEM_TYPE_CONTENT = 0x2;
    
    public ScoreAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.item_score_title, parent, false);
            return new ScoreHeaderViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_score, parent, false);
            return new ScoreViewHolder(view);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind. The cast below holds because only position 0 gets the
        // header type.
        if (position != 0) {
            ExamUserHistory item = mData.get(position - 1);
            ScoreViewHolder h = (ScoreViewHolder) holder;
            // The adapter position doubles as the serial number: the first entry sits at position
            // 1 and shows "1".
            h.mSerial.setText(String.valueOf(position));
            h.mName.setText(item.getExamName());
            h.mScore.setText(String.valueOf(item.getMaxPoint()));
            h.mLevel.setText(item.getGrade());
            h.mCredit.setText(String.valueOf(item.getCredit()));
        }
    }
    
    @Override
    public int getItemCount() {
        // Plus one for the header, which shows even when there are no entries.
        return mData.size() + 1;
    }
    
    /**
     * data must not be null, since addAll rejects it.
     */
    public void setNewData(List<ExamUserHistory> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    /**
     * Appends a further batch. Null or empty input is ignored, and no refresh is sent for it.
     */
    public void addItems(List<ExamUserHistory> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }
    
    static class ScoreViewHolder extends RecyclerView.ViewHolder {
        TextView mSerial;
        TextView mName;
        TextView mScore;
        TextView mLevel;
        TextView mCredit;
        
        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    static class ScoreHeaderViewHolder extends RecyclerView.ViewHolder {
        
        ScoreHeaderViewHolder(View itemView) {
            super(itemView);
            // Binding finds no fields in the header holder; it only wraps the title layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
