/*
 * Lists an exam paper's questions together with the user's answers. initView reads the answer
 * string and paper id from the Intent using CourseTestResultActivity's keys. It builds the
 * RecyclerView and adapter before the CourseModel request starts, so the adapter exists when the
 * reply arrives. On success, the paper's question list, its getIsDisorder flag and the answers are
 * handed to the adapter.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CourseQuestionAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaper;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaperDetailResult;
import com.pelvivex.zigongapp.entity.course.exam.ExamQuestionArr;
import com.pelvivex.zigongapp.model.CourseModel;

import java.util.List;

public class CourseTestResultDetailActivity extends BaseActivity {

    Toolbar mToolbar;
    RecyclerView recyclerView;
    private CourseQuestionAdapter mAdapter;

    private CourseModel model;
    private ExamPaper paperDetail;
    private String userAnswers;
    private long paperId;

    @Override
    public void initView() {
        initToolBar();
        model = new CourseModel();

        Intent intent = getIntent();
        // With no Intent, userAnswers stays null and paperId stays 0.
        if (intent != null) {
            userAnswers = intent.getStringExtra(CourseTestResultActivity.KEY_QUIZ_USER_ANSWERS);
            paperId = intent.getLongExtra(CourseTestResultActivity.KEY_QUIZ_PAPER_ID, 0);
        }
        initQuestionList();
        initCourseDetail();
    }

    private void initQuestionList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CourseQuestionAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void initCourseDetail() {
        // A missing extra gives 0, which passes this check; only a negative id skips the request.
        if (paperId >= 0) {
            // Only onSuccess is overridden here; no code in this class reacts to a failed request.
            model.getPaperDetail(paperId, new ActivityResultDisposer<ExamPaperDetailResult>() {
                @Override
                public void onSuccess(ExamPaperDetailResult result) {
                    paperDetail = result.getExamPaper();
                    // A null paper leaves the list empty.
                    if (paperDetail != null) {
                        setNewData();
                    }
                }
            });
        }
    }

    private void setNewData() {
        List<ExamQuestionArr> data = paperDetail.getQuestionArrs();
        if (data != null) {
            // The answers are given to the adapter before the questions, so they are already set
            // when setNewData supplies the rows.
            mAdapter.setUserAnswers(userAnswers);
            mAdapter.setNewData(data, paperDetail.getIsDisorder());
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // Enables the up arrow; tapping it closes this screen and returns to the result screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_test_result_detail;
    }
}
