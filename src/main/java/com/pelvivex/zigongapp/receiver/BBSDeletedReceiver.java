/*
 * Forwards only the topic-deleted action to a listener given at construction; with a null listener
 * every broadcast is ignored.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that a forum topic was deleted.
 */
public class BBSDeletedReceiver extends BroadcastReceiver {

    public BBSDeletedReceiver(OnBBSDeletedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener gets no data from the intent, only the notice that a deletion happened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_BBS_TOPIC_DELETED.equals(action)) {
                listener.onBBSDeleted();
            }
        }
    }

    public interface OnBBSDeletedListener {
        void onBBSDeleted();
    }

    private OnBBSDeletedListener listener;
}
