/*
 * Displays goods exchange records in a RecyclerView, one row per PartyGoodsExchangeDetail.
 * setNewData replaces the whole list and asks for a full redraw. onBindViewHolder then fills the
 * row's five text views from the record at that position, putting a label in front of the points,
 * the time and the address.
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
import com.pelvivex.zigongapp.entity.rank.PartyGoodsExchangeDetail;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the user's goods exchange records: goods name, points spent, exchange time, pick-up
 * address and whether the goods have been picked up.
 */
public class ExchangeHistoryAdapter extends RecyclerView.Adapter<ExchangeHistoryAdapter.ExchangeHistoryViewHolder> {
    /**
     * ButterKnife looks up the row views once per holder, so binding a row only has to set text.
     */
    static class ExchangeHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_exchange_history_name)
        TextView mName;
        @BindView(R.id.item_exchange_history_integral)
        TextView mIntegral;
        @BindView(R.id.item_exchange_history_time)
        TextView mTime;
        @BindView(R.id.item_exchange_history_address)
        TextView mAddress;
        @BindView(R.id.item_exchange_history_status)
        TextView mStatus;

        public ExchangeHistoryViewHolder(View item) {
            super(item);

            ButterKnife.bind(this, item);
        }
    }

    private Context mCtx;
    /**
     * This is the adapter's own list, and it starts empty, so no rows appear until setNewData is
     * called.
     */
    private ArrayList<PartyGoodsExchangeDetail> mData = new ArrayList<>();

    public ExchangeHistoryAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public ExchangeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_exchange_history, parent, false);
        return new ExchangeHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExchangeHistoryViewHolder holder, int position) {
        PartyGoodsExchangeDetail detail = mData.get(position);

        holder.mName.setText(detail.getGoodsName());
        holder.mIntegral.setText("消耗积分：" + detail.getReduceIntegral());
        // The exchange date goes to new Date(long), so it is read as milliseconds since the epoch
        // before the shared formatter turns it into text.
        holder.mTime.setText("兑换时间：" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(detail.getExchangeDate())));
        // A null address shows the label alone rather than the word null.
        holder.mAddress.setText("领取地点：" + (detail.getExchangeAddr() == null ? "" : detail.getExchangeAddr()));
        // Only 1 counts as picked up.
        if (detail.getReceiveStatus() == 1) {
            holder.mStatus.setText("已领取");
        } else {
            holder.mStatus.setText("未领取");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the items into the adapter's own list and redraws. The list must not be null.
     */
    public void setNewData(List<PartyGoodsExchangeDetail> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
