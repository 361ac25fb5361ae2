/*
 * Calls the listener given at construction each time the moment-changed-in-more broadcast arrives;
 * nothing else in the intent is used.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that a moment in the pinned (more) list changed.
 */
public class CircleChangedInMoreReceiver extends BroadcastReceiver {

    public CircleChangedInMoreReceiver(OnCircleChangedInMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No listener, no work: the broadcast is silently ignored.
        if (listener != null) {
            String action = intent.getAction();
            // Each matching broadcast gives exactly one callback, and other actions give none.
            if (CustomIntent.ACTION_CIRCLE_CHANGED_IN_MORE.equals(action)) {
                listener.onCircleChangedInMore();
            }
        }
    }

    public interface OnCircleChangedInMoreListener {
        void onCircleChangedInMore();
    }

    private OnCircleChangedInMoreListener listener;
}
