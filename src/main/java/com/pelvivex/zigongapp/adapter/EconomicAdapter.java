/*
 * Lists collective-economy projects and lets each row be tapped or checked. Each row shows the
 * project's name, description, income, two progress percentages and creation date. A tap on a row
 * goes to the listener set through setListener. The check button opens EconomicAddActivity for
 * that project with request code 666, so the result comes back to the hosting Activity. setNewData
 * replaces the rows and addItems appends to them, and each redraws the whole list.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.EconomicAddActivity;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomic;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class EconomicAdapter extends RecyclerView.Adapter<EconomicAdapter.EconomicViewHolder> {

    private OnRecyclerViewItemClickListener listener;

    /**
     * Created once from the constructor's context and reused for every inflate.
     */
    private LayoutInflater mInflater;

    private ArrayList<PartyEconomic> mData = new ArrayList<>();

    private Context mCtx;

    public EconomicAdapter(Context mCtx) {
        this.mCtx = mCtx;
        this.mInflater = LayoutInflater.from(this.mCtx);
    }

    @NonNull
    @Override
    public EconomicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_economic, parent, false);
        return new EconomicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EconomicViewHolder holder, int position) {
        final PartyEconomic economic = mData.get(position);

        holder.mTitle.setText(economic.getName());
        holder.mDes.setText(economic.getDescription());

        final String money = economic.getMoney();
        // An empty or null money value is shown as "0": null reads "经济收入(万元): 0", while "12.5"
        // reads "经济收入(万元): 12.5".
        if (TextUtils.isEmpty(money)) {
            holder.mIncome.setText("经济收入(万元): 0");
        } else {
            holder.mIncome.setText("经济收入(万元): " + money);
        }

        final String moneyProgress = economic.getMoneyProgress();
        // Both progress fields follow the same rule and add a percent sign: "40" reads "资金使用进度:
        // 40%", and an empty value reads 0%.
        if (TextUtils.isEmpty(moneyProgress)) {
            holder.mProgress1.setText("资金使用进度: 0%");
        } else {
            holder.mProgress1.setText("资金使用进度: " + moneyProgress + "%");
        }

        final String projectProgress = economic.getProjectProgress();
        if (TextUtils.isEmpty(projectProgress)) {
            holder.mProgress2.setText("项目进度: 0%");
        } else {
            holder.mProgress2.setText("项目进度: " + projectProgress + "%");
        }

        holder.mCreateDate.setText(ActivityUtil.FORMAT_DATE.format(economic.getCreateDate()));

        // The listener is read at tap time; with none set, tapping a row does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(economic);
            }
        });

        holder.mCheck.setOnClickListener(view -> {
            final Intent intent = new Intent(mCtx, EconomicAddActivity.class);
            intent.putExtra("eco_entity", economic);
            // Starting an activity for a result needs an Activity, so with any other context the
            // button does nothing. A finishing or destroyed activity is skipped too, so nothing is
            // launched from a screen that is going away.
            if (mCtx instanceof Activity) {
                final Activity activity = (Activity) mCtx;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // 666 is the request code the hosting activity receives in onActivityResult
                    // when EconomicAddActivity returns.
                    activity.startActivityForResult(intent, 666);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows; a null list throws from addAll, while an empty list clears the screen.
     */
    public void setNewData(List<PartyEconomic> economicList) {
        mData.clear();
        mData.addAll(economicList);
        notifyDataSetChanged();
    }

    /**
     * Appends rows; null or empty input is ignored and does not redraw the list.
     */
    public void addItems(List<PartyEconomic> economicList) {
        if (economicList != null && economicList.size() > 0) {
            mData.addAll(economicList);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    static class EconomicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.economic_title)
        TextView mTitle;

        @BindView(R.id.economic_description)
        TextView mDes;

        @BindView(R.id.economic_income)
        TextView mIncome;

        @BindView(R.id.economic_progress_1)
        TextView mProgress1;

        @BindView(R.id.economic_progress_2)
        TextView mProgress2;

        @BindView(R.id.economic_create_date)
        TextView mCreateDate;

        @BindView(R.id.economic_check)
        Button mCheck;

        public EconomicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the project of a tapped row; taps on the check button do not go through this
     * listener.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(PartyEconomic item);
    }
}
