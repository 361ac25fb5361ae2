package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe, not served): a FrameLayout whose
 * last child is the surface and whose first child is the bottom (actions) view. The bottom view
 * sits on the edge named by its layout_gravity (right unless it says left/start) and is revealed
 * by a horizontal drag of the surface towards the other side; released past half its width the
 * layout stays open, otherwise it closes. A tap on the open surface closes it. Dragging from the
 * right edge can be turned off with setRightSwipeEnabled(false).
 */
public class SwipeLayout extends FrameLayout {

    /** How the bottom view shows: moving in with the surface, or lying still under it. */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mRightSwipeEnabled = true;
    private final int mTouchSlop;

    /** Surface offset from its laid-out place: negative when a right bottom view shows. */
    private int mOffset;

    private float mDownX;
    private float mDownY;
    private float mDragStartX;
    private int mDragStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public void setRightSwipeEnabled(boolean enabled) {
        mRightSwipeEnabled = enabled;
        if (!enabled && !isBottomOnLeft()) {
            close();
        }
    }

    /** Shows the bottom view at once. */
    public void open() {
        View bottom = getBottomView();
        if (bottom != null) {
            moveSurface(isBottomOnLeft() ? bottom.getWidth() : -bottom.getWidth());
        }
    }

    /** Covers the bottom view again. */
    public void close() {
        moveSurface(0);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private boolean isBottomOnLeft() {
        View bottom = getBottomView();
        if (bottom == null) {
            return false;
        }
        int gravity = ((LayoutParams) bottom.getLayoutParams()).gravity;
        if (gravity == -1) {
            return false;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT;
    }

    private boolean canSwipe() {
        return getBottomView() != null && (isBottomOnLeft() || mRightSwipeEnabled);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    /**
     * Puts the surface at its offset and the bottom view on its edge: next to the surface when
     * pulled out, fixed at the edge under it when laid down.
     */
    private void placeChildren() {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface == null) {
            return;
        }
        int surfaceLeft = getPaddingLeft() + mOffset;
        surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(), surface.getTop() + surface.getMeasuredHeight());
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int bottomLeft;
            if (isBottomOnLeft()) {
                bottomLeft = mShowMode == ShowMode.PullOut ? surface.getLeft() - width : getPaddingLeft();
            } else {
                bottomLeft = mShowMode == ShowMode.PullOut ? surface.getRight() : getWidth() - getPaddingRight() - width;
            }
            bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + width, bottomView.getTop() + bottomView.getMeasuredHeight());
        }
    }

    private void moveSurface(int offset) {
        View bottom = getBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        if (isBottomOnLeft()) {
            offset = Math.max(0, Math.min(width, offset));
        } else {
            offset = Math.max(-width, Math.min(0, offset));
        }
        if (offset != mOffset) {
            mOffset = offset;
            placeChildren();
            invalidate();
        }
    }

    private boolean isOpen() {
        return mOffset != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the surface of an open row closes it instead of clicking the surface.
                if (!mDragging && isOpen() && isOnSurface(ev)) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        return surface != null && ev.getX() >= surface.getLeft() && ev.getX() < surface.getRight();
    }

    private void checkDragStart(MotionEvent ev) {
        if (mDragging) {
            return;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mDragStartX = ev.getX();
            mDragStartOffset = mOffset;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (mDragging) {
                    moveSurface(mDragStartOffset + (int) (ev.getX() - mDragStartX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    View bottom = getBottomView();
                    if (bottom != null && Math.abs(mOffset) * 2 >= bottom.getWidth() && mOffset != 0) {
                        open();
                    } else {
                        close();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isOpen()) {
                    close();
                }
                return true;
            default:
                return true;
        }
    }
}
