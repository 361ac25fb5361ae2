/*
 * Shows a moment's comments as a vertical stack of TextViews, rebuilt from scratch on each
 * setDatas or notifyDataSetChanged. Each row gets its own CircleMovementMethod. The row's click
 * listener asks that method whether the tap missed every name span before it reports the row index
 * to OnItemClickListener. Name spans have an empty onClick, so tapping a name only highlights it
 * and reports nothing.
 */
package com.pelvivex.zigongapp.circle.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.spannable.CircleMovementMethod;
import com.pelvivex.zigongapp.circle.spannable.SpannableClickable;
import com.pelvivex.zigongapp.entity.PartyUser;

import java.net.URLDecoder;
import java.util.List;

/**
 * The comments of a moment, one TextView per comment in list order (so getChildAt(i) is comment
 * i). A row reads "name: content", or "name 回复 name: content" for a reply; the names are
 * clickable, and a tap elsewhere on a row is reported with the row's index.
 */
public class CommentListView extends LinearLayout {

    private int itemColor;
    private int itemSelectorColor;
    private List<CommentItem> mDatas;
    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both colours are read once here. itemColor is the name text colour, and
        // itemSelectorColor is the pressed highlight for both a name and a whole row.
        itemColor = getResources().getColor(R.color.praise_item);
        itemSelectorColor = getResources().getColor(R.color.praise_item_selector_default);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<CommentItem> datas) {
        // The list is kept by reference, so after changing it in place, call notifyDataSetChanged
        // to redraw.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from the current comments.
     */
    public void notifyDataSetChanged() {
        // Rows are never reused: every refresh drops them all and makes one new TextView per
        // comment. A null or empty list leaves the view with no children.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            addView(getView(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View getView(final int position) {
        TextView commentTv = new TextView(getContext());
        // Converts 2dp of vertical padding to pixels and rounds it, so at density 3.0 this is 6px.
        int padding = Math.round(2 * getResources().getDisplayMetrics().density);
        commentTv.setPadding(0, padding, 0, padding);
        commentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commentTv.setTextColor(getResources().getColor(R.color.color_content));

        CommentItem bean = mDatas.get(position);
        PartyUser member = bean.getPartyMember();
        PartyUser toReplyUser = bean.getToReplyUser();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(setClickableSpan(getName(member)));
        // The replied-to name is added only when it is non-empty; otherwise the row reads as a
        // plain "name: content".
        if (toReplyUser != null && !TextUtils.isEmpty(toReplyUser.getRealName())) {
            builder.append(" 回复 ");
            builder.append(setClickableSpan(toReplyUser.getRealName()));
        }
        builder.append(": ");
        // Contents are stored URL-encoded.
        try {
            // If decoding throws, for example on null content or a malformed % sequence, the row
            // ends at ": " with no content. A "+" in the stored text decodes to a space.
            builder.append(URLDecoder.decode(bean.getContent(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentTv.setText(builder);

        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per row, so it stays correct only because rows are rebuilt
                // after every data change.
                if (circleMovementMethod.isPassToTv() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return commentTv;
    }

    private String getName(PartyUser member) {
        // A missing user or name becomes an empty span rather than the text "null".
        return member != null && member.getRealName() != null ? member.getRealName() : "";
    }

    private SpannableString setClickableSpan(String textStr) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
