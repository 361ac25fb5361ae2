package com.pelvivex.zigongapp.app;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.liulishuo.filedownloader.FileDownloader;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.MyObjectBox;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;
import skin.support.SkinCompatManager;

/**
 * Sets up the libraries used app-wide and keeps the stack of open activities.
 */
public class MyApplication extends Application {
    private static MyApplication application;

    private BoxStore boxStore;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        boxStore = MyObjectBox.builder().androidContext(this).build();
        JPushInterface.init(this);
        SkinCompatManager.withoutActivity(this).loadSkin();
        Tiny.getInstance().init(this);
        FileDownloader.setup(this);
    }

    public static MyApplication getApplication() {
        return application;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void addStack(Activity activity) {
        activities.add(activity);
    }

    public void removeStack(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Drops the token in use and finishes every open activity; the caller then opens the login
     * screen.
     */
    public void exitToLogin() {
        ServiceSingleton.token = "";
        finishAll();
    }
}
