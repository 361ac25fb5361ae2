/*
 * Forwards the message-read broadcast to the callback set at construction and reads nothing else
 * from the intent.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that the user has read the message list.
 */
public class MessageReadReceiver extends BroadcastReceiver {

    public MessageReadReceiver(MessageReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback leaves the broadcast unhandled.
        if (callback != null) {
            String action = intent.getAction();
            // Any other action is ignored, so one matching broadcast gives one call.
            if (CustomIntent.ACTION_MESSAGE_READ.equals(action)) {
                callback.onMessageRead();
            }
        }
    }

    public interface MessageReadCallback {
        void onMessageRead();
    }

    private MessageReadCallback callback;
}
