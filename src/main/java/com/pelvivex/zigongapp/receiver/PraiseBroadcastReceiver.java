/*
 * Forwards the praise broadcast to the constructor's callback, using only the intent's action.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that an article was praised. The action has no CustomIntent constant.
 */
public class PraiseBroadcastReceiver extends BroadcastReceiver {

    public PraiseBroadcastReceiver(PraiseBroadcastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback makes the receiver a no-op.
        if (callback != null) {
            String action = intent.getAction();
            // Calling equals on the literal makes a null action fail the test rather than throw;
            // senders must use this exact string.
            if ("intent.local.action.PRAISE".equals(action)) {
                callback.onPraiseReceived();
            }
        }
    }

    public interface PraiseBroadcastCallback {
        void onPraiseReceived();
    }

    private PraiseBroadcastCallback callback;
}
