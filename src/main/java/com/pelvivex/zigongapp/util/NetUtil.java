/*
 * Answers from the active network only: with no connectivity service, no active network, or a
 * network that is not connected, the answer is false.
 */
package com.pelvivex.zigongapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type checks.
 */
public class NetUtil {

    /**
     * Whether the active connection is a mobile (cellular) one.
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Wi-Fi or any other non-cellular type gives false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
