/*
 * Renders a ranking table in which position 0 is always a header row from item_score_rank_title
 * and every later position shows one ExamScore. getItemViewType and getItemCount both count this
 * extra row, so adapter position p maps to data index p - 1. setNewData replaces the data and
 * addItems appends to it, and each refreshes the whole list.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.credit.ExamScore;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_score_serial)
        TextView mSerial;
        @BindView(R.id.item_score_name)
        TextView mName;
        @BindView(R.id.item_score_score)
        TextView mScore;
        @BindView(R.id.item_score_level)
        TextView mLevel;
        @BindView(R.id.item_rank_credit)
        TextView mCredit;

        public ScoreViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class ScoreHeaderViewHolder extends RecyclerView.ViewHolder {

        ScoreHeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than the header code gets a content row.
     */
    private static final int ITEM_TYPE_HEADER = 0x1;
    private static final int ITEM_TYPE_CONTENT = 0x2;
    private Context mCtx;
    private LayoutInflater mInflater;
    private ArrayList<ExamScore> mData = new ArrayList<>();

    public ScoreRankAdapter(Context mCtx) {
        this.mCtx = mCtx;
        mInflater = LayoutInflater.from(this.mCtx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.item_score_rank_title, parent, false);
            return new ScoreHeaderViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_score_rank, parent, false);
            return new ScoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind. For a content row, position 3 reads mData.get(2) and
        // shows 3 as its serial, so serials count from 1 in list order and are not taken from the
        // data.
        if (position != 0) {
            final ExamScore detail = mData.get(position - 1);
            ScoreViewHolder mHolder = (ScoreViewHolder) holder;

            mHolder.mSerial.setText(String.valueOf(position));
            mHolder.mName.setText(detail.getUserName());
            mHolder.mScore.setText(String.valueOf(detail.getTotalScore()));
            mHolder.mLevel.setText(String.valueOf(detail.getDeptRank()));
            mHolder.mCredit.setText(String.valueOf(detail.getAllRank()));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the header, so an empty list still shows the header
        // alone.
        return mData.size() + 1;
    }


    public void setNewData(List<ExamScore> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<ExamScore> items) {
        // Null or empty input is ignored and no refresh is sent.
        if (items != null && items.size() > 0) {
            mData.addAll(items);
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
}
