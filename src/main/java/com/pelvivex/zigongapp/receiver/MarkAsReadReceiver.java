/*
 * Maps the announcement broadcast onto the callback's onAsReadReceived, using no data from the
 * intent.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that an announcement was marked as read.
 */
public class MarkAsReadReceiver extends BroadcastReceiver {

    public MarkAsReadReceiver(MarkAsReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a callback every broadcast is ignored.
        if (callback != null) {
            String action = intent.getAction();
            // Only the announcement action reaches onAsReadReceived, and any other action is
            // dropped.
            if (CustomIntent.ACTION_ANNOUNCEMENT.equals(action)) {
                callback.onAsReadReceived();
            }
        }
    }

    public interface MarkAsReadCallback {
        void onAsReadReceived();
    }

    private MarkAsReadCallback callback;
}
