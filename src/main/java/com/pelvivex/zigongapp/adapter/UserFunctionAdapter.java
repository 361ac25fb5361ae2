/*
 * Shows a list of user functions, each with an icon resource and a name, and reports taps to an
 * optional listener by function name. The list given to the constructor is kept as the same
 * object, so addItem adds to the caller's list, and changes the caller makes later also appear
 * here.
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
 * 功能列表的 Adapter
 */

public class UserFunctionAdapter extends RecyclerView.Adapter<UserFunctionAdapter.FunViewHolder> {
    private List<NewsAggregationFunEntity> mData;
    private Context mCtx;
    private LayoutInflater mInflater;
    private OnItemClickListener itemClickListener;

    public UserFunctionAdapter(Context context, List<NewsAggregationFunEntity> mData) {
        this.mCtx = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_list_user_function,parent,false);
        return new FunViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FunViewHolder holder, int position) {
        NewsAggregationFunEntity funEntity = mData.get(position);
        holder.mTextName.setText(funEntity.getName());
        // getImage must return a drawable resource id, because it is passed to setImageResource.
        holder.mImg.setImageResource(funEntity.getImage());
        // A click handler is attached only if a listener was set before this row is bound. Rows
        // bound earlier get one the next time they are bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onUserFunctionsItemClick(funEntity.getName()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. addItem, however, needs a non-null list.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Every add redraws the whole list.
     */
    public void addItem(NewsAggregationFunEntity funEntity) {
        mData.add(funEntity);
        notifyDataSetChanged();
    }

    class FunViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_user_img)
        ImageView mImg;
        @BindView(R.id.item_user_text)
        TextView mTextName;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the name of the tapped function, not its position.
     */
    public interface OnItemClickListener {
        void onUserFunctionsItemClick(String functionName);
    }
}
