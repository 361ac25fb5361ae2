/*
 * Passes one app-defined broadcast on to the listener given at construction; it keeps no other
 * state and hands nothing from the intent to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that a forum topic's essence flag changed.
 */
public class BBSEssenceReceiver extends BroadcastReceiver {

    public BBSEssenceReceiver(OnBBSEssenceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes every broadcast a no-op.
        if (listener != null) {
            String action = intent.getAction();
            // Any other action is dropped, so a wider intent filter does no harm.
            if (CustomIntent.ACTION_BBS_TOPIC_ESSENCE.equals(action)) {
                listener.onBBSEssenceChanged();
            }
        }
    }

    public interface OnBBSEssenceChangedListener {
        void onBBSEssenceChanged();
    }

    private OnBBSEssenceChangedListener listener;
}
