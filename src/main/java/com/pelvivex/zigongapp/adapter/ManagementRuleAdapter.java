/*
 * Lists management rules by title. Tapping a row opens ManagementRuleDetailActivity with the whole
 * ManagementRule passed as an extra under key_rule_entity. setNewData replaces the rows and
 * addItems appends to them, and each redraws the full list.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.ManagementRuleDetailActivity;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRule;

import java.util.ArrayList;
import java.util.List;

public class ManagementRuleAdapter extends RecyclerView.Adapter<ManagementRuleAdapter.RuleViewHolder> {
    private ArrayList<ManagementRule> mData = new ArrayList<>();
    private Context mCtx;

    public ManagementRuleAdapter(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public RuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_management_rule, parent, false);
        return new RuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RuleViewHolder holder, int position) {
        ManagementRule rule = mData.get(position);
        holder.mTitle.setText(rule.getTitle());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, ManagementRuleDetailActivity.class);
            // putExtra takes the rule object itself, so ManagementRule must be Serializable or
            // Parcelable for this call to compile.
            intent.putExtra("key_rule_entity", rule);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * newData must be non-null. Its items are copied into mData, so later changes to newData are
     * not seen.
     */
    public void setNewData(List<ManagementRule> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Skips null or empty pages without redrawing.
     */
    public void addItems(List<ManagementRule> list) {
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class RuleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rule_title)
        TextView mTitle;

        public RuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
