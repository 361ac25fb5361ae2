package com.pelvivex.zigongapp;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.ModifyPasswordActivity;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.LoginEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.model.LoginModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.LoginChecker;
import com.pelvivex.zigongapp.util.ToastUtil;

/**
 * Logs a party member in. The session (token and user) is stored where the other screens read
 * it, and a login broadcast tells the open screens. A member who has never changed the password
 * must change it first and is not logged in until then.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_username)
    EditText mUsername;

    @BindView(R.id.login_password)
    EditText mPassword;

    @BindView(R.id.login_btn)
    Button mBtnLogin;

    private LoginModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        model = new LoginModel();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.login_btn)
    public void login() {
        if (!ActivityUtil.isNetworkConnected(this)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
            return;
        }
        String username = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.textToast(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.textToast(this, "请输入密码");
            return;
        }

        showProgress("登录中...");
        model.login(username, password, new ActivityResultDisposer<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity result) {
                PartyUser partyUser = result.getPartyUser();
                // The password was never changed in the app: the token only serves that change.
                if (partyUser.getAppModifyLoginDate() == 0) {
                    Intent intent = new Intent(LoginActivity.this, ModifyPasswordActivity.class);
                    intent.putExtra(ModifyPasswordActivity.KEY_FIRST_MODIFY, result.getToken());
                    startActivity(intent);
                    return;
                }
                saveSession(result.getToken(), partyUser);
                // Opened by the login check: back to the screen that asked.
                if (LoginChecker.VALUE_CHECKER.equals(getIntent().getStringExtra(LoginChecker.KEY_CHECKER))) {
                    finish();
                } else {
                    ActivityUtil.launchActivity(LoginActivity.this, MainActivity.class);
                    finish();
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
     * Keeps one stored user, puts the token where requests and screens read it, turns push on
     * for this member and tells the open screens.
     */
    private void saveSession(String token, PartyUser partyUser) {
        userService.removeAll();
        long boxId = userService.putEntity(partyUser);
        preferences.putLong("key_user_object_box_id", boxId);
        preferences.putString("key_token", token);
        ServiceSingleton.token = token;
        user = partyUser;

        JPushInterface.resumePush(this);
        JPushInterface.setAlias(this, 222, String.valueOf(partyUser.getId()));

        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.USER_LOGIN"));
    }
}
