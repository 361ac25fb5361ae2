package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for haibin CalendarView's CalendarLayout (not served): a vertical LinearLayout that
 * holds a CalendarView and the content under it. A drag up collapses the calendar to the selected
 * week; a drag down, when the content is at its top, expands it to the whole month again.
 * isExpand() tells which it shows.
 */
public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragged;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True while the whole month shows, false when collapsed to one week. */
    public boolean isExpand() {
        return mExpand;
    }

    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) {
            return (CalendarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setExpand(boolean expand) {
        CalendarView calendarView = null;
        for (int i = 0; i < getChildCount() && calendarView == null; i++) {
            calendarView = findCalendarView(getChildAt(i));
        }
        if (calendarView != null && expand != mExpand) {
            mExpand = expand;
            calendarView.setWeekMode(!expand);
        }
    }

    /** The content under the calendar: the last child when there is more than one. */
    private View getContent() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * Collapses on a vertical drag up and expands on a drag down (when the content is at its top).
     */
    private void followDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragged) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View content = getContent();
                    if (dy < 0 && mExpand) {
                        mDragged = true;
                        setExpand(false);
                    } else if (dy > 0 && !mExpand && (content == null || !content.canScrollVertically(-1))) {
                        mDragged = true;
                        setExpand(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        followDrag(ev);
        return mDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Follows drags that no child took, and the rest of one that collapsed or expanded.
        followDrag(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragged = false;
        }
        return true;
    }
}
