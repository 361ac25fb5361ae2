/*
 * Shows function entries, each with an icon, a name and an unread badge, and reports taps by the
 * entry's name. The adapter keeps the caller's list by reference, and updateCount and minusCount
 * change counts in that list by name before redrawing.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;

import java.util.List;

/**
 * 汇总界面Adapter
 */
public class NewsAggregationFunAdapter extends RecyclerView.Adapter<NewsAggregationFunAdapter.FunViewHolder> {
    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * The caller's list, which is not copied, so entries the caller changes show on the next
     * redraw. getItemCount treats a null list as empty.
     */
    private List<NewsAggregationFunEntity> mData;
    private OnItemClickListener itemClickListener;

    public NewsAggregationFunAdapter(Context mCtx, List<NewsAggregationFunEntity> data) {
        this.mCtx = mCtx;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_news_aggregation_function, parent, false);
        return new FunViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull FunViewHolder holder, int position) {
        NewsAggregationFunEntity data = mData.get(position);
        holder.mTextName.setText(data.getName());
        holder.mImg.setImageResource(data.getImage());

        // Badge rule: a count above 99 shows "99+", 1 to 99 shows the number, and 0 or below hides
        // the badge. Example: 120 shows "99+" and 7 shows "7".
        if (data.getUnreadCount() > 0) {
            holder.mBadge.setVisibility(View.VISIBLE);
            if (data.getUnreadCount() > 99) {
                holder.mBadge.setText("99+");
            } else {
                holder.mBadge.setText(String.valueOf(data.getUnreadCount()));
            }
        } else {
            holder.mBadge.setVisibility(View.GONE);
        }

        // The click handler is attached only if a listener is already set when the row binds. The
        // entry name is stored in the view tag and read back on click.
        if (itemClickListener != null) {//条目点击事件
            holder.itemView.setTag(data.getName());
            holder.itemView.setOnClickListener(v -> {
                String name = (String) holder.itemView.getTag();
                itemClickListener.onNewsFunctionItemClick(name);
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    class FunViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_news_aggregation_img)
        ImageView mImg;
        @BindView(R.id.item_news_aggregation_text)
        TextView mTextName;
        @BindView(R.id.item_news_aggregation_badge)
        TextView mBadge;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the count of each entry whose name equals name and redraws. The name must be non-null
     * because equals is called on it.
     */
    public void updateCount(String name, int count) {
        if (mData != null) {
            for (NewsAggregationFunEntity data : mData) {
                if (name.equals(data.getName())) {
                    data.setUnreadCount(count);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Lowers the count by one with no lower limit, so an entry at 0 goes to -1, which the badge
     * rule still hides.
     */
    public void minusCount(String name) {
        if (mData != null) {
            for (NewsAggregationFunEntity data : mData) {
                if (name.equals(data.getName())) {
                    data.setUnreadCount(data.getUnreadCount() - 1);
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Implemented by the screen, which receives the tapped entry's name and not a position.
     */
    public interface OnItemClickListener {
        void onNewsFunctionItemClick(String name);
    }
}
