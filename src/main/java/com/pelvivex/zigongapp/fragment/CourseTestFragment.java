/*
 * Shows a list of exam papers; the user picks one and then opens a test screen for it. Arguments
 * from newInstance are read in onCreate. initView then creates the CourseModel and sets up the
 * list, which loads papers right away, then pull-to-refresh and the start button. The paper type
 * argument chooses which of two model calls fills the adapter, and both calls stop the refresh
 * indicator when they complete. The start button reads the adapter's current selection and passes
 * its id to CourseTestActivity.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.CourseTestActivity;
import com.pelvivex.zigongapp.adapter.CourseTestPaperAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaper;
import com.pelvivex.zigongapp.entity.course.exam.PaperResult;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.List;

public class CourseTestFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PAPER_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Views assigned by CourseTestFragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    Button mBtnStartTest;
    /**
     * Paper type read from the arguments. "1" selects the standard paper list in getPapers; any
     * other value, including a missing one, selects the custom list.
     */
    private String mPaperType;
    private String mParam2;
    private CourseTestPaperAdapter mAdapter;
    private CourseModel model;


    public CourseTestFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseTestFragment.
     */
    public static CourseTestFragment newInstance(String param1, String param2) {
        CourseTestFragment fragment = new CourseTestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAPER_TYPE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPaperType = getArguments().getString(ARG_PAPER_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_test;
    }

    @Override
    public void initView() {
        // The model must exist before initList, because initList calls getPapers straight away.
        model = new CourseModel();
        initList();
        initRefresh();
        initStartBtn();
    }

    private void initStartBtn() {
        mBtnStartTest.setOnClickListener(v -> {
            // Nothing starts until a paper is selected in the adapter; without a selection a toast
            // is shown and the click ends.
            ExamPaper currentPaper = mAdapter.getCurrentPaper();
            if (currentPaper == null) {
                ToastUtil.textToast(mCtx, "您还没选择试题");
                return;
            }
            Intent intent = new Intent(mCtx, CourseTestActivity.class);
            // The activity receives only the paper id under "key_course_paper", not the paper
            // object.
            intent.putExtra("key_course_paper", currentPaper.getId());
            startActivity(intent);
        });
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CourseTestPaperAdapter(mCtx, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Loads the first data as soon as the adapter is attached, without waiting for a pull
        // gesture.
        getPapers();
    }

    private void getPapers() {
        // The constant comes first in the comparison, so a null paper type falls through to the
        // custom list instead of throwing.
        if ("1".equals(mPaperType)) {
            model.getPaperList(new FragmentResultDisposer<PaperResult>() {
                @Override
                public void onSuccess(PaperResult paperResult) {
                    List<ExamPaper> paperList = paperResult.getPaperList();
                    // A null or empty result keeps whatever papers the adapter already shows
                    // rather than clearing them.
                    if (paperList != null && paperList.size() > 0) {
                        mAdapter.setNewData(paperList);
                    }
                }

                @Override
                public void onComplete() {
                    // Runs after the initial load as well as after a pull; closeRefresh only acts
                    // while the spinner is showing.
                    super.onComplete();
                    closeRefresh();
                }
            });
        } else {
            model.getCustomPaperList(new FragmentResultDisposer<PaperResult>() {
                @Override
                public void onSuccess(PaperResult paperResult) {
                    List<ExamPaper> paperList = paperResult.getPaperList();
                    if (paperList != null && paperList.size() > 0) {
                        mAdapter.setNewData(paperList);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefresh();
                }
            });
        }

    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // A pull only reloads when the stored token is non-empty; without one the spinner
                // is stopped at once.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getPapers();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
