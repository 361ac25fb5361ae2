/*
 * Relays ACTION_BBS_TOPIC_BLACK_LIST broadcasts to the listener as a bare signal; no extras are
 * read.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BBSBlackListReceiver extends BroadcastReceiver {

    public BBSBlackListReceiver(OnBBSBlackListListener listListener) {
        this.listListener = listListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes the receiver a no-op.
        if (listListener != null) {
            String action = intent.getAction();
            // The action is checked here as well, so registering this receiver for other actions
            // has no effect.
            if (CustomIntent.ACTION_BBS_TOPIC_BLACK_LIST.equals(action)) {
                listListener.onBBSBlackListChanged();
            }
        }
    }

    public interface OnBBSBlackListListener {
        void onBBSBlackListChanged();
    }

    private OnBBSBlackListListener listListener;
}
