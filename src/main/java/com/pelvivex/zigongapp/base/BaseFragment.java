/*
 * Fragment version of the same shared setup: onCreate takes the host activity as context, builds
 * preferences, LoginChecker and the user ObjectBox service, and registers login and user-info
 * receivers before loading the user. The layout is inflated and bound in onCreateView, where
 * initView runs, so it comes after the user load in onCreate. Unlike the activity base, it neither
 * adds itself to the application stack nor checks the network. It also holds one progress dialog,
 * a failure-toasting disposer and the department admin checks.
 */
package com.pelvivex.zigongapp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.PartyUser_;
import com.pelvivex.zigongapp.receiver.LoginBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.UserInfoChangedReceiver;
import com.pelvivex.zigongapp.util.LoginChecker;
import com.pelvivex.zigongapp.util.ObjectBoxService;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public abstract class BaseFragment extends Fragment implements LoginBroadcastReceiver.LoginBroadcastCallback, UserInfoChangedReceiver.UserInfoChangedCallback {
    protected ProgressDialog pd;
    protected Resources mRes;
    public Activity mCtx;

    protected LoginChecker loginChecker;

    protected LoginBroadcastReceiver loginReceiver;
    protected UserInfoChangedReceiver changedReceiver;

    protected LocalBroadcastManager localBroadcastManager;

    protected ObjectBoxService<PartyUser> userService;
    protected BoxStore boxStore;

    protected SharePreferenceUtil preferences;
    protected MyApplication application = null;

    protected PartyUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRes = getResources();
        // The fragment is attached in onCreate, so this holds the host activity that later serves
        // as context for toasts and dialogs.
        mCtx = getActivity();
        preferences = new SharePreferenceUtil(mCtx);
        application = (MyApplication) mCtx.getApplication();

        loginChecker = new LoginChecker(mCtx);

        boxStore = application.getBoxStore();
        userService = new ObjectBoxService<>(boxStore, PartyUser.class);
        localBroadcastManager = LocalBroadcastManager.getInstance(mCtx);

        initReceiver();
        registerBroadcast();
        initUser();
    }

    /**
     * 加载布局并绑定视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the view.
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 当重新打开时
     */
    @Override
    public void onResume() {
        super.onResume();
        // Retries the user lookup on each resume while no user has been loaded.
        if (user == null) {
            initUser();
        }
    }

    @Override
    public void onDestroy() {
        // Receivers were registered in onCreate, so they are removed in the matching onDestroy
        // rather than in onDestroyView.
        dismiss();
        //取消对广播的注册
        unRegisterBroadcast();
        super.onDestroy();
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
        IntentFilter filter = new IntentFilter("intent.local.action.USER_LOGIN");
        // Uses the same action strings as the activity base, so both react to the same broadcasts.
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
        // Always reloads; onLoginReceived below reloads only while user is null.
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


    public abstract int setContentView();

    public abstract void initView();


    /**
     * Failures toast in the host activity; exceptions and completion are ignored, leaving
     * onSuccess to the subclass.
     */
    public abstract class FragmentResultDisposer<T> implements ResultDisposer<T> {
        @Override
        public void onFailure(String s) {
            ToastUtil.textToast(mCtx, s);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onException(Exception e) {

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
        // Same rule as in the activity: exact text match of the id against the comma-separated
        // list, false for a null user or empty list.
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
            return isCurrentAdmin(user.getDeptId());
        }
        return false;
    }


    protected boolean isFragmentAlive() {
        // Counts as alive while a host activity is attached and the fragment is not detached;
        // showProgress does nothing otherwise.
        return getActivity() != null && !isDetached();
    }

    protected void showProgress() {
        showProgress("加载中...");
    }

    protected void showProgress(String message) {
        if (isFragmentAlive()) {
            dismiss();
            // Any dialog already showing was dismissed on the line before, so pd only tracks the
            // newest one.
            pd = new ProgressDialog(mCtx);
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

    /**
     * Private, so subclasses cannot change how the user is loaded. An id of 0 leaves user as it
     * was, and the token is copied on every call.
     */
    private void initUser() {
        if (preferences.getUserObjectBoxId() != 0) {
            user = userService.getEntity(preferences.getUserObjectBoxId(), PartyUser_.boxId);
        }

        ServiceSingleton.token = preferences.getToken();
    }
}
