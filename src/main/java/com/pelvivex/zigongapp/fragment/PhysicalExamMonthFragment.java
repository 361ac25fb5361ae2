/*
 * Shows a department's monthly report: a month label with a picker, and fifteen text views filled
 * from a DeptReport. initView labels the current month, creates the BranchConstructionModel and
 * requests that month's report. Picking another month relabels the view and requests again. Each
 * request takes a number from requestSeq, and a reply is applied only if no newer request was made
 * since, so the fields show the latest month asked for. The views are assigned by
 * PhysicalExamMonthFragment_ViewBinding and must be bound before initView runs.
 */
package com.pelvivex.zigongapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.branch.DeptReport;
import com.pelvivex.zigongapp.entity.branch.MonthReportResult;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;

public class PhysicalExamMonthFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the argument bundle in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Package-visible so the binding class in the same package can assign them; they are null
     * before binding and after unbind.
     */
    TextView mMonth;
    LinearLayout mMonthLayout;
    TextView mPartyFee;
    TextView mMonthPayable;
    TextView mUnpaid;
    TextView mUnpaidCount;
    TextView mMeetingCount;
    TextView mMeetingCommittee;
    TextView mMeetingPartyMember;
    TextView mMeetingGroup;
    TextView mMeetingCourse;
    TextView mOrgCount;
    TextView mWindowCount;
    TextView mOrgLife;
    TextView mThreeMeeting;
    TextView mPartyDay;
    TextView mFarmerSchool;

    /**
     * The picker most recently built, kept so that a visible one can be dismissed before a new one
     * is made.
     */
    private TimePickerView pvTime;

    /**
     * Last report applied to the views; null when the reply carried none, which blanks every
     * field.
     */
    private DeptReport deptReport;

    private BranchConstructionModel model;

    /**
     * Counts the requests made; a reply whose captured number differs from this value is stale.
     * Example: months are picked as request 2 and then request 3; reply 2 arrives after request 3
     * was sent, so 2 != 3 and it is dropped.
     */
    private int requestSeq;

    public PhysicalExamMonthFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PhysicalExamMonthFragment.
     */
    public static PhysicalExamMonthFragment newInstance(String param1, String param2) {
        // Both values go into the argument bundle, so onCreate can read them back through
        // getArguments.
        PhysicalExamMonthFragment fragment = new PhysicalExamMonthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_physical_exam_month;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView() {
        initMonth();
        // model is assigned within this same call, before any tap can reach showDatePicker and
        // initData, both of which rely on it.
        model = new BranchConstructionModel();
        // The request string uses FORMAT_YEAR_MONTH while the month label uses
        // FORMAT_CN_YEAR_MONTH. Both come from the same Date, but the two texts need not match.
        initData(ActivityUtil.FORMAT_YEAR_MONTH.format(new Date()));
    }

    private void initData(String s) {
        // The number is captured in a final local, so the callback compares the value from send
        // time against the current one.
        final int seq = ++requestSeq;
        model.getDeptMonthDeptReport(s, new FragmentResultDisposer<MonthReportResult>() {
            @Override
            public void onSuccess(MonthReportResult monthReportResult) {
               if (seq != requestSeq) {
                   return;
               }
               // Only the reply to the newest request gets here. Its report may be null, which
               // initDetail handles by clearing the fields.
               deptReport = monthReportResult.getDeptReport();
               initDetail();
            }
        });
    }

    private void initDetail() {
        // With a report, each getter fills its view. Without one, every field is set to empty text
        // so values from a previously shown month do not linger.
        if (deptReport != null) {
            mPartyFee.setText(deptReport.getTotalPay());
            mMonthPayable.setText(deptReport.getPayable());
            mUnpaid.setText(deptReport.getUnpaid());
            mUnpaidCount.setText(deptReport.getUnpaidCount());
            mMeetingCount.setText(deptReport.getMeetingCount());
            mMeetingCommittee.setText(deptReport.getMeetingCommitteeCount());
            mMeetingPartyMember.setText(deptReport.getMeetingPartyCount());
            mMeetingGroup.setText(deptReport.getPartyGroupCount());
            mMeetingCourse.setText(deptReport.getMeetingLectureCount());
            mOrgCount.setText(deptReport.getActivityCount());
            mWindowCount.setText(deptReport.getWorkDisplayCount());
            mOrgLife.setText(deptReport.getWorkDisplay1());
            mThreeMeeting.setText(deptReport.getWorkDisplay2());
            mPartyDay.setText(deptReport.getWorkDisplay3());
            mFarmerSchool.setText(deptReport.getWorkDisplay4());
        } else {
            mPartyFee.setText("");
            mMonthPayable.setText("");
            mUnpaid.setText("");
            mUnpaidCount.setText("");
            mMeetingCount.setText("");
            mMeetingCommittee.setText("");
            mMeetingPartyMember.setText("");
            mMeetingGroup.setText("");
            mMeetingCourse.setText("");
            mOrgCount.setText("");
            mWindowCount.setText("");
            mOrgLife.setText("");
            mThreeMeeting.setText("");
            mPartyDay.setText("");
            mFarmerSchool.setText("");
        }
    }

    private void initMonth() {
        // Tapping the month row opens a picker tied to mMonth, so a chosen month rewrites that
        // label.
        mMonthLayout.setOnClickListener(v -> showDatePicker(mMonth));
        mMonth.setText(ActivityUtil.FORMAT_CN_YEAR_MONTH.format(new Date()));
    }

    public void showDatePicker(final TextView timeText) {
        // Dismissing a visible picker first keeps at most one on screen; pvTime is replaced below
        // either way.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(mCtx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and the request are both derived from the picked date. initData bumps
                // requestSeq, so once this pick is sent, a reply for an earlier pick is ignored.
                String s = ActivityUtil.FORMAT_CN_YEAR_MONTH.format(date);
                timeText.setText(s);
                initData(ActivityUtil.FORMAT_YEAR_MONTH.format(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // setType above enables only the year and month wheels, so the day and time of the Date
        // passed back are not chosen by the user.
        pvTime.show();
    }
}
