/*
 * Shows a list of redeemable goods, one row each with title, remark, image and a button whose
 * label depends on whether the item was already exchanged. Callers replace the whole list through
 * setNewData and register an ExchangeListener with setListener. A tap on the button or anywhere on
 * the row reports that row's item to the listener. Rows are inflated from item_score_exchange and
 * their views are found by the nested holder.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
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
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.scoreexchange.PartyIntegralGoods;

import java.util.ArrayList;
import java.util.List;

public class ScoreExchangeAdapter extends RecyclerView.Adapter<ScoreExchangeAdapter.ScoreExchangeViewHolder> {
    static class ScoreExchangeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_score_exchange_title)
        TextView mTitle;
        @BindView(R.id.item_score_exchange_image)
        ImageView mImage;
        @BindView(R.id.item_score_exchange_description)
        TextView mDescription;
        @BindView(R.id.item_score_exchange_btn)
        TextView mBtnExchange;

        public ScoreExchangeViewHolder(View item) {
            super(item);

            ButterKnife.bind(this, item);
        }
    }

    private Context mCtx;
    private ArrayList<PartyIntegralGoods> mData = new ArrayList<>();
    private ExchangeListener listener;

    public ScoreExchangeAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public ScoreExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_score_exchange, parent, false);
        return new ScoreExchangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScoreExchangeViewHolder holder, int position) {
        final PartyIntegralGoods gift = mData.get(position);

        holder.mTitle.setText(gift.getName());
        holder.mDescription.setText(gift.getRemark());

        // The image is loaded only when the context is an Activity that is neither destroyed nor
        // finishing; for any other context the image view is left as it was.
        if (mCtx instanceof Activity) {
            Activity activity = (Activity) mCtx;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                GlideApp.with(activity).load(gift.getImage()).centerCrop().into(holder.mImage);
            }
        }

        //判断是否是已经兑换了
        if (gift.getIsExchange() == 1) {
            // An isExchange value of 1 marks the item as already claimed; any other value shows
            // the exchange label.
            holder.mBtnExchange.setText("已领取");
        } else {
            holder.mBtnExchange.setText("兑换");
        }

        // The listener field is read when the click happens, not when the row is bound, so
        // setListener can be called after binding; with no listener, clicks do nothing.
        holder.mBtnExchange.setOnClickListener(view -> {
            if (listener != null) {
                listener.onExchangeStart(gift);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onExchangeStart(gift);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    public interface ExchangeListener {
        void onExchangeStart(PartyIntegralGoods gift);
    }


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until setNewData is called again.
     */
    public void setNewData(List<PartyIntegralGoods> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
