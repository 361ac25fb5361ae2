package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served), with the
 * members the app calls. It shows its content child (the list) full size. A vertical drag down
 * while the content is at its top, released past the header height, starts a refresh and calls
 * onRefresh(this); a drag up while the content cannot scroll further starts loading more and
 * calls onLoadmore(this) when a load-more listener is set. A status line above (header) or below
 * (footer) the content shows what is going on. finishRefresh/finishLoadmore end the states.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final TextView mHeader;
    private final TextView mFooter;
    /** Height of the header and footer, and how far the content must move to trigger. */
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private boolean mRefreshing;
    private boolean mLoading;
    /** Content offset: above 0 shows the header, below 0 shows the footer. */
    private int mOffset;

    private int mDragMode = DRAG_NONE;
    private float mDownX;
    private float mDownY;
    /** Finger position where the drag was recognised; the offset is measured from here. */
    private float mDragStartY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTriggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createStatusView(context, "下拉刷新");
        mFooter = createStatusView(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private static TextView createStatusView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        moveContent(mTriggerHeight);
        // The header shows at once; the listener is told on the next pass of the main loop, as
        // after the header's opening animation.
        post(() -> {
            if (mRefreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText("下拉刷新");
            if (mDragMode == DRAG_NONE) {
                moveContent(0);
            }
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText("上拉加载更多");
            if (mDragMode == DRAG_NONE) {
                moveContent(0);
            }
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * The content is the first child that is not the built-in header or footer.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter && child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                content.measure(
                        MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY));
            } else {
                measureChild(content, widthMeasureSpec, heightMeasureSpec);
                width = resolveSize(content.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
                height = resolveSize(content.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
            }
        } else {
            width = resolveSize(horizontalPadding, widthMeasureSpec);
            height = resolveSize(verticalPadding, heightMeasureSpec);
        }
        int statusWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int statusHeight = MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY);
        mHeader.measure(statusWidth, statusHeight);
        mFooter.measure(statusWidth, statusHeight);
        // Any further children are measured like the content so that they can be laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter && child != content && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren();
    }

    /**
     * Puts the content at its offset, the header just above it and the footer just below it.
     */
    private void placeChildren() {
        View content = getContent();
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int contentBottom = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter || child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (child == content) {
                contentBottom = child.getBottom();
            }
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(), contentBottom + mFooter.getMeasuredHeight());
    }

    private void moveContent(int offset) {
        mOffset = offset;
        placeChildren();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch ----

    /**
     * Recognises a vertical drag that the content cannot take itself: down at its top when a
     * refresh listener is set, up at its end when a load-more listener is set.
     */
    private void detectDrag(MotionEvent ev) {
        if (mDragMode != DRAG_NONE || mRefreshing || mLoading) {
            return;
        }
        View content = getContent();
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            mDragMode = DRAG_DOWN;
        } else if (dy < 0 && mLoadmoreListener != null && (content == null || !content.canScrollVertically(1))) {
            mDragMode = DRAG_UP;
        }
        if (mDragMode != DRAG_NONE) {
            mDragStartY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev);
                break;
            default:
                break;
        }
        return mDragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it here so a drag on empty content still works.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev);
                if (mDragMode == DRAG_DOWN) {
                    int offset = (int) Math.max(0, (ev.getY() - mDragStartY) * DRAG_RATE);
                    mHeader.setText(offset >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
                    moveContent(offset);
                } else if (mDragMode == DRAG_UP) {
                    int offset = (int) Math.min(0, (ev.getY() - mDragStartY) * DRAG_RATE);
                    mFooter.setText(-offset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
                    moveContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int mode = mDragMode;
                mDragMode = DRAG_NONE;
                if (mode == DRAG_DOWN && release && mOffset >= mTriggerHeight) {
                    mRefreshing = true;
                    mHeader.setText("正在刷新...");
                    moveContent(mTriggerHeight);
                    mRefreshListener.onRefresh(this);
                } else if (mode == DRAG_UP && release && -mOffset >= mTriggerHeight) {
                    mLoading = true;
                    mFooter.setText("正在加载...");
                    moveContent(-mTriggerHeight);
                    mLoadmoreListener.onLoadmore(this);
                } else if (!mRefreshing && !mLoading) {
                    mHeader.setText("下拉刷新");
                    mFooter.setText("上拉加载更多");
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }
}
