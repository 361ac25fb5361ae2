/*
 * Shows a month calendar that marks past sign-ins and offers a sign-in button that works once per
 * day. Each month change fetches that month's sign records. getSignRecords sets the shared
 * isSignedToday flag if any record falls on today, marks each record's day on the calendar, and
 * restyles the button through initSignBtn when it completes. Signing in reloads the current
 * month's records, scrolls back to today and reports points through IntegrationModel. The header
 * texts follow the selected day, or show only the year while the year picker is open.
 */
package com.pelvivex.zigongapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.sign.SignRecord;
import com.pelvivex.zigongapp.entity.sign.SignResultList;
import com.pelvivex.zigongapp.model.IntegrationModel;
import com.pelvivex.zigongapp.model.SignModel;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import skin.support.content.res.SkinCompatResources;

public class SignActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {
    //头部
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(R.id.tv_year)
    TextView mTextYear;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.sign)
    Button mBtnSign;//签到

    private SignModel model;
    private IntegrationModel integrationModel;//积分

    /**
     * Year used to open the year picker; it follows both the starting date and the selected day.
     */
    private int mYear;
    /**
     * Only ever set to true, by getSignRecords when a fetched record is dated today.
     */
    private boolean isSignedToday = false;


    @Override
    public int setContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        model = new SignModel();
        integrationModel = new IntegrationModel();

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mCalendarView.setOnMonthChangeListener(this);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        // The header starts on today; onCalendarSelect replaces it when a day is chosen.
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Shows again the year and lunar texts that monthDay hides while the year picker is open.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        LogWrapper.d("year: " + year + " month: " + month);
        // The month here is 1-based, matching sign(), which adds one to java.util.Calendar's
        // 0-based month before calling getSignRecords.
        getSignRecords(year, month);
    }

    @Override
    public void onYearChange(int year) {
        // In year view the month-day text shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }


    private void initSignBtn() {

        // If not signed, the button gets the active style, is enabled and signs in on click. If
        // signed, it is greyed out, disabled and its listener removed, so no second sign-in
        // request can start from it.
        if (!isSignedToday) {
            mBtnSign.setBackgroundResource(R.drawable.btn_common_selector);
            mBtnSign.setTextColor(mRes.getColor(android.R.color.white));
            mBtnSign.setEnabled(true);
            mBtnSign.setOnClickListener(view -> {
                sign();
            });
            mBtnSign.setText("签到");
        } else {
            mBtnSign.setBackgroundResource(R.drawable.btn_login_unselected);
            mBtnSign.setTextColor(mRes.getColor(R.color.color_text_second_primary));
            mBtnSign.setEnabled(false);
            mBtnSign.setOnClickListener(null);
            mBtnSign.setText("今日已签到");
        }
    }

    public void sign() {
        model.sign(new BaseActivity.ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(SignActivity.this, "签到成功");

                java.util.Calendar appointCalendar;
                int year;
                int month;

                appointCalendar = java.util.Calendar.getInstance(Locale.CHINA);
                year = appointCalendar.get(java.util.Calendar.YEAR);
                // java.util.Calendar months run from 0 to 11; adding one below gives the 1-based
                // month getSignRecords expects, so MONTH 2 becomes 3 for March.
                month = appointCalendar.get(java.util.Calendar.MONTH);

                getSignRecords(year, month + 1);
                // Jumps the view back to today once the records reload has been requested.
                mCalendarView.scrollToCurrent(true);
                // Points are reported only after a successful sign-in; the success callback just
                // logs.
                integrationModel.addPartyIntegrate(1, "qiandao", new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        LogWrapper.d("====");
                    }
                });
            }
        });
    }

    private void getSignRecords(int year, int month) {
        model.getSignRecords(year, month, new CommonResultDisposer<SignResultList>() {
            @Override
            public void onSuccess(SignResultList signResultList) {
                List<SignRecord> records = signResultList.getList();
                // An empty or missing list leaves isSignedToday and the existing calendar marks
                // unchanged.
                if (records != null && records.size() > 0) {

                    java.util.Calendar nowCalendar;
                    int yearNow;
                    int monthNow;
                    int DaysOfMonthNow;

                    // Today's parts are read once; each record's date below is split the same way,
                    // so months compare 0-based against 0-based.
                    nowCalendar = java.util.Calendar.getInstance(Locale.CHINA);
                    yearNow = nowCalendar.get(java.util.Calendar.YEAR);
                    monthNow = nowCalendar.get(java.util.Calendar.MONTH);
                    DaysOfMonthNow = nowCalendar.get(java.util.Calendar.DAY_OF_MONTH);


                    for (SignRecord record : records) {
                        java.util.Calendar appointCalendar;
                        int year;
                        int month;
                        int DaysOfMonth;
                        appointCalendar = java.util.Calendar.getInstance(Locale.CHINA);
                        Date date = new Date(record.getCreateDate());
                        appointCalendar.setTime(date);
                        year = appointCalendar.get(java.util.Calendar.YEAR);
                        month = appointCalendar.get(java.util.Calendar.MONTH);
                        DaysOfMonth = appointCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                        // A match needs the same year, month and day; the time of day is not
                        // compared.
                        if (yearNow == year && monthNow == month && DaysOfMonthNow == DaysOfMonth)
                            isSignedToday = true;
                    }
                    initData(records);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The button state is set only here, after a records request finishes, so it
                // reflects whatever isSignedToday holds at that point.
                initSignBtn();
            }
        });
    }


    @OnClick(R.id.fl_current)
    public void scrollToCurrent() {
        mCalendarView.scrollToCurrent();
    }

    @OnClick(R.id.tv_month_day)
    public void monthDay() {
        // The year picker opens in both branches; the header texts switch to the year alone only
        // when the calendar layout is expanded.
        if (!mCalendarLayout.isExpand()) {
            mCalendarView.showYearSelectLayout(mYear);
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
        mTextLunar.setVisibility(View.GONE);
        mTextYear.setVisibility(View.GONE);
        mTextMonthDay.setText(String.valueOf(mYear));
    }


    /**
     * 设置选中的日期
     */
    protected void initData(List<SignRecord> records) {
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        int color = SkinCompatResources.getColor(this, R.color.colorPrimary);

        java.util.Calendar appointCalendar;
        int year2;
        int month2;
        int DaysOfMonth;
        for (SignRecord record : records) {
            appointCalendar = java.util.Calendar.getInstance(Locale.CHINA);
            Date date = new Date(record.getCreateDate());
            appointCalendar.setTime(date);
            year2 = appointCalendar.get(java.util.Calendar.YEAR);
            month2 = appointCalendar.get(java.util.Calendar.MONTH);
            DaysOfMonth = appointCalendar.get(java.util.Calendar.DAY_OF_MONTH);
            // Months from java.util.Calendar are 0-based and the calendar view's are 1-based, so a
            // record on 5 March (MONTH 2) is marked as month 3, day 5.
            Calendar calendar = getSchemeCalendar(year2, month2 + 1, DaysOfMonth, color, "多");
            // Keys come from calendar.toString(), so several records on the same day produce a
            // single mark.
            map.put(calendar.toString(), calendar);
        }

        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a calendar-view day that carries a mark colour and text; it is used only to mark
     * sign-in days.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
