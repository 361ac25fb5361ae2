/*
 * Feeds a RecyclerView of forum replies. Each row shows the author's avatar, name, time and
 * URL-decoded content, plus a nested list of sub-replies built by
 * PioneerBBSDetailReplyInReplyAdapter. An entry flagged as end, appended by setEnd, is drawn with
 * the no-reply layout instead of a reply row. Taps on a row, the operate button and changes to the
 * reply count go out through OnReplyListener. currentReply is set by a row tap or a show-all tap,
 * and addSubReply later reads it, so one of those clicks must happen first for a new sub-reply to
 * be placed.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.PioneerBBSDetailReplyActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumReply;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.UserNicknameUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PioneerBBSDetailReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mCtx;
    /**
     * Display order: addMyReply inserts at index 0, addItems and setEnd append at the end.
     */
    private ArrayList<ForumReply> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Values returned by getItemViewType; onCreateViewHolder maps any other value to the reply
     * layout.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_END = 2;

    /**
     * addSubReply drops the last sub-reply once the list holds this many or more: with [a, b],
     * adding c gives [c, a], so a two-item list stays at two.
     */
    public static final int MAX_SUB_REPLY_COUNT =2;
    /**
     * May be null; every use checks it first, so with no listener taps do nothing and currentReply
     * is not set by row taps.
     */
    private OnReplyListener replyDeleteListener;
    /**
     * Reply whose row (while a listener is attached) or whose "查看全部评论" was clicked last.
     * addSubReply inserts new sub-replies under it.
     */
    private ForumReply currentReply;

    public PioneerBBSDetailReplyAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // i is the view type from getItemViewType, not a position.
        switch (i) {
            case VIEW_TYPE_DATA: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_bbs_detail_reply, viewGroup, false);
                holder = new BBSReplyViewHolder(view);
                break;
            }
            case VIEW_TYPE_END: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_no_reply, viewGroup, false);
                holder = new NoReplyViewHolder(view);
                break;
            }
            default: {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_bbs_detail_reply, viewGroup, false);
                holder = new BBSReplyViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // End rows (NoReplyViewHolder) have nothing to bind.
        if (viewHolder instanceof BBSReplyViewHolder) {
            BBSReplyViewHolder holder = (BBSReplyViewHolder) viewHolder;
            ForumReply reply = mData.get(i);
            PartyUser partyMember = reply.getPartyMember();
            if (partyMember != null) {
                // The avatar is loaded only through a live Activity; with any other context no
                // image load is started.
                if (mCtx instanceof Activity) {
                    final Activity activity = (Activity) mCtx;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        GlideApp.with(mCtx)
                                .load(partyMember.getAvatar())
                                .error(R.mipmap.user_avatar_default)
                                .into(((BBSReplyViewHolder) viewHolder).mAvatar);
                    }
                }

                holder.mName.setText(UserNicknameUtil.getNickName(partyMember));
                // The lambda captures this binding's reply, and each rebind replaces it, so a
                // recycled row always reports its current reply.
                holder.mBtnOperate.setOnClickListener(v -> {
                    if (replyDeleteListener != null) {
                        replyDeleteListener.onOperatorShow(reply);
                    }
                });

                holder.mTime.setText(TimeUtil.getTimeFormatText2(reply.getCreateDate()));
                // Content arrives URL-encoded. If decoding fails, the text view is cleared.
                try {
                    holder.mContent.setText(URLDecoder.decode(reply.getContent(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.mContent.setText("");
                }
                List<ForumReply> subForumReplyList = reply.getSubForumReplyList();
                if (subForumReplyList != null && subForumReplyList.size() > 0) {
                    holder.mAllReplies.setVisibility(View.VISIBLE);
                    // Two or more sub-replies is the same threshold at which the nested adapter
                    // appends its show-all item, so tapping that item reaches this click handler.
                    if (subForumReplyList.size() >= 2) {
                        //clicking the sub reply list opens the page with all replies

                        holder.mAllReplies.setOnClickListener(v -> {
                            // Replies sent from the opened page come back under this row.
                            currentReply = reply;
                            Intent intent = new Intent(mCtx, PioneerBBSDetailReplyActivity.class);
                            intent.putExtra("key_reply", reply);
                            if (mCtx instanceof Activity) {
                                ((Activity) mCtx).startActivityForResult(intent, 111);
                            }
                        });

                        // On ACTION_UP anywhere in the nested list, the show-all click is fired,
                        // so tapping any sub-reply opens the full page. Returning false lets the
                        // nested list keep handling the touch.
                        holder.mReplyList.setOnTouchListener((v, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                holder.mAllReplies.performClick();
                            }
                            return false;
                        });
                    } else {
                        // A recycled holder may still carry a show-all listener from a row that
                        // had two or more sub-replies.
                        holder.mAllReplies.setOnClickListener(null);
                    }
                    //layout sub replies
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
                    holder.mReplyList.setLayoutManager(linearLayoutManager);
                    // A new nested adapter is built on every bind from the current sub-reply list.
                    // The root author is passed along so nested rows can leave out a reply target
                    // equal to that author.
                    PioneerBBSDetailReplyInReplyAdapter replyInReplyAdapter = new PioneerBBSDetailReplyInReplyAdapter(mCtx, subForumReplyList, reply.getPartyMember());
                    holder.mReplyList.setAdapter(replyInReplyAdapter);
                } else { //if reply itself doesn't have sub replies
                    // Hide and detach everything so a recycled holder shows no sub-replies from an
                    // earlier row.
                    holder.mAllReplies.setVisibility(View.GONE);
                    holder.mAllReplies.setOnClickListener(null);
                    holder.mReplyList.setAdapter(null);
                }

                holder.itemView.setOnClickListener(v -> {
                    if(null != replyDeleteListener){
                        replyDeleteListener.onItemClicked(reply);
                        currentReply = reply; //记录当前点击的回复
                    }
                });
            } else {
                // Without an author, every view and listener is reset so a recycled holder shows
                // nothing left over from its earlier row.
                GlideApp.with(mCtx)
                        .load(R.mipmap.user_avatar_default)
                        .into(((BBSReplyViewHolder) viewHolder).mAvatar);

                holder.mName.setText("");
                holder.mBtnOperate.setOnClickListener(null);
                holder.mTime.setText("");
                holder.mContent.setText("");
                holder.mAllReplies.setVisibility(View.GONE);
                holder.mAllReplies.setOnClickListener(null);
                holder.mReplyList.setAdapter(null);
                holder.itemView.setOnClickListener(null);
            }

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
        // End entries are the sentinels created by setEnd.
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
     * Replaces everything, including any end sentinel. forumReplies must be non-null, because
     * ArrayList.addAll throws NullPointerException on null.
     */
    public void setNewData(List<ForumReply> forumReplies) {
        mData.clear();
        mData.addAll(forumReplies);
        notifyDataSetChanged();
    }

    /**
     * Each call appends another sentinel, so it should be called once, after the last page has
     * been added.
     */
    public void setEnd() {
        ForumReply reply = new ForumReply();
        reply.setEnd(true);
        mData.add(reply);
        notifyDataSetChanged();
    }

    /*
    Add to the first position
     */
    public void addMyReply(ForumReply reply) {
        // Goes ahead of every existing entry, and the listener is told the count grew by 1.
        mData.add(0, reply);
        notifyDataSetChanged();
        if (replyDeleteListener != null) {
            replyDeleteListener.onReplyCountChanged(1);
        }
    }

    /*
    Add sub-reply data to the first pos.
     */
    public void addSubReply(ForumReply reply) {
        //position of root reply of the clicked reply
        int pos = mData.indexOf(currentReply);
        if (pos>=0) {
            List<ForumReply> subForumReplyList = currentReply.getSubForumReplyList();
            // A reply loaded without sub-replies gets an empty list here, so the insert below has
            // somewhere to go.
            if (subForumReplyList == null) {
                currentReply.setSubForumReplyList(new ArrayList<>());
                subForumReplyList = currentReply.getSubForumReplyList();
            }
            if(subForumReplyList.size() >= MAX_SUB_REPLY_COUNT) {
                subForumReplyList.remove(subForumReplyList.size()-1);
            }
            subForumReplyList.add(0, reply);
            // Rebinding this row builds a fresh nested adapter from the updated list, which makes
            // the new sub-reply appear at the top.
            this.notifyItemChanged(pos);
        }
    }


    /*
    Delete data, remove reply from adapter.
     */
    public void deleteReply(ForumReply forumReply) {
        // Only the first equal entry is removed. The listener gets -1 only when something was
        // actually removed.
        if (mData.indexOf(forumReply) >= 0) {
            mData.remove(forumReply);
            if (replyDeleteListener != null) {
                replyDeleteListener.onReplyCountChanged(-1);
            }
            notifyDataSetChanged();
        }
    }

    public void setReplyDeleteListener(OnReplyListener replyDeleteListener) {
        this.replyDeleteListener = replyDeleteListener;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and cleared by the matching
     * binding's unbind.
     */
    static class BBSReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bbs_detail_reply_avatar)
        ImageView mAvatar;

        @BindView(R.id.item_bbs_reply_name)
        TextView mName;

        @BindView(R.id.item_bbs_reply_more)
        ImageView mBtnOperate;

        @BindView(R.id.item_bbs_reply_time)
        TextView mTime;

        @BindView(R.id.item_bbs_reply_content)
        TextView mContent;

        @BindView(R.id.item_bbs_all_replies)
        FrameLayout mAllReplies;

        @BindView(R.id.bbs_detail_reply_in_reply_list)
        RecyclerView mReplyList;

        public BBSReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoReplyViewHolder extends RecyclerView.ViewHolder {

        NoReplyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnReplyListener {
        /**
         * count is a change (+1 from addMyReply, -1 from deleteReply), not a total.
         */
        void onReplyCountChanged(int count);

        void onOperatorShow(ForumReply reply);

        void onItemClicked(ForumReply reply);
    }
}
