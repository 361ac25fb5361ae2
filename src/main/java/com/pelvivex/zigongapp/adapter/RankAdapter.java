/*
 * Shows a ranking table in which position 0 is always a header row and each later position shows
 * mData[position - 1], so the item count is one more than the data size. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on this position-0 rule to pick the header
 * layout and skip binding. When a user is given, rows whose party id equals that user's id are
 * drawn in red, and all others use the tab text color.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.rank.ItemRank;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜适配器
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Context        mCtx;
    private Resources      mRes;
    private LayoutInflater mInflater;
    /**
     * User whose row is highlighted. It may be null, in which case no row is highlighted.
     */
    private PartyUser user;
    private ArrayList<ItemRank> mData            = new ArrayList<>();
    private final static int ITEM_TYPE_HEADER     = 0x1;
    private final static int ITEM_TYPE_CONTENT    = 0x2;
    
    public RankAdapter(Context ctx, PartyUser user) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        this.user = user;
        mRes = mCtx.getResources();
    }
    
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View                 view = mInflater.inflate(R.layout.item_rank_title, parent, false);
            return new RankHeaderViewHolder(view);
        } else {
            View           view   = mInflater.inflate(R.layout.item_rank, parent, false);
            return new RankViewHolder(view);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has no data to bind. For example, position 3 shows mData.get(2).
        if (position != 0) {
            ItemRank entity = mData.get(position - 1);
            // The cast holds because every nonzero position gets the content type and therefore a
            // RankViewHolder.
            RankViewHolder h = (RankViewHolder) holder;
            h.mRank.setText(String.valueOf(entity.getRank()));
            h.mUsername.setText(entity.getPartyName());
            h.mScore.setText(String.valueOf(entity.getScore()));
            h.mDeptname.setText(entity.getDeptName());
            if (user != null && user.getId() == entity.getPartyId()) {
                //自己
                h.mRank.setTextColor(Color.RED);
                h.mUsername.setTextColor(Color.RED);
                h.mScore.setTextColor(Color.RED);
                h.mDeptname.setTextColor(Color.RED);
            } else {
                h.mRank.setTextColor(mRes.getColor(R.color.color_tab_text));
                h.mUsername.setTextColor(mRes.getColor(R.color.color_tab_text));
                h.mScore.setTextColor(mRes.getColor(R.color.color_tab_text));
                h.mDeptname.setTextColor(mRes.getColor(R.color.color_tab_text));
            }
        }
    }
    
    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one row.
        return mData.size() + 1;
    }
    
    /**
     * data must not be null, since addAll rejects it.
     */
    public void setNewData(List<ItemRank> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }
    
    static class RankViewHolder extends RecyclerView.ViewHolder {
        TextView      mRank;
        TextView      mUsername;
        TextView      mScore;
        TextView      mDeptname;
        
        RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    static class RankHeaderViewHolder extends RecyclerView.ViewHolder {
        
        RankHeaderViewHolder(View itemView) {
            super(itemView);
            // The header holder has no bound fields; it only wraps the inflated title layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
