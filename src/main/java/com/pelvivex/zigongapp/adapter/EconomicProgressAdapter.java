/*
 * Shows a list of economic progress records, one row per PartyEconomicDetail, each with a quarter
 * title, income, two progress percentages and a description. setNewData replaces the list and
 * redraws every row. onBindViewHolder formats a row and sends its clicks to the listener set
 * through setListener, which may be null.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.EconomicProgressAddActivity;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomicDetail;

import java.util.ArrayList;
import java.util.List;

public class EconomicProgressAdapter extends RecyclerView.Adapter<EconomicProgressAdapter.EconomicProgressViewHolder> {

    /**
     * Adapter-owned list that setNewData fills from the caller's list, so later changes to the
     * caller's list don't reach the adapter until setNewData is called again.
     */
    private ArrayList<PartyEconomicDetail> mData = new ArrayList<>();
    private Context mCtx;
    private LayoutInflater mInflater;

    public EconomicProgressAdapter(Context ctx) {
        this.mCtx = ctx;
        mInflater = LayoutInflater.from(this.mCtx);
    }

    @Override
    public EconomicProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_eco_progress, parent, false);
        return new EconomicProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EconomicProgressViewHolder holder, int position) {
        PartyEconomicDetail partyEconomicKeep = mData.get(position);
        // Quarter is 1-based: quarter 3 reads QUARTERS[2], so a quarter below 1 or beyond the
        // array's length throws.
        holder.mTitle.setText(partyEconomicKeep.getYear() + "年" + EconomicProgressAddActivity.QUARTERS[partyEconomicKeep.getQuarter() - 1]);
        String income = partyEconomicKeep.getMoney();
        // An empty or null income shows as 0 rather than a blank value; the two progress fields
        // below follow the same rule and add a percent sign.
        if (TextUtils.isEmpty(income))
            holder.mIncome.setText("经济收入(万元): 0");
        else
            holder.mIncome.setText("经济收入(万元): " + income);
        String progress1 = partyEconomicKeep.getMoneyProgress();
        if (TextUtils.isEmpty(progress1))
            holder.mProgress1.setText("资金使用进度: 0%");
        else
            holder.mProgress1.setText("资金使用进度: " + progress1 + "%");
        String progress2 = partyEconomicKeep.getProjectProgress();
        if (TextUtils.isEmpty(progress2))
            holder.mProgress2.setText("项目进度: 0%");
        else
            holder.mProgress2.setText("项目进度: " + progress2 + "%");
        holder.mDes.setText(partyEconomicKeep.getDescription());
        // The lambda captures this row's record, and the listener field is read only at click
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(partyEconomicKeep);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * data must not be null, because ArrayList.addAll throws on null; an empty list clears the
     * rows.
     */
    public void setNewData(List<PartyEconomicDetail> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class EconomicProgressViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mDes;
        TextView mIncome;
        TextView mProgress1;
        TextView mProgress2;

        public EconomicProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(PartyEconomicDetail partyEconomicKeep);
    }
}
