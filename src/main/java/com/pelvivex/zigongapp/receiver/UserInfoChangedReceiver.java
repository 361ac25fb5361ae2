/*
 * Forwards the user-info broadcast to the callback from the constructor; the new info is not read
 * from the intent, so the callback receives no data.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that the stored user info has changed.
 */
public class UserInfoChangedReceiver extends BroadcastReceiver {

    public UserInfoChangedReceiver(UserInfoChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No callback, no action.
        if (callback != null) {
            String action = intent.getAction();
            // Any other action is ignored.
            if (CustomIntent.ACTION_USER_INFO.equals(action)) {
                callback.onUserInfoChanged();
            }
        }
    }

    public interface UserInfoChangedCallback {
        void onUserInfoChanged();
    }

    private UserInfoChangedCallback callback;
}
