/*
 * Shows one questionnaire and submits its answers. initView reads the paper from the intent and
 * shows its name and text. It then either locks the commit button for a finished paper or wires
 * the button to commit(). Last, it asks the model for the paper's questions and fills the adapter.
 * commit() checks the login and that every question has an answer, then asks for confirmation.
 * vote() then posts the answers, requests the points award and returns the paper as done.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.QuestionnaireItemAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.base.Integrations;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.questionaire.PartyQuestionPaper;
import com.pelvivex.zigongapp.entity.questionaire.Question;
import com.pelvivex.zigongapp.entity.questionaire.QuestionnaireDetailResult;
import com.pelvivex.zigongapp.model.IntegrationModel;
import com.pelvivex.zigongapp.model.QuestionnaireModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Answers one questionnaire. QuestionnaireAdapter starts this screen for result (request 1111)
 * with the paper under {@link #KEY_QUESTIONNAIRE}; after a successful submit the paper comes back
 * under the same key, marked complete, with RESULT_OK, so the list can swap its row
 * (QuestionnaireAdapter.replaceCurrentQuestionnaire).
 */
public class QuestionnaireDetailActivity extends BaseActivity {

    public static final String KEY_QUESTIONNAIRE = "key_questionnaire";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.questionnaire_detail_title)
    TextView mTitle;
    @BindView(R.id.questionnaire_detail_content)
    TextView mContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.questionnaire_detail_commit)
    Button mBtnCommit;

    /**
     * The paper read from the intent. Its id is used for loading, voting and the points award, and
     * its complete flag is set to 1 on success before it is returned.
     */
    private PartyQuestionPaper paper;
    private QuestionnaireItemAdapter mAdapter;
    private QuestionnaireModel model;
    /**
     * Used only after a successful submit, to request the questionnaire points award.
     */
    private IntegrationModel integrationModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_questionnaire_detail;
    }

    @Override
    public void initView() {
        model = new QuestionnaireModel();
        integrationModel = new IntegrationModel();
        initToolBar();
        // getParcelableExtra returns null when the extra is absent, so a screen opened without a
        // paper takes the branch below.
        paper = getIntent().getParcelableExtra(KEY_QUESTIONNAIRE);
        // Without a paper there is nothing to load or answer.
        if (paper == null) {
            mBtnCommit.setEnabled(false);
            return;
        }
        mTitle.setText(paper.getName());
        mContent.setText(paper.getContent());
        // 0 is not done; a done paper cannot be answered again.
        if (paper.getIsComplete() != 0) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setText("已完成");
        } else {
            // Only an unfinished paper gets a click listener, so commit() cannot run for a
            // completed one.
            mBtnCommit.setOnClickListener(view -> commit());
        }
        // The questions are loaded in both branches, so a completed paper still shows them.
        initQuestionList();
        getDetail();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initQuestionList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not pass its scroll events on to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new QuestionnaireItemAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
    }

    private void getDetail() {
        showProgress();
        // The questions come from this detail request, not from the paper passed in the intent.
        model.getQuestionPaperDetail(paper.getId(), new ActivityResultDisposer<QuestionnaireDetailResult>() {
            @Override
            public void onSuccess(QuestionnaireDetailResult result) {
                PartyQuestionPaper detail = result.getPartyQuestionPaper();
                // If the reply has no paper or no questions, the list stays empty and commit()
                // returns at its size check.
                if (detail != null && detail.getQuestions() != null) {
                    mAdapter.setNewData(detail.getQuestions());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void commit() {
        // When loginChecker returns false, the submit stops before any answer check or dialog.
        if (!loginChecker.check()) {
            return;
        }
        List<Question> questions = mAdapter.getData();
        // The list is empty when the detail request brought no questions; then the button does
        // nothing.
        if (questions.size() == 0) {
            return;
        }
        // Every question needs an answer; a short answer left empty does not count.
        for (int i = 0; i < questions.size(); i++) {
            List<String> answer = questions.get(i).getSelectedAnswer();
            // Only index 0 is tested for text, so a multi-choice answer passes as long as its
            // first entry is non-empty.
            if (answer == null || answer.size() == 0 || TextUtils.isEmpty(answer.get(0))) {
                // The number shown counts from 1. For example, if the second question's answer is
                // [""], i is 1 and the toast names question 2.
                ToastUtil.textToast(this, "第" + (i + 1) + "题还未作答");
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要提交问卷吗？");
        builder.setNegativeButton("取消", null);
        // Sending happens only on the positive button; the negative button just closes the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            vote(questions);
        });
        // isActivityAlive() guards the show, because showing a dialog on an activity whose window
        // is gone throws.
        if (isActivityAlive()) {
            builder.show();
        }
    }

    /**
     * Sends the paper id, the user id and the questions with their selected answers.
     */
    private void vote(List<Question> questions) {
        showProgress("提交中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("quId", paper.getId());
        params.put("partyId", user.getId());
        params.put("questions", questions);
        model.voteQuestionPaper(params, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(QuestionnaireDetailActivity.this, "提交成功");
                //增加积分
                integrationModel.addPartyIntegrate(Integrations.WENJUAN_SCORE, Integrations.WENJUAN, (int) paper.getId(),
                        new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity result) {
                            }
                        });
                // Setting 1 makes the returned paper read as done, matching the != 0 test in
                // initView.
                paper.setIsComplete(1);
                Intent data = new Intent();
                data.putExtra(KEY_QUESTIONNAIRE, paper);
                // The caller gets RESULT_OK only here. On back or a failed submit no result is
                // set, so the caller receives RESULT_CANCELED.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }
}
