/*
 * Shows a flat list of replies, each with avatar, name, time and URL-decoded content. The content
 * is prefixed with "回复 <target> :" unless the author's id equals replyOwner's. It reuses the
 * OnReplyListener type of PioneerBBSDetailReplyAdapter for more-button taps, row taps and count
 * changes, and uses the same end-sentinel scheme, so setEnd appends an entry drawn with the
 * no-reply layout.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumReply;
import com.pelvivex.zigongapp.util.ClickSpanUtil;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.UserNicknameUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PioneerBBSReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mCtx;
    private ArrayList<ForumReply> mData = new ArrayList<>();
    /**
     * Compared by id with each reply's author, so it must be non-null whenever a reply has an
     * author.
     */
    private PartyUser replyOwner;
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_END = 2;
    private PioneerBBSDetailReplyAdapter.OnReplyListener onReplyListener;

    public PioneerBBSReplyAdapter(Context mCtx, PartyUser partyUser) {
        this.mCtx = mCtx;
        this.replyOwner = partyUser;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // i is the view type; unknown values fall back to the reply layout.
        switch (i) {
            case VIEW_TYPE_DATA: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_bbs_all_reply, viewGroup, false);
                holder = new ReplyViewHolder(view);
                break;
            }
            case VIEW_TYPE_END: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_no_reply, viewGroup, false);
                holder = new NoReplyViewHolder(view);
                break;
            }
            default: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_bbs_all_reply, viewGroup, false);
                holder = new ReplyViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ReplyViewHolder) {
            ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
            ForumReply reply = mData.get(i);
            PartyUser partyMember = reply.getPartyMember();
            if (partyMember != null) {
                // The avatar is loaded only when the context is an Activity that is neither
                // finishing nor destroyed.
                if (mCtx instanceof Activity) {
                    final Activity activity = (Activity) mCtx;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        GlideApp.with(mCtx)
                                .load(partyMember.getAvatar())
                                .error(R.mipmap.user_avatar_default)
                                .into(((ReplyViewHolder) viewHolder).mAvatar);
                    }
                }
                holder.mName.setText(UserNicknameUtil.getNickName(partyMember));
            }

            holder.mTime.setText(TimeUtil.getTimeFormatText2(reply.getCreateDate()));

            //Set up clickable spannableString
            ClickSpanUtil clickSpanUtil = new ClickSpanUtil();
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            PartyUser toPartyMember = reply.getToPartyMember();
            // Example: with replyOwner id 5, a reply by id 7 shows "回复 <target> :text", while a
            // reply by id 5 shows only "text".
            if (partyMember != null) {
                if (partyMember.getId() != replyOwner.getId()) {
                    spannableString.append("回复 ");
                    spannableString.append(clickSpanUtil.setClickableSpan(UserNicknameUtil.getNickName(toPartyMember)));
                    spannableString.append(" :");
                }
            }
            // If decoding fails, only the prefix, if any, is shown.
            try {
                spannableString.append(URLDecoder.decode(reply.getContent(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.mContent.setText(spannableString);

            // Both listeners are set on every bind and capture this row's reply. With no listener
            // attached, taps do nothing.
            holder.mMore.setOnClickListener(view -> {
                if (onReplyListener != null) {
                    onReplyListener.onOperatorShow(reply);
                }
            });

            holder.itemView.setOnClickListener(view -> {
                if (onReplyListener != null) {
                    onReplyListener.onItemClicked(reply);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        ForumReply reply = mData.get(position);
        int viewType;
        // End entries are the sentinels appended by setEnd.
        if (reply.isEnd()) {
            viewType = VIEW_TYPE_END;
        } else {
            viewType = VIEW_TYPE_DATA;
        }
        return viewType;
    }

    public void addItems(List<ForumReply> replyList) {
        // A null or empty list is ignored, and no refresh happens.
        if (replyList != null && replyList.size() >= 1) {
            mData.addAll(replyList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all entries, including any end sentinel. forumReplies must be non-null.
     */
    public void setNewData(List<ForumReply> forumReplies) {
        mData.clear();
        mData.addAll(forumReplies);
        notifyDataSetChanged();
    }

    /*
    Add to the first position
     */
    public void addMyReply(ForumReply reply) {
        // Inserted ahead of every entry, and the listener is told the count grew by 1.
        mData.add(0, reply);
        notifyDataSetChanged();
        if (onReplyListener != null) {
            onReplyListener.onReplyCountChanged(1);
        }
    }

    /**
     * Each call appends another sentinel, so it should be called once, after the last page.
     */
    public void setEnd() {
        ForumReply reply = new ForumReply();
        reply.setEnd(true);
        mData.add(reply);
        notifyDataSetChanged();
    }

    public void deleteReply(ForumReply forumReply) {
        // Removes the first entry equal to forumReply and reports -1 only when one was found.
        if (mData.indexOf(forumReply) >= 0) {
            mData.remove(forumReply);
            if (onReplyListener != null) {
                onReplyListener.onReplyCountChanged(-1);
            }
            notifyDataSetChanged();
        }
    }


    public void setOnReplyListener(PioneerBBSDetailReplyAdapter.OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Fields are filled by ButterKnife.bind from the row layout's ids in the constructor.
     */
    static final class ReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.all_reply_avatar)
        ImageView mAvatar;

        @BindView(R.id.all_reply_name)
        TextView mName;

        @BindView(R.id.all_reply_time)
        TextView mTime;

        @BindView(R.id.all_reply_content)
        TextView mContent;

        @BindView(R.id.all_reply_more)
        ImageView mMore;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoReplyViewHolder extends RecyclerView.ViewHolder {
        NoReplyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
