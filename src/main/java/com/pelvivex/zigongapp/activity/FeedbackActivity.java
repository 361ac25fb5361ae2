/*
 * Checks the text from one box and sends it as a Feedback through FeedbackModel. initView creates
 * the model and then wires the commit button, and onDestroy cancels the model. commit filters the
 * text and rejects empty or over-long input with a toast. It then shows a progress indicator,
 * which the result callback dismisses.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.Feedback;
import com.pelvivex.zigongapp.model.FeedbackModel;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

/**
 * 平台反馈: one text box whose content is sent as a Feedback; the screen closes after a successful
 * save.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.feedback_content)
    EditText mContent;
    @BindView(R.id.feedback_commit)
    Button mBtnCommit;

    private FeedbackModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // The model is created before the button listener is set, because commit uses it and
        // onDestroy cancels it.
        model = new FeedbackModel();
        initToolBar();
        mBtnCommit.setOnClickListener(view -> commit());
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

    private void commit() {
        // Emoji and other unsupported characters are dropped before the checks, as in the mail
        // reply screen.
        String content = MyStringUtil.filterCharToNormal(mContent.getText().toString());
        // The check runs on the filtered text, so input made only of dropped characters counts as
        // empty and is not sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入反馈内容");
            return;
        }
        // The length is counted in Java chars of the filtered text. 500 chars is accepted and 501
        // gets the 字数过多 toast.
        if (content.length() > 500) {
            ToastUtil.textToast(this, "字数过多");
            return;
        }
        Feedback feedback = new Feedback();
        feedback.setContent(content);
        // This progress indicator is dismissed in the callback's onComplete below.
        showProgress("提交中...");
        model.saveFeedBack(feedback, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(FeedbackActivity.this, "反馈成功，感谢您的宝贵意见");
                // On failure the typed text stays for another try.
                finish();
            }

            @Override
            public void onComplete() {
                // The base onComplete handling runs first, then the indicator shown before the
                // request is dismissed.
                super.onComplete();
                dismiss();
            }
        });
    }
}
