/*
 * Shows the splash screen, and on every resume waits 500 ms off the main thread before handing
 * control to AnimHandler. AnimHandler runs the permission check in
 * SplashActivityPermissionsDispatcher. That dispatcher calls back into showStorage,
 * showRationaleForStorage, showDeniedForStorage or showNeverAskForStorage. Only showStorage leads
 * on, through start, which opens MainActivity and finishes this screen. initView stops push
 * delivery when no token is stored.
 */
package com.pelvivex.zigongapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public class SplashActivity extends BaseActivity {
    ImageView mSplash;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there.
     */
    private final AnimHandler animHandler = new AnimHandler(this);
    private AlertDialog settingDialog;

    @Override
    public int setContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        if (!JPushInterface.isPushStopped(this)) {
            LogWrapper.d("=============JPush is started");
        }
        String token = preferences.getToken();
        // With no stored token the push alias is reset and push is stopped.
        if (TextUtils.isEmpty(token)) {
            JPushInterface.setAlias(this, 222, ""); //清除别名
            JPushInterface.stopPush(this);
            LogWrapper.d("=============JPush is stop" + JPushInterface.isPushStopped(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings screen repeats the delayed
        // permission check.
        startMain();
    }

    private void startMain() {
        new Thread(() -> {
            try {
                // The wait happens on a worker thread so the splash stays drawn; if sleeping is
                // interrupted, no message is sent.
                Thread.sleep(500);
                animHandler.sendMessage(Message.obtain());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    void showStorage() {
        //到这里就表示允许了权限
        start();
    }

    /**
     * proceed asks the system for the permissions again and cancel reports a denial; touching
     * outside is disabled so the user must choose one.
     */
    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要一些基本权限来保证自贡党建正常运行")
                .setPositiveButton("允许", (DialogInterface dialog, int which) ->
                        request.proceed())
                .setNegativeButton("拒绝", (DialogInterface dialog, int which) ->
                        request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    void showDeniedForStorage() { //拒绝权限
        ToastUtil.textToast(this, "您拒绝了权限申请");
    }

    //不再提醒后的设置
    void showNeverAskForStorage() {
        // Prevents stacking a second settings dialog when the check repeats while one is still
        // open.
        if (settingDialog != null && settingDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("我们需要一些基本权限来保证自贡党建正常运行");
        builder.setPositiveButton("去设置", (DialogInterface dialog, int which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); //设置的动作 ：获取详情设置
            // Points the settings screen at this app's own details page, where permissions can be
            // changed; coming back triggers onResume and the check again.
            Uri uri = Uri.fromParts("package", getPackageName(), null); //设置数据
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss(); //销毁 AlertDialog
        });
        settingDialog = builder.show();
        settingDialog.setCanceledOnTouchOutside(false);
    }

    @Override //权限动态获取结果回调
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to the dispatcher, which decides between continuing, the settings
        // dialog or the denial toast.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void start() {
        preferences.getString("key_token");
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Static, and holds the activity weakly, so a pending message does not keep the activity
     * alive. Nothing runs once the activity is finishing or destroyed, so a resume after it has
     * already moved on does not open MainActivity twice.
     */
    private static final class AnimHandler extends Handler {
        final WeakReference<SplashActivity> reference;

        AnimHandler(SplashActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = reference.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            SplashActivityPermissionsDispatcher.showStorageWithPermissionCheck(activity);
        }


    }
}
