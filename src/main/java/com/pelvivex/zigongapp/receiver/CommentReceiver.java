/*
 * Tells the listener whether an ACTION_NEWS_COMMENT broadcast reports an added comment.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentReceiver extends BroadcastReceiver {

    public CommentReceiver(CommentReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            // Other actions are dropped.
            if (CustomIntent.ACTION_NEWS_COMMENT.equals(action)) {
                // A missing key_is_add_comment reads as false, the same as an explicit non-add.
                boolean isAdd = intent.getBooleanExtra("key_is_add_comment", false);
                listener.onCommentReceived(isAdd);
            }
        }
    }
    /**
     * A null listener makes onReceive do nothing.
     */
    private CommentReceivedListener listener;
    public interface CommentReceivedListener {
        void onCommentReceived(boolean isAdd);
    }

}
