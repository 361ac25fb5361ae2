/*
 * Reserves a gap below each list row except the last and paints the drawable into it. The line
 * spans the list's width, less the list's own padding and the extra padding on each side.
 * getItemOffsets makes the gap during layout. onDraw runs before the rows are drawn and fills the
 * gap. Both use the same position test and the same height, so the line and the gap always match.
 */
package com.pelvivex.zigongapp.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a vertical list: draws the drawable under every row but the last, inset by padding
 * on the left and right.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int padding;

    public ItemDivider(Drawable divider, int padding) {
        this.divider = divider;
        this.padding = padding;
    }

    /**
     * Height of the line; a drawable without its own height draws 1 px.
     */
    private int getDividerHeight() {
        // A drawable with no intrinsic height (-1) or a height of 0 still gives a 1 px line.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A row with no adapter position gets no gap, and neither does the last row (position
        // count - 1). With 5 items, positions 0 to 3 get one.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, getDividerHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the row's bottom margin and follows translationY, so it moves
            // with a row that is being animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + getDividerHeight());
            divider.draw(c);
        }
    }
}
