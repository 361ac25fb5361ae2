/*
 * Renders the sub-replies nested inside one reply row. Each entry becomes a single text line: the
 * author's nickname, optionally "回复" and a target nickname, then ": " and the URL-decoded content,
 * with nicknames wrapped by ClickSpanUtil. When two or more replies are given, an extra item
 * flagged itemMore is appended and shown as the show-all label. The given list is copied into
 * mData with addAll, so later edits to the caller's list appear only after setNewData or a new
 * adapter.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumReply;
import com.pelvivex.zigongapp.util.ClickSpanUtil;
import com.pelvivex.zigongapp.util.UserNicknameUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PioneerBBSDetailReplyInReplyAdapter extends RecyclerView.Adapter<PioneerBBSDetailReplyInReplyAdapter.ReplyInReplyViewHolder> {

    private Context mCtx;
    private LayoutInflater mInflater;
    private ArrayList<ForumReply> mData = new ArrayList<>();
    /**
     * Author of the parent reply. Nested lines compare their target's id with it to decide whether
     * to name the target.
     */
    private PartyUser rootReplyUser;

    public PioneerBBSDetailReplyInReplyAdapter(Context ctx, List<ForumReply> data, PartyUser partyUser) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        rootReplyUser = partyUser;
        mData.addAll(data);

        // Example: two sub-replies give three items, and the third is the show-all entry. A single
        // sub-reply gives one item and no show-all entry.
        if (mData.size() >= 2) {
            ForumReply reply = new ForumReply();
            //last item is the "show all" entry
            reply.setItemMore(true);
            mData.add(reply);
        }
    }

    @NonNull
    @Override
    public ReplyInReplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_bbs_detail_reply_in_reply, viewGroup, false);
        return new ReplyInReplyViewHolder(view);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onBindViewHolder(@NonNull ReplyInReplyViewHolder viewHolder, int i) {
        ForumReply reply = mData.get(i);
        if (reply.isItemMore()) {
            //最后一项是 [查看全部评论]
            viewHolder.mReply.setText("查看全部评论");
        } else {
            ClickSpanUtil clickSpanUtil = new ClickSpanUtil();
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            PartyUser partyMember = reply.getPartyMember(); //userA
            PartyUser toPartyMember = reply.getToPartyMember(); //userB

            spannableString.append(clickSpanUtil.setClickableSpan(UserNicknameUtil.getNickName(partyMember)));

            // A target is named only when it exists and differs from the root author. A reply
            // aimed at the root author reads just "A: text". rootReplyUser must be non-null
            // whenever a reply has a target.
            if (toPartyMember != null && rootReplyUser.getId() != toPartyMember.getId()) {
                String nick = UserNicknameUtil.getNickName(toPartyMember);
                //UserA 回复 UserB
                spannableString.append(" 回复 ");
                spannableString.append(clickSpanUtil.setClickableSpan(nick));
            }

            spannableString.append(": ");
            // If decoding fails, the line keeps the names and ": " but has no content.
            try {
                spannableString.append(URLDecoder.decode(reply.getContent(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.mReply.setText(spannableString);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Applies the same show-all rule as the constructor. replyList must be non-null.
     */
    public void setNewData(List<ForumReply> replyList) {
        mData.clear();
        mData.addAll(replyList);
        if (mData.size() >= 2) {
            ForumReply reply = new ForumReply();
            //last item is the "show all" entry
            reply.setItemMore(true);
            mData.add(reply);
        }
        notifyDataSetChanged();
    }

    static class ReplyInReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reply_text)
        TextView mReply;

        public ReplyInReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
