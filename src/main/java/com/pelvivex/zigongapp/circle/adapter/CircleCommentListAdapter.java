/*
 * Feeds a RecyclerView with comment rows, each drawn into one TextView as span-styled text. A row
 * is either a normal comment, built as author name, an optional "回复" target name, a colon and the
 * URL-decoded content, or a "查看更多评论" row, chosen when the item's isHasNext flag is set. Callers
 * fill the shared list through setNewData, addItems or addItem, each refreshing every row. Tapping
 * a normal row hands its item to the item listener. Tapping the more row drops the last list entry
 * before calling the more-comments listener.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.spannable.CircleMovementMethod;
import com.pelvivex.zigongapp.circle.spannable.SpannableClickable;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

public class CircleCommentListAdapter extends RecyclerView.Adapter<CircleCommentListAdapter.CircleCommentViewHolder> {

    /**
     * getData returns this same list, not a copy, so changes made through it show after the next
     * notify call.
     */
    private List<CommentItem> mData;
    private Context mCtx;
    private OnMoreCommentClickListener onMoreCommentClickListener;
    private OnItemClickedListener onItemClickedListener;
    /**
     * View types from getItemViewType; onCreateViewHolder inflates the same layout for both, so
     * they only steer which branch onBindViewHolder takes.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_MORE = 2;

    public CircleCommentListAdapter(Context context) {
        mData = new LinkedList<>();
        this.mCtx = context;
    }

    public void setOnMoreCommentClickListener(OnMoreCommentClickListener onMoreCommentClickListener) {
        this.onMoreCommentClickListener = onMoreCommentClickListener;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public CircleCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.circle_item_comment, parent, false);
        return new CircleCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CircleCommentViewHolder holder, int position) {
        CommentItem comment = mData.get(position);
        // The same default colour is read on each bind and passed as both movement-method
        // arguments.
        int color = mCtx.getResources().getColor(R.color.praise_item_selector_default);
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(color, color);

        if (TYPE_NORMAL == getItemViewType(position)) {
            String id = comment.getPartyMember().getRealName();
            comment.getId();
            // Despite its name this holds the reply target's real name; it stays empty when there
            // is no reply target, which keeps the reply segment out below.
            String toUserId = "";
            if (comment.getToReplyUser() != null) {
                toUserId = comment.getToReplyUser().getRealName();
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(setClickableSpan(id, comment.getPartyMember().getId()));
            if (!TextUtils.isEmpty(toUserId)) {
                spannable.append(" 回复 ");
                spannable.append(setClickableSpan(toUserId, comment.getToReplyUser().getId()));
            }
            spannable.append(": ");
            String content = comment.getContent();
            // Standard URL decoding turns "a+b%21" into "a b!". If decoding throws, including on
            // null content, nothing is appended and the row ends at the colon.
            try {
                spannable.append(URLDecoder.decode(content, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.commentTv.setText(spannable);
            holder.commentTv.setMovementMethod(circleMovementMethod);
            holder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circleMovementMethod.isPassToTv();
                }
            });
            // Returning false leaves the long press unconsumed.
            holder.commentTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            // A view keeps one click listener, so this lambda replaces the one set just above; the
            // listener field is read at click time.
            holder.commentTv.setOnClickListener(v -> {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(comment);
                }
            });
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // The more row uses the same clickable styling as names, with 0 as its id.
            spannable.append(setClickableSpan("查看更多评论", 0));

            holder.commentTv.setText(spannable);
            holder.commentTv.setMovementMethod(circleMovementMethod);

            holder.commentTv.setOnClickListener(v -> {
                if (onMoreCommentClickListener != null) {
                    // This assumes the "more" row is the last entry. It is removed before more
                    // comments are requested.
                    mData.remove(mData.size() - 1);
                    // After removal the old last index equals the new size: with 4 entries, index
                    // 3 is removed, size becomes 3 and notifyItemRemoved(3) is sent.
                    notifyItemRemoved(mData.size());
                    onMoreCommentClickListener.onMoreCommentClicked();
                }
            });
        }
    }

    /**
     * Covers the whole string with one SpannableClickable built with the praise_item colour; its
     * onClick override is empty, so clicks on the span do nothing here.
     */
    private SpannableString setClickableSpan(String str, long id) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new SpannableClickable(mCtx.getResources().getColor(R.color.praise_item)) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The type comes from each item's own isHasNext flag; no extra entry is added here, so the
     * data must carry the more row itself.
     */
    @Override
    public int getItemViewType(int position) {
        CommentItem comment = mData.get(position);
        if (comment.isHasNext()) {
            return TYPE_MORE;
        } else {
            return TYPE_NORMAL;
        }
    }

    public List<CommentItem> getData() {
        return mData;
    }

    /**
     * Refills the list in place, so a list from getData stays the same object; unlike addItems
     * there is no null check, so data must not be null.
     */
    public void setNewData(List<CommentItem> data) {
        mData.clear();
        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Appends at the end; null or empty input is ignored and sends no notify.
     */
    public void addItems(List<CommentItem> items) {
        if (items != null && items.size() > 0) {
            mData.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Inserts at index 0, so the newest comment shows first; null is ignored.
     */
    public void addItem(CommentItem item) {
        if (item != null) {
            mData.add(0, item);
            notifyDataSetChanged();
        }
    }

    public interface OnMoreCommentClickListener {
        void onMoreCommentClicked();
    }

    public interface OnItemClickedListener {
        void onItemClicked(CommentItem commentItem);
    }

    static class CircleCommentViewHolder extends RecyclerView.ViewHolder {
        TextView commentTv;

        public CircleCommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
