/*
 * Changes the user's password, either from settings or as a required first-login step. When the
 * Intent carries a token under KEY_FIRST_MODIFY, modify sends that token and also places it in
 * ServiceSingleton.token, clearing it after failure or success. Otherwise the token stored in
 * preferences is used. Input is checked locally before any request is sent. Success either returns
 * RESULT_OK to the caller or, on first login, exits to the login page.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.LoginActivity;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.user_change_pwd_old_pwd)
    TextView mTextOldPwd;
    @BindView(R.id.user_change_pwd_new_pwd)
    TextView mTextNewPwd;
    @BindView(R.id.user_change_pwd_new_pwd_again)
    TextView mTextNewPwdAgain;


    private UserModel model;
    /**
     * Intent extra key that carries the first-login token; its presence switches modify into
     * first-login mode.
     */
    public static final String KEY_FIRST_MODIFY = "key_first_modify";

    /**
     * Null or empty outside first login; each later branch tests it with TextUtils.isEmpty.
     */
    private String token;

    /**
     * Allows only letters, digits and the symbols ~!@#$%^&*?,. with a length of 6 to 20. The
     * lookaheads reject passwords made only of those symbols, only of digits or only of letters.
     * For example, "abc123" passes, while "123456" and "abcdef" fail.
     */
    private static final String pattern = "^(?![~!@#$%^&*?,.]+$)(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9~!@#$%^&*?,.]{6,20}$";

    @Override
    public void initView() {
        model = new UserModel();

        Intent intent = getIntent();
        //首次登录修改密码时会传入Token
        if (null != intent) {
            token = intent.getStringExtra(KEY_FIRST_MODIFY);
            if (!TextUtils.isEmpty(token)) {
                ToastUtil.textToast(this, "首次登录必须修改密码才可使用！");
            }
        }

        initToolBar();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    public void modify(View view) {
        // No request is possible offline, so this is checked before any field.
        if (!ActivityUtil.isNetworkConnected(this)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
            return;
        }
        String pwdOld = mTextOldPwd.getText().toString().trim();
        String pwdNew = mTextNewPwd.getText().toString().trim();
        String pwdNewAgain = mTextNewPwdAgain.getText().toString().trim();

        if (TextUtils.isEmpty(pwdOld)) {
            ToastUtil.textToast(this, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(pwdNew)) {
            ToastUtil.textToast(this, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(pwdNewAgain)) {
            ToastUtil.textToast(this, "请再次确认密码");
            return;
        }
        // The checks run in order and stop at the first failure, so the user sees one message at a
        // time.
        if (!pwdNew.equals(pwdNewAgain)) {
            ToastUtil.textToast(this, "两次输入的密码不一样");
            return;
        }
        // The pattern below also enforces 6 to 20 characters; both checks show the same hint.
        if (pwdNew.length() < 6 || pwdNew.length() > 20) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_hint_password));
            return;
        }
        if (!Pattern.matches(pattern, pwdNew)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_hint_password));
            return;
        }


        showProgress();

        String sToken;
        if (TextUtils.isEmpty(token)) {
            sToken = preferences.getToken();
        } else {
            sToken = token;
            // The first-login token is also put in ServiceSingleton.token, and every callback
            // below except onComplete resets it to empty in first-login mode.
            ServiceSingleton.token = token;
        }

        model.changePassword(sToken, pwdOld, pwdNew, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Only the first-login path set the global token, so only that path clears it
                // here.
                if (!TextUtils.isEmpty(token)) {
                    ServiceSingleton.token = "";
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (!TextUtils.isEmpty(token)) {
                    ServiceSingleton.token = "";
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }

            @Override
            public void onSuccess(EmptyEntity response) {
                // In settings mode the caller gets RESULT_OK. In first-login mode the session is
                // ended through exitToLogin and the login page is started.
                if (TextUtils.isEmpty(token)) {
                    //关闭页面，返回上一页
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ServiceSingleton.token = "";
                    application.exitToLogin();
                    //退出到登录页面
                    ActivityUtil.launchActivity(ModifyPasswordActivity.this, LoginActivity.class);
                }

            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_password;
    }
}
