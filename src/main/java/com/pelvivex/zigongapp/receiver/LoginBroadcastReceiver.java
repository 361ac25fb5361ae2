/*
 * Passes the login broadcast on to the callback supplied to the constructor; the intent's extras
 * are not read.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that a user has logged in.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {

    public LoginBroadcastReceiver(LoginBroadcastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback makes onReceive do nothing.
        if (callback != null) {
            String action = intent.getAction();
            // Other actions that reach this receiver are ignored, so only a login broadcast calls
            // back.
            if (CustomIntent.ACTION_LOGIN.equals(action)) {
                callback.onLoginReceived();
            }
        }
    }

    public interface LoginBroadcastCallback {
        void onLoginReceived();
    }

    private LoginBroadcastCallback callback;
}
