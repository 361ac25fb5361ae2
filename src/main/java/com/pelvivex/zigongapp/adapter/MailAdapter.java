/*
 * Shows mail suggestions in a RecyclerView list, where each row has a title, a creation time and a
 * reply link. Tapping a row opens MailDetailActivity, and tapping the reply link opens
 * MailReplyActivity; both pass the suggestion id under key_mail_id. Rows come from mData, which
 * setNewData replaces and addItems extends, and each call redraws the whole list. Whether the
 * reply link appears depends on the isCommittee flag and the user given at construction.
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
import com.pelvivex.zigongapp.activity.MailDetailActivity;
import com.pelvivex.zigongapp.activity.MailReplyActivity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.mail.MailSuggestion;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MailAdapter extends RecyclerView.Adapter<MailAdapter.MailViewHolder> {

    /**
     * Inflates rows and starts the activities launched from the click handlers.
     */
    private Context mCtx;
    private ArrayList<MailSuggestion> mData = new ArrayList<>();
    /**
     * Set once in the constructor. Together with user, it decides for each row whether the reply
     * link shows.
     */
    private boolean isCommittee;
    private PartyUser user;

    public MailAdapter(Context ctx, boolean isCommittee, PartyUser user) {
        this.mCtx = ctx;
        this.isCommittee = isCommittee;
        this.user = user;
    }

    @Override
    public MailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_mail, parent, false);
        return new MailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MailViewHolder holder, int position) {
        final MailSuggestion suggestion = mData.get(position);
        holder.mTitle.setText(suggestion.getSuggestionTitle());
        // getCreateDate is read as epoch milliseconds by new Date and formatted with the shared
        // FORMAT_DATE_TIME.
        holder.mPublishTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(suggestion.getCreateDate())));

        // Because && short-circuits, user is read only when isCommittee is true, so a null user is
        // tolerated when isCommittee is false.
        if (isCommittee && suggestion.getCreateBy() != user.getId()) {
            // 只有组织委员显示回复按钮, 但是不显示自己的回复
            holder.mReplay.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous item.
            holder.mReplay.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, MailReplyActivity.class);
                intent.putExtra("key_mail_id", suggestion.getId());
                mCtx.startActivity(intent);
            });
        } else {
            holder.mReplay.setVisibility(View.GONE);
            holder.mReplay.setOnClickListener(null);   // 注意需要显示到RecyclerView 条目复用的问题
        }

        // The row click is set on every bind, so every row opens the detail screen for the
        // suggestion it shows now.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, MailDetailActivity.class);
            intent.putExtra("key_mail_id", suggestion.getId());
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * list must be non-null, since ArrayList.addAll throws NullPointerException on null. Its items
     * are copied into mData, so later changes to list itself do not show.
     */
    public void setNewData(List<MailSuggestion> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items. A null or empty list is ignored and causes no redraw, so an empty
     * next page leaves the list as it is.
     */
    public void addItems(List<MailSuggestion> list) {
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The fields stay non-private because the binding class in the same package writes them
     * directly.
     */
    static class MailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mail_title)
        TextView mTitle;

        @BindView(R.id.item_mail_publish_time)
        TextView mPublishTime;

        @BindView(R.id.item_mail_replay)
        TextView mReplay;

        public MailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
