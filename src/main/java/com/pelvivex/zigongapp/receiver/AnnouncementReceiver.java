/*
 * Forwards only the announcement-received action to a callback given at construction; other
 * actions and a null callback are ignored.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that a new announcement has been pushed.
 */
public class AnnouncementReceiver extends BroadcastReceiver {

    public AnnouncementReceiver(AnnouncementReceiverCallback callback) {
        this.callback = callback;
    }

    /**
     * Which actions reach here depends on the filter it is registered with; the action check keeps
     * other broadcasts from firing the callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_ANNOUNCEMENT_RECEIVED.equals(action)) {
                callback.onAnnouncementReceived();
            }
        }
    }

    public interface AnnouncementReceiverCallback {
        void onAnnouncementReceived();
    }

    private AnnouncementReceiverCallback callback;
}
