package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;

import java.util.List;

/**
 * Shows function entries with an icon, a name and an unread badge. It uses the passed list
 * directly, so changes made to that list appear after a refresh.
 */
public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.FunViewHolder> {
    private Context mCtx;
    private List<NewsAggregationFunEntity> mData;
    private LayoutInflater mInflater;
    private int badgeWidth = 0;
    private OnItemClickListener itemClickListener;

    public CommunicationAdapter(Context context, List<NewsAggregationFunEntity> data) {
        this.mCtx = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mCtx);
        // Badge size in pixels for the dot form, taken from the vertical_spacing dimension.
        this.badgeWidth = (int) mCtx.getResources().getDimension(R.dimen.vertical_spacing);

    }

    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_communication, parent, false);
        return new FunViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FunViewHolder holder, int position) {
        NewsAggregationFunEntity c = mData.get(position);
        holder.mTextName.setText(c.getName());
        holder.mImg.setImageResource(c.getImage());
        // A count above 0 shows the number. A negative count shows an empty square dot, badgeWidth
        // on each side. Zero hides the badge but keeps its space, because it uses INVISIBLE rather
        // than GONE.
        if (c.getUnreadCount() > 0) {
            holder.mCount.setVisibility(View.VISIBLE);
            holder.mCount.setText(String.valueOf(c.getUnreadCount()));
        } else if (c.getUnreadCount() < 0) {
            holder.mCount.setVisibility(View.VISIBLE);
            holder.mCount.setText("");
            // This cast holds only while the badge's parent is a FrameLayout. Any other parent
            // throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mCount.getLayoutParams();
            layoutParams.width = layoutParams.height = badgeWidth;
            holder.mCount.setLayoutParams(layoutParams);
        } else {
            holder.mCount.setVisibility(View.INVISIBLE);
            holder.mCount.setText("");
        }
        // A listener is attached only if one was set before binding. Rows bound earlier get no
        // click handler until they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                itemClickListener.onCommunicationItemClick(c.getName());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public List<NewsAggregationFunEntity> getData() {
        return mData;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class FunViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_communication_image)
        ImageView mImg;
        @BindView(R.id.item_communication_text)
        TextView mTextName;
        @BindView(R.id.count_badge)
        TextView mCount;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the clicked entry's name.
     */
    public interface OnItemClickListener {
        void onCommunicationItemClick(String item);
    }
}
