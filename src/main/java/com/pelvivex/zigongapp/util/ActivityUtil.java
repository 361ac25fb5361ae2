package com.pelvivex.zigongapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared helpers for screens: network check, plain activity launches and the date formats used
 * across the app.
 */
public class ActivityUtil {

    /**
     * Date only, e.g. 2018-05-01.
     */
    public static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Full time, e.g. 2018-05-01 08:30:00.
     */
    public static final SimpleDateFormat FORMAT_DATE_TIME_SECONDS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Date and time to the minute, e.g. 2018-05-01 08:30 (":00" is appended when sent).
     */
    public static final SimpleDateFormat FORMAT_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Year and month, e.g. 2018-05.
     */
    public static final SimpleDateFormat FORMAT_YEAR_MONTH = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Chinese date, e.g. 2018年05月01日.
     */
    public static final SimpleDateFormat FORMAT_CN_DATE = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    /**
     * Full time, e.g. 2018-05-01 08:30:00.
     */
    public static final SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Year only, e.g. 2018 (read back with Integer.parseInt).
     */
    public static final SimpleDateFormat FORMAT_YEAR = new SimpleDateFormat("yyyy", Locale.CHINA);
    /**
     * Chinese year and month, e.g. 2018年05月.
     */
    public static final SimpleDateFormat FORMAT_CN_YEAR_MONTH = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * Whether any network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts cls with an empty intent. A context that is not an activity starts it in a new task.
     */
    public static void launchActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts cls from a fragment with an empty intent.
     */
    public static void launchActivity(Fragment fragment, Class<?> cls) {
        fragment.startActivity(new Intent(fragment.getContext(), cls));
    }
}
