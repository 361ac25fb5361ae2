/*
 * Lets the user reply to one suggestion-box entry whose id arrives as an intent extra. The reply
 * text is filtered and checked before a confirmation dialog appears. Only after the user confirms
 * does MailModel send the reply content and suggestion id. A progress indicator covers the
 * request, and success closes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.model.MailModel;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;

public class MailReplyActivity extends BaseActivity {

    public static final String KEY_MAIL_ID = "key_mail_id";

    Toolbar mToolbar;
    EditText mTextReply;

    private MailModel mailModel;

    //回复信箱id
    private long id = 0;

    @Override
    public void initView() {
        mailModel = new MailModel();
        // Zero doubles as the "no id supplied" marker, which commitReply rejects before sending
        // anything.
        id = getIntent().getLongExtra(KEY_MAIL_ID, 0);
        initToolBar();
    }

    public void commitReply(View v) {
        // Filtering happens before the empty and length checks, so both rules apply to the text
        // that is actually sent.
        String content = MyStringUtil.filterCharToNormal(mTextReply.getText().toString());
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入回复内容");
            return;
        }
        if (content.length() > 500) {
            ToastUtil.textToast(this, "字数过多");
            return;
        }
        // Runs after the text checks, so a missing id is reported only once the reply itself is
        // valid.
        if (id == 0) {
            ToastUtil.textToast(this, "未能获取意见箱数据，退出重试。");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要回复吗？");
        builder.setNegativeButton("取消", null);
        // The request starts only when the positive button is pressed; the negative button passes
        // no listener and just closes the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            showProgress("回复中...");
            HashMap<String, String> params = new HashMap<>();
            params.put("replyContent", content);
            params.put("suggestionId", String.valueOf(id));
            // On success the screen finishes. onComplete also hides the progress indicator, so it
            // is dismissed when the call completes.
            mailModel.replyMail(params, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    ToastUtil.textToast(MailReplyActivity.this, "回复成功");
                    dismiss();
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        });
        // The dialog is shown only while isActivityAlive reports true.
        if (isActivityAlive()) {
            builder.show();
        }
    }

    /**
     * The home-up arrow and the navigation click both finish the activity, so going back never
     * sends a reply.
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> {finish();});
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mail_reply;
    }

}
