/*
 * Drives a forum list that mixes three kinds of ForumCommon entries in one RecyclerView: header
 * texts, a "more" entry and topic posts. getItemViewType maps each entry's class to a view type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder casts both entry and
 * holder by the same class test, so these two methods must stay in step. Tapping a topic tells the
 * listener and records it as currentTopic, which removeCurrent and changeEssence then act on. Data
 * comes in through setNewData (replace), addItems (append) and setHeadData (prepend).
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.PioneerStickActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumCommon;
import com.pelvivex.zigongapp.entity.bbs.ForumHead;
import com.pelvivex.zigongapp.entity.bbs.ForumImage;
import com.pelvivex.zigongapp.entity.bbs.ForumMore;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PioneerBBSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; unknown entries fall back to VIEW_TYPE_HEAD, both
     * in type lookup and in holder creation.
     */
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYPE_MORE = 1;
    public static final int VIEW_TYPE_TOPIC = 2;

    private Context mCtx;
    private LayoutInflater mInflater;
    private Resources mRes;
    /**
     * A LinkedList, so each mData.get(position) in binding and type lookup walks the list from one
     * end.
     */
    private List<ForumCommon> mData = new LinkedList<>();
    private OnItemClickListener listener;

    /**
     * The topic last tapped, set in the row click handler; it stays null until a topic is tapped.
     */
    private ForumTopic currentTopic;

    public PioneerBBSAdapter(Context context, OnItemClickListener listener) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                view = mInflater.inflate(R.layout.item_pioneer_bbs_head, parent, false);
                holder = new PioneerHeadViewHolder(view);
                break;
            case VIEW_TYPE_MORE:
                view = mInflater.inflate(R.layout.item_pioneer_bbs_more, parent, false);
                holder = new PioneerMoreViewHolder(view);
                break;
            case VIEW_TYPE_TOPIC:
                view = mInflater.inflate(R.layout.item_pioneer_bbs, parent, false);
                holder = new PioneerViewHolder(view);
                break;
            // Any unexpected view type gets a header holder, which matches the fallback in
            // getItemViewType.
            default:
                view = mInflater.inflate(R.layout.item_pioneer_bbs_head, parent, false);
                holder = new PioneerHeadViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForumCommon forumCommon = mData.get(position);
        // The entry's class decides the holder cast; this holds because getItemViewType gave the
        // same entry the matching view type.
        if (forumCommon instanceof ForumTopic) {
            ForumTopic topic = (ForumTopic) forumCommon;
            PioneerViewHolder pioneerViewHolder = (PioneerViewHolder) holder;
            pioneerViewHolder.mContent.setText(topic.getContent());
            PartyUser partyMember = topic.getPartyMember();
            // A topic with no party member shows an empty name; otherwise isUseNickName chooses
            // the nickname over the real name.
            if (partyMember != null) {
                if (topic.isUseNickName()) {
                    pioneerViewHolder.mNickname.setText(partyMember.getNickName());
                } else {
                    pioneerViewHolder.mNickname.setText(partyMember.getRealName());
                }
            } else {
                pioneerViewHolder.mNickname.setText("");
            }
            // getCreateDate() is read as epoch milliseconds.
            pioneerViewHolder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(topic.getCreateDate())));
            pioneerViewHolder.mEssence.setVisibility(topic.isEssence() ? View.VISIBLE : View.GONE);
            // The category id string is parsed as an int. Ids 1 to 4 each get their own colour and
            // any other number reuses the first colour, while a non-numeric id throws
            // NumberFormatException.
            switch (Integer.parseInt(topic.getCategoryId())) {
                case 1:
                    pioneerViewHolder.mType.setTextColor(mRes.getColor(R.color.deep_purple_700));
                    break;
                case 2:
                    pioneerViewHolder.mType.setTextColor(mRes.getColor(R.color.blue_700));
                    break;
                case 3:
                    pioneerViewHolder.mType.setTextColor(mRes.getColor(R.color.deep_orange_700));
                    break;
                case 4:
                    pioneerViewHolder.mType.setTextColor(mRes.getColor(R.color.green_700));
                    break;
                default:
                    pioneerViewHolder.mType.setTextColor(mRes.getColor(R.color.deep_purple_700));

            }
            pioneerViewHolder.mType.setText(topic.getCategoryName());
            pioneerViewHolder.mCount.setText("回复(" + topic.getReplyCount() + ")");

            List<ForumImage> forumImageList = topic.getForumImageList();
            // The strip is cleared in both branches because a recycled row may still hold images
            // from an earlier topic.
            if (forumImageList == null || forumImageList.size() <= 0) {
                pioneerViewHolder.mPictures.setVisibility(View.GONE);
                pioneerViewHolder.mPictures.removeAllViews();
            } else {
                pioneerViewHolder.mPictures.setVisibility(View.VISIBLE);
                pioneerViewHolder.mPictures.removeAllViews();
                for (int i = 0; i < forumImageList.size(); i++) {
                    ForumImage forumImage = forumImageList.get(i);
                    // With exactly three images, each gets width 0 and weight 1, so the three
                    // share the strip equally. Any other count uses the fixed image_width
                    // dimension: with two images, for example, both are image_width wide and the
                    // second is offset by vertical_spacing.
                    int width = forumImageList.size() != 3 ? (int) mRes.getDimension(R.dimen.image_width) : 0;

                    // The layout's root must be an ImageView, since it is cast directly. It is
                    // inflated with no parent, and the LayoutParams built below set its size.
                    View itemImage = mInflater.inflate(R.layout.item_pioneer_image, null, false);
                    ImageView img = (ImageView) itemImage;
                    LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(width,
                            (int) mRes.getDimension(R.dimen.image_height));
                    if (forumImageList.size() == 3) {
                        imgLP.weight = 1;
                    }
                    // Only images after the first get a left margin, so the first image lines up
                    // with the strip's edge.
                    if (i > 0) {
                        imgLP.leftMargin = (int) mRes.getDimension(R.dimen.vertical_spacing);
                    } else {
                        imgLP.leftMargin = 0;
                    }
                    pioneerViewHolder.mPictures.addView(img, imgLP);

                    // Images load only when the context is an Activity that is neither finishing
                    // nor destroyed; with any other Context the ImageViews stay empty.
                    if(mCtx instanceof Activity){
                        Activity activity = (Activity) mCtx;
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            // Each request caches both source and transformed data on disk, fades
                            // the image in, and center-crops it into the view.
                            GlideApp.with(mCtx).load(forumImage.getImagePath())
                                    .override(110, 70) // 统一图片大小为110*70
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .centerCrop()
                                    .into(img);
                        }
                    }
                }
            }
            // The listener runs before currentTopic is set, so during onItemClicked currentTopic
            // still points to the previously tapped topic.
            pioneerViewHolder.itemView.setOnClickListener( v -> {
                if (listener != null) {
                    listener.onItemClicked(topic);
                }
                currentTopic = topic;
            });
        } else if (forumCommon instanceof ForumHead) {
            ForumHead forumHead = (ForumHead) forumCommon;
            PioneerHeadViewHolder pioneerHeadViewHolder = (PioneerHeadViewHolder) holder;
            pioneerHeadViewHolder.mHead.setText(forumHead.getHead());
        } else if (forumCommon instanceof ForumMore) {
            PioneerMoreViewHolder pioneerMoreViewHolder = (PioneerMoreViewHolder) holder;
            // The more entry starts PioneerStickActivity from mCtx with no extras.
            pioneerMoreViewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, PioneerStickActivity.class);
                mCtx.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The type depends only on the entry's class; anything that is not a topic, more or head entry
     * maps to the head type.
     */
    @Override
    public int getItemViewType(int position) {
        ForumCommon forumCommon = mData.get(position);
        if (forumCommon instanceof ForumTopic) {
            return VIEW_TYPE_TOPIC;
        } else if (forumCommon instanceof ForumMore) {
            return VIEW_TYPE_MORE;
        } else if (forumCommon instanceof ForumHead) {
            return VIEW_TYPE_HEAD;
        }
        return VIEW_TYPE_HEAD;
    }

    /**
     * Null or empty input returns with no refresh; otherwise the entries are appended and the
     * whole list is redrawn.
     */
    public void addItems(List<ForumCommon> data) {
        if (data == null || data.size() < 1) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike addItems there is no null check here: null makes addAll throw after the old entries
     * have been cleared.
     */
    public void setNewData(List<ForumCommon> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the given entries ahead of all existing ones, keeping their order; for example,
     * heads [A, B] added to [T1] give [A, B, T1].
     */
    public void setHeadData(List<ForumCommon> data) {
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * Removes only when a topic has been tapped and is still in the list. remove uses equals, so
     * the first equal entry is the one removed.
     */
    public void removeCurrent() {
        if (currentTopic != null && mData.indexOf(currentTopic) >= 0) {
            mData.remove(currentTopic);
            notifyDataSetChanged();
        }
    }

    /**
     * Flips the essence flag on the tapped topic in place and redraws just its row, which re-runs
     * the visibility check on the flag icon.
     */
    public void changeEssence() {
        int index = mData.indexOf(currentTopic);
        if (currentTopic != null && index >= 0) {
            currentTopic.setEssence(!currentTopic.isEssence());
            notifyItemChanged(index);
        }
    }

    /**
     * Returns the live internal list, so changes made through it bypass the adapter's notify
     * calls.
     */
    public List<ForumCommon> getData() {
        return mData;
    }

    /**
     * The more row binds no fields; it only supplies itemView for the click handler.
     */
    static class PioneerMoreViewHolder extends RecyclerView.ViewHolder {
        public PioneerMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PioneerHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pioneer_head)
        TextView mHead;

        public PioneerHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PioneerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pioneer_content)
        TextView mContent;
        @BindView(R.id.item_pioneer_nickname)
        TextView mNickname;
        @BindView(R.id.item_pioneer_pictures)
        LinearLayout mPictures;
        @BindView(R.id.item_pioneer_time)
        TextView mTime;
        @BindView(R.id.item_pioneer_flag_essence)
        ImageView mEssence;
        @BindView(R.id.item_pioneer_type)
        TextView mType;
        @BindView(R.id.item_pioneer_reply_count)
        TextView mCount;

        public PioneerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the topic from a tapped row, before the adapter updates currentTopic.
     */
    public interface OnItemClickListener{
        void onItemClicked(ForumTopic data);
    }
}
