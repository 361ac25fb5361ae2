/*
 * Shows a list of e-greetings and opens EGreetingEnvelopeActivity for the greeting that is tapped.
 * Each row shows an image chosen by the greeting's type and its formatted use date. Rows come only
 * from setNewData, which replaces the whole list and redraws it. There is no method for appending
 * rows.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.EGreetingEnvelopeActivity;
import com.pelvivex.zigongapp.entity.greeting.EGreeting;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EGreetingAdapter extends RecyclerView.Adapter<EGreetingAdapter.EGreetingViewHolder> {

    private Context mCtx;

    private List<EGreeting> mData = new ArrayList<>();

    public EGreetingAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public EGreetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_egreeting, parent, false);
        return new EGreetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EGreetingViewHolder holder, int position) {
        final EGreeting eGreeting = mData.get(position);
        // Type 2 picks the birthday image; every other type value falls through to the
        // party-birthday image.
        if (eGreeting.getType() == 2) {
            holder.mImage.setImageResource(R.mipmap.item_egreeting_birthday);
        } else {
            holder.mImage.setImageResource(R.mipmap.item_egreeting_party_birthday);
        }
        // The use time is taken as epoch milliseconds and formatted with the shared
        // ActivityUtil.FORMAT_DATE.
        holder.mTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(eGreeting.getUseTime())));
        // The greeting captured for this row is sent as an extra under "key_egreeting", so
        // EGreeting must be a type Intent.putExtra accepts, such as Serializable or Parcelable.
        holder.itemView.setOnClickListener(view -> {
            final Intent intent = new Intent(mCtx, EGreetingEnvelopeActivity.class);
            intent.putExtra("key_egreeting", eGreeting);
            mCtx.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows; null input throws from addAll, while an empty list clears the screen.
     */
    public void setNewData(List<EGreeting> eGreetings) {
        mData.clear();
        mData.addAll(eGreetings);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's image and date views, which ButterKnife binds when the holder is created.
     */
    static class EGreetingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_egreeting_image)
        ImageView mImage;

        @BindView(R.id.item_egreeting_time)
        TextView mTime;

        public EGreetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
