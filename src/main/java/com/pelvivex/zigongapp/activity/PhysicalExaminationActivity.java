/*
 * Two-page screen for month and year examination reports, where a radio group and a swipeable
 * pager stay in step. Both fragments are wrapped with a page index and title and handed to a
 * TabPagerAdapter. Checking a radio button moves the pager, and selecting a page checks the
 * matching button. Because checking an already-checked button does not fire the group listener
 * again, the two listeners do not loop.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.TabPagerAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.fragment.FragmentWrapper;
import com.pelvivex.zigongapp.fragment.PhysicalExamMonthFragment;
import com.pelvivex.zigongapp.fragment.PhysicalExamYearFragment;

import java.util.ArrayList;

public class PhysicalExaminationActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.physical_exam_month_report)
    RadioButton mBtnMonthReport;
    @BindView(R.id.physical_exam_year_report)
    RadioButton mBtnYearReport;
    @BindView(R.id.physical_exam_report_group)
    RadioGroup mReportGroup;
    @BindView(R.id.view_pager)
    ViewPager mPagers;

    @Override
    public int setContentViewId() {
        return R.layout.activity_physical_examination;
    }

    @Override
    public void initView() {
        initToolBar();
        initViewPager();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initViewPager() {
        // This runs before the group listener is attached, so the initial check moves no page; the
        // pager starts on page 0 anyway.
        mBtnMonthReport.setChecked(true);
        ArrayList<FragmentWrapper> fragments = new ArrayList<>();
        // The order in which the pages are added fixes their positions, month at 0 and year at 1,
        // and both listeners below hard-code these indexes.
        FragmentWrapper mMonthReportFragment = new FragmentWrapper(0, "月度报告", PhysicalExamMonthFragment.newInstance("", ""));
        FragmentWrapper mYearReportFragment = new FragmentWrapper(1, "体检报告", PhysicalExamYearFragment.newInstance("", ""));
        fragments.add(mMonthReportFragment);
        fragments.add(mYearReportFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mPagers.setAdapter(adapter);

        // Tapping the year button calls setCurrentItem(1). The resulting page change then checks
        // the year button, which is already checked, so the chain stops there.
        mReportGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.physical_exam_month_report:
                    mPagers.setCurrentItem(0);
                    break;
                case R.id.physical_exam_year_report:
                    mPagers.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });

        mPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping to page 1 checks the year button, which calls setCurrentItem(1) on the
                // page already shown; any other index is ignored.
                switch (i) {
                    case 0:
                        mBtnMonthReport.setChecked(true);
                        break;
                    case 1:
                        mBtnYearReport.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
