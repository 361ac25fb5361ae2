/*
 * Shows one year's health record for a department: a year label with a picker, and ten text views
 * filled from a HeathRecord. initView creates the model, sets currentYear to the present year and
 * requests its record. Picking a year relabels the view, shows progress and requests that year.
 * requestSeq tags each request so that only the reply to the newest one is applied, and every
 * completed request calls dismiss. The views come from PhysicalExamYearFragment_ViewBinding and
 * must be bound before initView.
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
import com.pelvivex.zigongapp.entity.branch.HealthResult;
import com.pelvivex.zigongapp.entity.branch.HeathRecord;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PhysicalExamYearFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The year label; it and its tap target mLayoutYear are assigned by the binding class, hence
     * package-visible.
     */
    TextView mYear;

    TextView mOrgName;
    TextView mResponseUsername;
    TextView deptSectary;
    TextView deptSectary2;
    TextView mSymptom;
    TextView mDiagnoseScore;
    TextView mDiagnoseText;
    TextView mTreatmentMeasures;
    TextView mTreatmentPeriod;
    TextView mTreatmentResponse;
    LinearLayout mLayoutYear;
    /**
     * Holds -1 until initYear runs; initView calls initYear first, so getDetail never receives
     * that value.
     */
    private int currentYear = -1;

    private TimePickerView pvTime;
    private HeathRecord heathRecord;
    private BranchConstructionModel model;

    /**
     * Incremented for each request and compared in onSuccess to discard replies to years that were
     * superseded.
     */
    private int requestSeq;

    public PhysicalExamYearFragment() {
        // Required empty public constructor
    }

    public static PhysicalExamYearFragment newInstance(String param1, String param2) {
        PhysicalExamYearFragment fragment = new PhysicalExamYearFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_physical_exam_year;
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

        model = new BranchConstructionModel();

        // The order matters: getDetail reads currentYear, which initYear fills in, and both the
        // picker path and getDetail need model, which is set above.
        initYear();
        getDetail(currentYear);
    }

    private void initYear() {
        // The year comes from a Calendar built for the China locale, in the default time zone, and
        // the label shows it through String.valueOf.
        currentYear  = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        mYear.setText(String.valueOf(currentYear));
        mLayoutYear.setOnClickListener(v -> {
            showDatePicker(mYear);
        });
    }

    private void initDetail() {
        // With a record, the prefixed fields read like 诊断分数：85 and 治疗时长：6月 for a score of 85 and a
        // six-month duration. If a getter returns null, concatenation shows the text null.
        if (heathRecord != null) {
            mOrgName.setText(heathRecord.getDeptName());
            mResponseUsername.setText(heathRecord.getPartyOrganizationLeader());
            deptSectary.setText(heathRecord.getVillageDeptSecretary());
            deptSectary2.setText(heathRecord.getDistrictCommitteeSecretary());
            mSymptom.setText(heathRecord.getSymptom());
            mDiagnoseScore.setText("诊断分数："+heathRecord.getDiagnosticScore());
            mDiagnoseText.setText("诊断结果："+heathRecord.getDiagnosticResult());
            mTreatmentMeasures.setText(heathRecord.getDiagnosisAndTreatmentMeasures());
            mTreatmentPeriod.setText("治疗时长："+heathRecord.getDurationOfTreatment()+"月");
            mTreatmentResponse.setText("责任人："+heathRecord.getResponsiblePerson());
        } else {
            mOrgName.setText("");
            mResponseUsername.setText("");
            deptSectary.setText("");
            deptSectary2.setText("");
            mSymptom.setText("");
            mDiagnoseScore.setText("诊断分数：");
            mDiagnoseText.setText("诊断结果：");
            mTreatmentMeasures.setText("");
            mTreatmentPeriod.setText("治疗时长：");
            mTreatmentResponse.setText("责任人：");
        }
    }

    private void getDetail(int year) {
      // The captured number lets the callback tell whether a newer year was requested after this
      // one.
      final int seq = ++requestSeq;
      model.getHealthRecordDetail(year, new FragmentResultDisposer<HealthResult>(){
          @Override
          public void onSuccess(HealthResult healthResult) {
              if (seq != requestSeq) {
                  return;
              }
              // A null record in the reply is allowed; initDetail then blanks the fields.
              heathRecord = healthResult.getHealthRecord();
              initDetail();
          }

          @Override
          public void onComplete() {
              // onComplete has no sequence check, so dismiss runs after the base handling for
              // every completed request, stale or not.
              super.onComplete();
              dismiss();
          }
      });
    }

    public void showDatePicker(final TextView timeText) {
        // A visible picker is dismissed before a new one replaces it in pvTime.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(mCtx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // FORMAT_YEAR gives the year text, which serves both as the label and, once
                // parsed, as the request.
                String s = ActivityUtil.FORMAT_YEAR.format(date);
                timeText.setText(s);
                // Integer.parseInt throws NumberFormatException unless the FORMAT_YEAR text is a
                // plain integer. The label and the requested year come from the same string.
                int year = Integer.parseInt(s);
                // Progress is shown only for requests made from the picker; it is paired with the
                // dismiss call in getDetail's onComplete.
                showProgress();
                getDetail(year);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // setType above enables only the year wheel, so only the year of the returned Date
        // reflects the user's choice.
        pvTime.show();
    }
}
