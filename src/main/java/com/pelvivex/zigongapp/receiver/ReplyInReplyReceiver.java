/*
 * Hands the ForumReply carried by an ACTION_BBS_REPLY_RECEIVED broadcast to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.bbs.ForumReply;

public class ReplyInReplyReceiver extends BroadcastReceiver {

    /**
     * Public so the sender can store the reply under the same key this receiver reads.
     */
    public static final String KEY_REPLY_RECEIVED = "key_reply_received";

    public interface OnReplyInReplyReceivedListener {
        void onReplyReceived(ForumReply reply);
    }

    public ReplyInReplyReceiver(OnReplyInReplyReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_BBS_REPLY_RECEIVED.equals(action)) {
                // Passed on even when null, which happens if the sender set no extra under this
                // key.
                ForumReply reply = intent.getParcelableExtra(KEY_REPLY_RECEIVED);
                listener.onReplyReceived(reply);
            }
        }
    }

    private OnReplyInReplyReceivedListener listener;
}
