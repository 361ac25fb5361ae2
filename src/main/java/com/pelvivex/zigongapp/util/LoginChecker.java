/*
 * Treats a non-empty stored token as logged in, and in that case check returns true at once.
 * Otherwise check shows a dialog and returns false before the user answers. The caller should stop
 * at false rather than wait for the choice.
 */
package com.pelvivex.zigongapp.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pelvivex.zigongapp.LoginActivity;

/**
 * 验证本地是否有登录状态，
 * 如果未登陆显示弹窗，询问是否跳转至登陆界面
 */

public class LoginChecker {

    /**
     * This extra pair marks the login Intent as one launched from this dialog.
     */
    public static final String KEY_CHECKER = "key_checker";
    public static final String VALUE_CHECKER = "value_checker";

    private Context context;
    private SharePreferenceUtil preferenceUtil;

    public LoginChecker(Context context){
        this.context = context;
        preferenceUtil = new SharePreferenceUtil(this.context);
    }

    public boolean check(){
        if (!TextUtils.isEmpty(preferenceUtil.getToken())) {
            return true;
        } else {
            // The dialog needs an activity context to show, so the context passed in should be an
            // activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("该功能只有登录后才能访问，是否去登录？");
            builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.setPositiveButton("登录", (dialogInterface, i) -> {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(KEY_CHECKER,VALUE_CHECKER);
                context.startActivity(intent);
            });

            builder.show();
            return false;
        }
    }
}
