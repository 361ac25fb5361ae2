/*
 * Turns a list of likes into one spannable text and sets it on this view: a heart image span, then
 * one clickable span per name. setDatas stores the list and rebuilds it through
 * notifyDataSetChanged, which must be called again after the list is changed in place. The click
 * listener is read only when a name is tapped, so it may be set before or after the data. The
 * movement method set on each rebuild is what passes taps to the name spans.
 */
package com.pelvivex.zigongapp.circle.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.bean.FavortItem;
import com.pelvivex.zigongapp.circle.spannable.CircleMovementMethod;
import com.pelvivex.zigongapp.circle.spannable.SpannableClickable;
import com.pelvivex.zigongapp.entity.PartyUser;

import java.util.List;

/**
 * The likes of a moment as one text: a heart, then the names of those who liked it separated by
 * commas. Each name is clickable and reported with its index.
 */
public class PraiseListView extends AppCompatTextView {

    /**
     * Colour of the names, passed to each SpannableClickable.
     */
    private int itemColor;
    /**
     * Used for both arguments of the CircleMovementMethod created on each rebuild.
     */
    private int itemSelectorColor;
    private List<FavortItem> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemColor = getResources().getColor(R.color.praise_item);
        itemSelectorColor = getResources().getColor(R.color.praise_item_selector_default);
        // TextView.setTextSize takes sp, so 14 becomes a pixel size by density; the heart's size
        // is read back from getTextSize, so it follows this size.
        setTextSize(14);
    }

    public void setDatas(List<FavortItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebuilds the text from the current likes.
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty list leaves the builder empty, so setText clears any names shown before.
        if (datas != null && datas.size() > 0) {
            builder.append(setImageSpan());
            for (int i = 0; i < datas.size(); i++) {
                PartyUser member = datas.get(i).getPartyMember();
                // A like with no member or no name still gets an entry, so span index i stays
                // equal to its position in datas: likes A, (none), C give "A, , C" and tapping C
                // reports 2.
                String name = member != null && member.getRealName() != null ? member.getRealName() : "";
                builder.append(setClickableSpan(name, i));
                // No comma after the last name.
                if (i != datas.size() - 1) {
                    builder.append(", ");
                }
            }
        }
        setText(builder);
        // Without a movement method a TextView does not deliver taps to its clickable spans.
        setMovementMethod(new CircleMovementMethod(itemSelectorColor, itemSelectorColor));
    }

    private SpannableString setImageSpan() {
        // Two spaces: the image replaces the first character (span 0 to 1) and the second stays as
        // a gap before the first name.
        String text = "  ";
        SpannableString imgSpanText = new SpannableString(text);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_news_praise_already);
        // getTextSize is in pixels, so at density 3 a 14sp text gives a 42 by 42 heart.
        int size = Math.round(getTextSize());
        drawable.setBounds(0, 0, size, size);
        imgSpanText.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return imgSpanText;
    }

    private SpannableString setClickableSpan(String textStr, final int position) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        // position is captured per span, so each name reports its own index.
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
