/*
 * Draws grid lines of one color. It reserves space pixels to the right of and below every item,
 * then paints those strips in onDraw, which runs before the items are drawn. The strips follow
 * each item's margin box, so neighbouring cells' strips meet. The first row and column get no line
 * on their top or left.
 */
package com.pelvivex.zigongapp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: leaves space px to the right of and below every cell and fills that space with
 * color.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private int space;
    private Paint paint;

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last one in a row or column, so the grid also
        // ends with a line on its right and bottom edges.
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // right-hand line, then the bottom line including the corner
            c.drawRect(right, top, right + space, bottom, paint);
            // This strip runs to right + space, so the square where two lines cross is painted
            // only here. For example, space 2 and right 100 fill x from 100 to 102.
            c.drawRect(left, bottom, right + space, bottom + space, paint);
        }
    }
}
