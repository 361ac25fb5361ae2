package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView (com.haibin.calendarview, not served): a month grid (weeks
 * start on Sunday) that opens on today's month with today selected. Days of the shown month and
 * the edges of the next and previous months are cells; a date found in the setSchemeDate map
 * (keyed by Calendar.toString()) shows its scheme text in its scheme colour under the day.
 * Tapping a day selects it (onCalendarSelect(day, true)); a horizontal swipe moves a month, and
 * scrollToCurrent goes back to today. Each move reports onMonthChange(year, month) (month
 * 1-based) and then onCalendarSelect with the new selection (today in today's month, else the
 * 1st) and isClick false; the month it opens on is reported once the view is attached.
 * showYearSelectLayout shows a year page of twelve months whose arrows change the year
 * (onYearChange) and whose months open that month. Years run from 1900 to 2099; a move past them
 * is reported to onCalendarOutOfRange instead.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFBBBBBB;
    private static final int COLOR_TODAY = 0xFFE53935;
    private static final int COLOR_SELECTED = 0xFFDDDDDD;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;

    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    /** Set by CalendarLayout when collapsed: only the selected day's week shows. */
    private boolean mWeekMode;

    private final LinearLayout mWeekBar;
    private final LinearLayout mMonthGrid;
    private final TextView[] mDayCells = new TextView[42];
    private final Calendar[] mCellDates = new Calendar[42];
    private final LinearLayout mYearLayout;
    private final TextView mYearTitle;
    private final TextView[] mMonthCells = new TextView[12];
    private int mYearLayoutYear;

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private boolean mInitialMonthReported;

    private final int mTouchSlop;
    private final int mSwipeDistance;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSwipeDistance = dp(48);

        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShownYear = mCurYear;
        mShownMonth = mCurMonth;
        mSelected = date(mCurYear, mCurMonth, mCurDay);

        mWeekBar = new LinearLayout(context);
        mWeekBar.setOrientation(HORIZONTAL);
        for (String weekDay : WEEK_DAYS) {
            TextView label = cellText(context);
            label.setText(weekDay);
            label.setTextColor(Color.GRAY);
            mWeekBar.addView(label, new LayoutParams(0, dp(32), 1f));
        }
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthGrid = new LinearLayout(context);
        mMonthGrid.setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                final int index = row * 7 + column;
                TextView cell = cellText(context);
                cell.setOnClickListener(v -> onDayClick(index));
                mDayCells[index] = cell;
                week.addView(cell, new LayoutParams(0, dp(52), 1f));
            }
            mMonthGrid.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mMonthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(VERTICAL);
        mYearLayout.setVisibility(GONE);
        LinearLayout yearBar = new LinearLayout(context);
        yearBar.setOrientation(HORIZONTAL);
        TextView previousYear = cellText(context);
        previousYear.setText("‹");
        previousYear.setOnClickListener(v -> changeYearPage(-1));
        mYearTitle = cellText(context);
        TextView nextYear = cellText(context);
        nextYear.setText("›");
        nextYear.setOnClickListener(v -> changeYearPage(1));
        yearBar.addView(previousYear, new LayoutParams(0, dp(44), 1f));
        yearBar.addView(mYearTitle, new LayoutParams(0, dp(44), 2f));
        yearBar.addView(nextYear, new LayoutParams(0, dp(44), 1f));
        mYearLayout.addView(yearBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 4; row++) {
            LinearLayout months = new LinearLayout(context);
            months.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                final int month = row * 3 + column + 1;
                TextView cell = cellText(context);
                cell.setText(month + "月");
                cell.setOnClickListener(v -> onYearPageMonthClick(month));
                mMonthCells[month - 1] = cell;
                months.addView(cell, new LayoutParams(0, dp(56), 1f));
            }
            mYearLayout.addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        showMonthCells();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static TextView cellText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(COLOR_TEXT);
        return text;
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    // ---- members the app calls ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
        reportInitialMonth();
    }

    public int getCurYear() {
        return mCurYear;
    }

    /** Today's month, 1-based. */
    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * Marks the dates in the map: each value's scheme text and colour show under its day. The map
     * is keyed by Calendar.toString(); it replaces the marks set before.
     */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mSchemes.clear();
        if (mSchemeDates != null) {
            mSchemes.putAll(mSchemeDates);
        }
        showMonthCells();
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * Shows today's month (closing the year page) and selects today.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, so the month always changes at once, unlike the
        // library, which scrolls its month pager with an animation when it is true.
        hideYearLayout();
        moveTo(mCurYear, mCurMonth, date(mCurYear, mCurMonth, mCurDay));
        notifySelect(false);
    }

    /**
     * Shows the year page for year in place of the month grid.
     */
    public void showYearSelectLayout(int year) {
        mYearLayoutYear = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        showYearCells();
        mWeekBar.setVisibility(GONE);
        mMonthGrid.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
    }

    // ---- month grid ----

    /**
     * Moves to a month. selection is the day to select there, or null for today in today's
     * month and the 1st otherwise. A change of month is reported.
     */
    private boolean moveTo(int year, int month, Calendar selection) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(date(year, month, 1));
            }
            return false;
        }
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        if (selection != null) {
            mSelected = selection;
        } else if (year == mCurYear && month == mCurMonth) {
            mSelected = date(mCurYear, mCurMonth, mCurDay);
        } else {
            mSelected = date(year, month, 1);
        }
        showMonthCells();
        if (changed) {
            mInitialMonthReported = true;
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(year, month);
            }
        }
        return true;
    }

    private void moveMonth(int delta) {
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        if (moveTo(index / 12, index % 12 + 1, null)) {
            notifySelect(false);
        }
    }

    private void notifySelect(boolean isClick) {
        if (mSelectListener != null) {
            Calendar selected = date(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
            Calendar scheme = mSchemes.get(selected.toString());
            if (scheme != null) {
                selected.setScheme(scheme.getScheme());
                selected.setSchemeColor(scheme.getSchemeColor());
            }
            mSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void onDayClick(int index) {
        Calendar clicked = mCellDates[index];
        Calendar selection = date(clicked.getYear(), clicked.getMonth(), clicked.getDay());
        if (clicked.getMonth() != mShownMonth || clicked.getYear() != mShownYear) {
            // A day of the next or previous month opens that month.
            if (!moveTo(clicked.getYear(), clicked.getMonth(), selection)) {
                return;
            }
        } else {
            mSelected = selection;
            showMonthCells();
        }
        notifySelect(true);
    }

    /**
     * Fills the 6 x 7 cells from the Sunday on or before the 1st, and shows the rows the month
     * needs (only the selected week in week mode).
     */
    private void showMonthCells() {
        GregorianCalendar day = new GregorianCalendar(mShownYear, mShownMonth - 1, 1);
        int lead = day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int rows = (lead + day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        String selectedKey = mSelected.toString();
        String todayKey = date(mCurYear, mCurMonth, mCurDay).toString();
        int selectedRow = 0;
        for (int i = 0; i < mDayCells.length; i++) {
            Calendar cellDate = date(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH));
            mCellDates[i] = cellDate;
            String key = cellDate.toString();
            boolean inMonth = cellDate.getMonth() == mShownMonth;

            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(cellDate.getDay()));
            Calendar scheme = mSchemes.get(key);
            if (scheme != null && scheme.getScheme() != null) {
                int start = text.length() + 1;
                text.append('\n').append(scheme.getScheme());
                text.setSpan(new ForegroundColorSpan(scheme.getSchemeColor()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView cell = mDayCells[i];
            cell.setText(text);
            cell.setTextColor(!inMonth ? COLOR_OTHER_MONTH : key.equals(todayKey) ? COLOR_TODAY : COLOR_TEXT);
            if (key.equals(selectedKey) && inMonth) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(COLOR_SELECTED);
                cell.setBackground(mark);
                selectedRow = i / 7;
            } else {
                cell.setBackground(null);
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        for (int row = 0; row < 6; row++) {
            boolean shown = row < rows && (!mWeekMode || row == selectedRow);
            mMonthGrid.getChildAt(row).setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Called by CalendarLayout: true shows only the selected day's week. */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        showMonthCells();
    }

    private void reportInitialMonth() {
        if (!mInitialMonthReported && mMonthChangeListener != null && isAttachedToWindow()) {
            mInitialMonthReported = true;
            post(() -> {
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportInitialMonth();
    }

    // ---- year page ----

    private void showYearCells() {
        mYearTitle.setText(mYearLayoutYear + "年");
        for (int month = 1; month <= 12; month++) {
            boolean shown = mYearLayoutYear == mShownYear && month == mShownMonth;
            boolean current = mYearLayoutYear == mCurYear && month == mCurMonth;
            mMonthCells[month - 1].setTextColor(current ? COLOR_TODAY : COLOR_TEXT);
            if (shown) {
                GradientDrawable mark = new GradientDrawable();
                mark.setColor(COLOR_SELECTED);
                mMonthCells[month - 1].setBackground(mark);
            } else {
                mMonthCells[month - 1].setBackground(null);
            }
        }
    }

    private void changeYearPage(int delta) {
        int year = mYearLayoutYear + delta;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(date(year, 1, 1));
            }
            return;
        }
        mYearLayoutYear = year;
        showYearCells();
        if (mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void onYearPageMonthClick(int month) {
        hideYearLayout();
        if (moveTo(mYearLayoutYear, month, null)) {
            notifySelect(false);
        }
    }

    private void hideYearLayout() {
        mYearLayout.setVisibility(GONE);
        mWeekBar.setVisibility(VISIBLE);
        mMonthGrid.setVisibility(VISIBLE);
    }

    // ---- swipe between months ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mYearLayout.getVisibility() == VISIBLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && Math.abs(ev.getX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                if (mSwiping && mYearLayout.getVisibility() != VISIBLE && Math.abs(dx) >= mSwipeDistance) {
                    // A swipe to the left shows the next month, to the right the previous one.
                    moveMonth(dx < 0 ? 1 : -1);
                }
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }
}
