/*
 * Shows the options of one PartyVote as list rows, each with an image, title, expandable
 * introduction, vote count and vote button. Whether the count shows depends on the vote's showWhen
 * mode and status. A status of "-1" hides the button altogether. Tapping the button opens a
 * confirm dialog and then sends the vote through VoteModel. On success the shared vote and item
 * objects are changed in place (one fewer vote left, item marked voted, tally plus one), every row
 * is rebound and points are requested through IntegrationModel. Once no votes are left, isAllVoted
 * makes every row bound after that non-voteable.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.vote.PartyVote;
import com.pelvivex.zigongapp.entity.vote.PartyVoteItem;
import com.pelvivex.zigongapp.model.IntegrationModel;
import com.pelvivex.zigongapp.model.VoteModel;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteItemAdapter extends RecyclerView.Adapter<VoteItemAdapter.VoteItemViewHolder> {
    private Context mCtx;
    private Resources mRes;

    private List<PartyVoteItem> mData = new ArrayList<>();
    /**
     * These are compared with showWhen, which the constructor reads once from the vote; setVote
     * later swaps the vote but leaves showWhen as it was.
     */
    public static final int SHOW_NOT_VOTE = 0x01, SHOW_VOTED = 0x02, SHOW_VOTE_OVER = 0x03, SHOW_INVISIBLE = 0x04;
    private PartyUser user;
    private int showWhen;
    private VoteModel model;
    IntegrationModel integrationModel;

    PartyVote vote;
    /**
     * Only the vote success callback sets this, and nothing resets it to false.
     */
    boolean isAllVoted = false;//是否用完投票权

    public VoteItemAdapter(Context mCtx, PartyVote vote, PartyUser user) {
        this.mCtx = mCtx;
        this.vote = vote;
        mRes = this.mCtx.getResources();
        showWhen = vote.getShowWhen();
        this.user = user;
        model = new VoteModel();
        integrationModel = new IntegrationModel();
    }

    @Override
    public VoteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_vote_item, parent, false);

        return new VoteItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoteItemViewHolder holder, int position) {
        final PartyVoteItem item = mData.get(position);

        //投票次数用完后，标记为不可再投票
        if (isAllVoted) {
            // The flag is written onto the shared item, so that item stays non-voteable even if
            // its row is bound again later.
            item.setVoteable(false);
        }

        String imgUrl = item.getImgUrl();
        // Only strings starting with "http" (so https too) go to Glide; null, empty or relative
        // values get the placeholder, which also covers a failed load.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
            GlideApp.with(mCtx)
                    .load(imgUrl)
                    .error(R.mipmap.none_picture)
                    .centerCrop()
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx)
                    .load(R.mipmap.none_picture)
                    .centerCrop()
                    .into(holder.mImage);
        }

        holder.mName.setText(item.getVoteTitle());
        holder.mIntroduction.setText(item.getItemContent());
        // A total of 12, for example, shows as "12票".
        holder.mVoteNumber.setText(item.getVotedTotal() + "票");

        String status = vote.getStatus();

        switch (showWhen) {
            case SHOW_NOT_VOTE:
                holder.mVoteNumber.setVisibility(View.VISIBLE);
                break;
            case SHOW_VOTED:
                // In this mode the count stays hidden while votes remain: with 2 left it is
                // INVISIBLE, with 0 left it shows.
                if (vote.getVoteNumLeft() > 0) {
                    holder.mVoteNumber.setVisibility(View.INVISIBLE);
                } else {
                    holder.mVoteNumber.setVisibility(View.VISIBLE);
                }

                break;
            case SHOW_VOTE_OVER:
                // In this mode the count shows only for status "-1", the same status that hides
                // the button below.
                if ("-1".equals(status)) {
                    holder.mVoteNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.mVoteNumber.setVisibility(View.INVISIBLE);
                }
                break;
            case SHOW_INVISIBLE:
                holder.mVoteNumber.setVisibility(View.INVISIBLE);
                break;
            // Any showWhen outside the four constants hides the count.
            default:
                holder.mVoteNumber.setVisibility(View.INVISIBLE);
                break;
        }

        if ("-1".equals(status)) {
            holder.mBtnVote.setVisibility(View.INVISIBLE);
            // The listener is cleared as well as hidden, so a recycled holder cannot keep the
            // click handler of an earlier row.
            holder.mBtnVote.setOnClickListener(null);
        } else {
            if (!item.isVoted()) {
                holder.mBtnVote.setBackgroundResource(R.drawable.shape_vote_item_btn_not_vote);
                holder.mBtnVote.setTextColor(Color.WHITE);
                holder.mBtnVote.setText("投一票");
                holder.mBtnVote.setOnClickListener(view -> {
                    // Checked when tapped, not when bound, so it reads the item's flag as it
                    // stands after the last rebind.
                    if (!item.isVoteable()) {
                        ToastUtil.textToast(mCtx, "你不能再投票");
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setTitle("提示");
                    builder.setMessage("您确定要投票吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // The request carries the vote, option and current user ids as strings;
                        // user must be non-null here or this throws.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("voteId", String.valueOf(vote.getId()));
                        map.put("voteItemId", String.valueOf(item.getId()));
                        map.put("voteUserId", String.valueOf(user.getId()));
                        // Only onSuccess is overridden, so a failed or rejected vote changes
                        // nothing and shows no message.
                        model.vote(map, new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity result) {
                                //更新剩余量
                                vote.setVoteNumLeft(vote.getVoteNumLeft() - 1);
                                //更新item对象
                                item.setVoted(true);
                                //判断是否可继续投票
                                if (vote.getVoteNumLeft() <= 0) {
                                    // Example: with 1 vote left the count drops to 0 and this flag
                                    // turns on; from the next bind on, every item is set
                                    // non-voteable.
                                    isAllVoted = true;
                                }
                                item.setVotedTotal(item.getVotedTotal() + 1);
                                // Rebinding all rows, not just this one, lets isAllVoted reach
                                // every row and turns this button into the voted state. The points
                                // call that follows passes 5, "toupiao" and the item id cast to
                                // int, and only logs on success.
                                notifyDataSetChanged();
                                //增加积分
                                integrationModel.addPartyIntegrate(5, "toupiao", (int) item.getId(), new CommonResultDisposer<EmptyEntity>() {
                                    @Override
                                    public void onSuccess(EmptyEntity result) {
                                        LogWrapper.d("======");
                                    }
                                });
                            }
                        });
                    });
                    builder.show();
                });
            } else {
                // Voted rows get the grey style and no click handler.
                holder.mBtnVote.setBackgroundResource(R.drawable.shape_vote_item_btn_voted);
                holder.mBtnVote.setTextColor(Color.parseColor("#4c4b4b"));
                holder.mBtnVote.setText("已投票");
                holder.mBtnVote.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only swaps the reference; rows are not rebound here, and showWhen is not re-read.
     */
    public void setVote(PartyVote vote) {
        this.vote = vote;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen; a null list makes addAll throw.
     */
    public void setNewData(List<PartyVoteItem> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static final class VoteItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_vote_item_image)
        ImageView mImage;
        @BindView(R.id.item_vote_item_name)
        TextView mName;
        @BindView(R.id.item_vote_item_btn_vote)
        TextView mBtnVote;
        @BindView(R.id.item_vote_item_vote_number)
        TextView mVoteNumber;
        @BindView(R.id.expand_text_view)
        ExpandableTextView mIntroduction;

        public VoteItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row through the binding class above.
            ButterKnife.bind(this, itemView);
        }
    }
}
