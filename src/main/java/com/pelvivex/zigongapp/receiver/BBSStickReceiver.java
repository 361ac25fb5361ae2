/*
 * Forwards the stick broadcast to the listener fixed at construction; the intent's extras are
 * never read, so the listener learns only that the event happened.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that a forum topic was stuck or unstuck.
 */
public class BBSStickReceiver extends BroadcastReceiver {

    public BBSStickReceiver(OnStickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener the broadcast is ignored.
        if (listener != null) {
            String action = intent.getAction();
            // Any action other than this one is skipped.
            if (CustomIntent.ACTION_BBS_STICK_RECEIVED.equals(action)) {
                listener.onStickReceived();
            }
        }
    }

    public interface OnStickListener {
        void onStickReceived();
    }

    private OnStickListener listener;
}
