/*
 * Passes the token-illegal broadcast to the listener supplied at construction; the response is
 * entirely up to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that the server rejected the token.
 */
public class TokenIllegalReceiver extends BroadcastReceiver {

    public TokenIllegalReceiver(OnTokenIllegalListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener leaves the broadcast unhandled.
        if (listener != null) {
            String action = intent.getAction();
            // Other actions are ignored, so only the token-illegal action reaches onTokenIllegal.
            if (CustomIntent.ACTION_TOKEN_ILLEGAL.equals(action)) {
                listener.onTokenIllegal();
            }
        }
    }

    public interface OnTokenIllegalListener {
        void onTokenIllegal();
    }

    private OnTokenIllegalListener listener;
}
