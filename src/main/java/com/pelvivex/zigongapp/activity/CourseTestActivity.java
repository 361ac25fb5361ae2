/*
 * Loads the paper through CourseModel, fills CourseQuestionAdapter with its questions and the
 * paper's disorder flag, and starts a countdown from the paper's duration. A submission comes
 * either from the button, through confirmSubmit's prompt that counts unanswered questions, or
 * directly from the timer's onFinish. submit() stops the timer, measures the time used from
 * startTime, and sends the comma-joined answers with the user's id. The isSubmitting flag stops a
 * second request from going out while one is running.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CourseQuestionAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaper;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaperDetailResult;
import com.pelvivex.zigongapp.entity.course.exam.ExamQuestionArr;
import com.pelvivex.zigongapp.entity.course.exam.ExamResult;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.List;

/**
 * Timed test on one exam paper, whose id arrives under "key_course_paper" from CourseTestFragment.
 * The questions are answered in CourseQuestionAdapter; submitting (by hand or when the time runs
 * out) sends one answer per question and opens CourseTestResultActivity with the result.
 */
public class CourseTestActivity extends BaseActivity {

    /**
     * Sent for a question left without an answer.
     */
    private static final String NO_ANSWER = "X";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.course_test_time)
    TextView mTextTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.course_test_submit)
    Button mBtnSubmit;

    /**
     * Cancelled in onDestroy after the timer.
     */
    private CourseModel model;
    private CourseQuestionAdapter mAdapter;
    /**
     * Set by getPaper on success. confirmSubmit and submit do nothing while it is null.
     */
    private ExamPaper paper;
    /**
     * Reads 0 when the intent carries no paper id.
     */
    private long paperId;
    /**
     * Stays null when the paper has no time limit or has not loaded yet.
     */
    private CountDownTimer timer;
    /**
     * Elapsed-time clock reading when the questions were shown; 0 until then.
     */
    private long startTime = 0;
    /**
     * True only while a submission request is running. Its onComplete clears it.
     */
    private boolean isSubmitting = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_test;
    }

    @Override
    public void initView() {
        model = new CourseModel();
        paperId = getIntent().getLongExtra("key_course_paper", 0);
        initToolBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CourseQuestionAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The button always asks for confirmation first. Only the timer submits without a prompt.
        mBtnSubmit.setOnClickListener(v -> confirmSubmit());
        getPaper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from submitting after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        model.cancel();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void getPaper() {
        showProgress();
        model.getPaperDetail(paperId, new ActivityResultDisposer<ExamPaperDetailResult>() {
            @Override
            public void onSuccess(ExamPaperDetailResult result) {
                paper = result.getExamPaper();
                // A paper without a question list shows nothing and starts no timer.
                if (paper != null && paper.getQuestionArrs() != null) {
                    mToolbar.setTitle(paper.getName());
                    mAdapter.setNewData(paper.getQuestionArrs(), paper.getIsDisorder());
                    startTimer(paper.getDuration());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    /**
     * The paper's duration is in minutes. A paper without one has no time limit.
     */
    private void startTimer(int minutes) {
        // Recorded even when there is no time limit, so the time used is still measured.
        startTime = SystemClock.elapsedRealtime();
        if (minutes <= 0) {
            return;
        }
        // For example, 30 minutes gives 30 * 60 * 1000L = 1,800,000 ms, with a tick every second.
        // The long factor keeps large durations from overflowing int.
        timer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are truncated to whole seconds, so 59,500 ms shows as
                // 59 seconds.
                mTextTime.setText("剩余时间 " + TimeUtil.secToTime((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mTextTime.setText("剩余时间 " + TimeUtil.secToTime(0));
                ToastUtil.textToast(CourseTestActivity.this, "考试时间到，自动交卷");
                // Submits without the confirmation dialog.
                submit();
            }
        };
        timer.start();
    }

    private void confirmSubmit() {
        if (paper == null) {
            return;
        }
        // Uses the same test as buildAnswers. For example, 10 questions with 3 left blank gives 3
        // in the prompt.
        int unanswered = 0;
        for (ExamQuestionArr question : mAdapter.getData()) {
            if (NO_ANSWER.equals(answerOf(question))) {
                unanswered++;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (unanswered > 0) {
            builder.setMessage("还有" + unanswered + "题未作答，确定要交卷吗？");
        } else {
            builder.setMessage("确定要交卷吗？");
        }
        // Cancel closes the dialog and leaves the test and its timer running.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> submit());
        builder.show();
    }

    /**
     * One answer per question in the paper's own order, joined by commas, e.g. "A,BC,T,X". The
     * result detail screen reads the same string back by position.
     */
    private String buildAnswers() {
        StringBuilder builder = new StringBuilder();
        List<ExamQuestionArr> questions = mAdapter.getData();
        // A blank question still takes its slot as NO_ANSWER, so each position stays matched to
        // its question.
        for (int i = 0; i < questions.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(answerOf(questions.get(i)));
        }
        return builder.toString();
    }

    private String answerOf(ExamQuestionArr question) {
        List<String> selected = question.getSelectedAnswer();
        if (selected == null || selected.size() == 0) {
            return NO_ANSWER;
        }
        // Several choices are joined with no separator, so [A, C] becomes "AC". A selection whose
        // joined text is empty falls back to NO_ANSWER.
        String answer = TextUtils.join("", selected);
        return TextUtils.isEmpty(answer) ? NO_ANSWER : answer;
    }

    private void submit() {
        // Keeps the timer and the dialog from both sending while the first request is still
        // running.
        if (paper == null || isSubmitting) {
            return;
        }
        isSubmitting = true;
        // Stopping the timer first keeps onFinish from calling submit again.
        if (timer != null) {
            timer.cancel();
        }
        // For example, questions shown at elapsed 100,000 ms and submitted at 700,000 ms give
        // 600,000 ms used.
        final long timeUsed = SystemClock.elapsedRealtime() - startTime;
        // Built once and kept, so the result screen receives exactly the string that was sent.
        final String answers = buildAnswers();
        showProgress("交卷中...");
        model.paperExamResult(paperId, user.getId(), answers, new ActivityResultDisposer<ExamResult>() {
            @Override
            public void onSuccess(ExamResult result) {
                Intent intent = new Intent(CourseTestActivity.this, CourseTestResultActivity.class);
                intent.putExtra(CourseTestResultActivity.KEY_QUIZ_RESULT, result.getMap());
                // Shown on the result screen as the time used.
                intent.putExtra(CourseTestResultActivity.KEY_QUIZ_TIME_LEFT, timeUsed);
                intent.putExtra(CourseTestResultActivity.KEY_QUIZ_USER_ANSWERS, answers);
                intent.putExtra(CourseTestResultActivity.KEY_QUIZ_PAPER_ID, paperId);
                startActivity(intent);
                // Finishing means back does not return to a test that has already been submitted.
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // After a failure the user may submit again.
                isSubmitting = false;
                dismiss();
            }
        });
    }
}
