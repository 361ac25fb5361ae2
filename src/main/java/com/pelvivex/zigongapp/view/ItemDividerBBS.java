package com.pelvivex.zigongapp.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvivex.zigongapp.R;

/**
 * Divider for lists split into sections by title rows: draws recycler_view_item_divider under
 * every row except the title rows (view type headType) and the last row, inset by padding.
 */
public class ItemDividerBBS extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int padding;
    private int headType;

    /**
     * @param padding  left and right inset of the line
     * @param headType view type of the section title rows, which get no line
     */
    public ItemDividerBBS(Resources res, int padding, int headType) {
        this.divider = res.getDrawable(R.drawable.recycler_view_item_divider);
        this.padding = padding;
        this.headType = headType;
    }

    private int getDividerHeight() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    /**
     * Whether the row at position gets a line under it.
     */
    private boolean hasDivider(RecyclerView parent, int position, int count) {
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || adapter.getItemViewType(position) != headType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(parent, position, state.getItemCount())) {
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
            if (!hasDivider(parent, parent.getChildAdapterPosition(child), count)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + getDividerHeight());
            divider.draw(c);
        }
    }
}
