/*
 * Passes the backlog count carried by an ACTION_BACKLOG_REFRESHED broadcast to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BacklogRefreshedReceiver extends BroadcastReceiver {

    public BacklogRefreshedReceiver(OnBacklogRefreshedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens when no listener was given.
        if (listener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_BACKLOG_REFRESHED.equals(action)) {
                // A missing extra yields 0, so the listener cannot tell an absent count from an
                // empty backlog.
                int count = intent.getIntExtra("key_backlog_count", 0);
                listener.onBacklogRefreshed(count);
            }
        }
    }

    public interface OnBacklogRefreshedListener {
        void onBacklogRefreshed(int backlogCount);
    }

    private OnBacklogRefreshedListener listener;
}
