/*
 * Sets up what each activity shares: in onCreate it inflates the layout named by setContentViewId,
 * binds views, loads preferences, adds itself to the application's stack and creates the user
 * ObjectBox service. It then creates receivers, registers them, loads the user and calls initView,
 * in that order, so initView can already read user. Local broadcasts for login and user-info
 * changes reload the user, and onResume retries while user is still null. It also keeps one
 * progress dialog, a result disposer that toasts failures, and admin checks against the loaded
 * user's fields.
 */
package com.pelvivex.zigongapp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.SplashActivity;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.PartyUser_;
import com.pelvivex.zigongapp.receiver.LoginBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.UserInfoChangedReceiver;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.LoginChecker;
import com.pelvivex.zigongapp.util.ObjectBoxService;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public abstract class BaseActivity extends AppCompatActivity implements LoginBroadcastReceiver.LoginBroadcastCallback, UserInfoChangedReceiver.UserInfoChangedCallback {
    protected ProgressDialog pd;
    protected Resources mRes;
    public Context mCtx;

    protected LoginChecker loginChecker;
    public LocalBroadcastManager localBroadcastManager;

    protected LoginBroadcastReceiver loginReceiver;
    protected UserInfoChangedReceiver changedReceiver;

    protected BoxStore boxStore;

    protected SharePreferenceUtil preferences;
    protected MyApplication application = null;

    protected ObjectBoxService<PartyUser> userService;
    public PartyUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or there would be no views to bind.
        setContentView(setContentViewId());
        ButterKnife.bind(this);
        preferences = new SharePreferenceUtil(this);
        mRes = getResources();
        mCtx = this;
        application = (MyApplication) getApplication();
        // Matched by removeStack in onDestroy.
        application.addStack(this);

        loginChecker = new LoginChecker(this);
        boxStore = application.getBoxStore();
        userService = new ObjectBoxService<>(boxStore, PartyUser.class);

        localBroadcastManager = LocalBroadcastManager.getInstance(mCtx);

        //除开欢迎窗口以外，如果无网络则提示
        if (!(this instanceof SplashActivity)) {
            // Only warns by toast; creation carries on without a network.
            if (!ActivityUtil.isNetworkConnected(this)) {
                ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
            }
        }

        // Receivers must exist before they are registered, and the user is loaded before initView
        // so subclasses can use it there.
        initReceiver();
        registerBroadcast();
        initUser();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user who was not stored at creation, for example one not yet logged in, is looked up
        // again on every resume until found.
        if (user == null) {
            initUser();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing first keeps the dialog from outliving the window.
        dismiss();
        unRegisterBroadcast();
        super.onDestroy();
        application.removeStack(this);
    }

    /**
     * 初始化广播接收者
     */
    protected void initReceiver() {
        loginReceiver = new LoginBroadcastReceiver(this);
        changedReceiver = new UserInfoChangedReceiver(this);
    }

    /**
     * 注册登录广播接收者
     */
    protected void registerBroadcast() {
        // Only broadcasts sent through LocalBroadcastManager with these exact action strings reach
        // the receivers.
        IntentFilter filter = new IntentFilter("intent.local.action.USER_LOGIN");
        localBroadcastManager.registerReceiver(loginReceiver, filter);

        filter = new IntentFilter("intent.local.action.USER_INFO");
        localBroadcastManager.registerReceiver(changedReceiver, filter);
    }

    /**
     * 取消登录广播
     */
    protected void unRegisterBroadcast() {
        localBroadcastManager.unregisterReceiver(loginReceiver);
        localBroadcastManager.unregisterReceiver(changedReceiver);
    }

    /**
     * 当用户的信息发生改变的时候
     */
    @Override
    public void onUserInfoChanged() {
        // Always reloads, unlike onLoginReceived, which reloads only while user is null.
        initUser();
    }

    /**
     * 当接收到登录广播
     */
    @Override
    public void onLoginReceived() {
        if (user == null) {
            initUser();
        }
    }

    public abstract int setContentViewId();

    public abstract void initView();

    /**
     * Non-static inner class, so failure toasts use this activity; exceptions are only printed and
     * onComplete does nothing, leaving onSuccess to the subclass.
     */
    public abstract class ActivityResultDisposer<T> implements ResultDisposer<T> {
        @Override
        public void onException(Exception e) {
            e.printStackTrace();
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.textToast(mCtx, s);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * get box
     *
     * @param cls class type
     * @return Box
     */
    protected <T> Box<T> getBox(Class<T> cls) {
        return application.getBoxStore().boxFor(cls);
    }

    /**
     * 判断当前登录用户是否在这个部门是否是管理员
     *
     * @param deptId 部门id
     * @return true or false
     */
    protected boolean isCurrentAdmin(long deptId) {
        // Compares the id as text with each item of the comma-separated list: with "3,15,27",
        // deptId 15 matches, but " 15" with a space would not. A null user or empty list gives
        // false.
        if (user != null) {
            String strAssociateDeptIds = user.getAssociateDeptIds();
            if (!TextUtils.isEmpty(strAssociateDeptIds)) {
                String[] associateDeptIds = strAssociateDeptIds.split(",");
                for (int i = 0; i < associateDeptIds.length; i++) {
                    if (String.valueOf(deptId).equals(associateDeptIds[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected boolean isCurrentAdmin() {
        if (user != null) {
            // Checks the user's own department against the same list.
            return isCurrentAdmin(user.getDeptId());
        }
        return false;
    }

    /**
     * 判断当前用户是否为管理员
     *
     * @return true or false
     */
    protected boolean isAdmin() {
        if (user != null) {
            // Any positive isAdmin value counts; 0 or negative does not.
            return user.getIsAdmin() > 0;
        }
        return false;
    }

    protected void showProgress() {
        showProgress("正在努力加载...");
    }

    /**
     * Nothing is shown once the activity is finishing or destroyed. A dialog still showing is
     * dismissed first, and pd keeps only the latest.
     */
    protected void showProgress(String message) {
        if (isActivityAlive()) {
            dismiss();
            pd = new ProgressDialog(this);
            pd.setMessage(message);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    public void dismiss() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    protected void initUser() {
        // A stored id of 0 means no user; then user keeps its old value and is not cleared.
        if (preferences.getUserObjectBoxId() != 0) {
            user = userService.getEntity(preferences.getUserObjectBoxId(), PartyUser_.boxId);
        }

        // The token is copied on every call, even when no user id is stored.
        ServiceSingleton.token = preferences.getToken();
    }

    protected boolean isActivityAlive() {
        // True only while the activity is neither finishing nor destroyed.
        return !isFinishing() && !isDestroyed();
    }
}
