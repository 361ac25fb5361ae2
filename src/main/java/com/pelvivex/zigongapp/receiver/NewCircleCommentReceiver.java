/*
 * Routes two broadcasts to one listener: ACTION_NEW_COMMENT_RECEIVED calls
 * onNewCircleCommentReceived and ACTION_COMMENT_CLEAR calls onCircleCommentCleared.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class NewCircleCommentReceiver extends BroadcastReceiver {

    public interface NewCircleCommentReceivedListener {
        void onNewCircleCommentReceived();
        void onCircleCommentCleared();
    }

    public NewCircleCommentReceiver(NewCircleCommentReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            // Needed before the switch, since switching on a null String throws
            // NullPointerException; isEmpty covers both null and an empty action.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // There is no default branch, so any other action is ignored; the case labels work
            // only because the constants are compile-time strings.
            switch (action) {
                case CustomIntent.ACTION_NEW_COMMENT_RECEIVED:
                    listener.onNewCircleCommentReceived();
                    break;

                case CustomIntent.ACTION_COMMENT_CLEAR:
                    listener.onCircleCommentCleared();
                    break;
            }
        }
    }

    private NewCircleCommentReceivedListener listener;
}
