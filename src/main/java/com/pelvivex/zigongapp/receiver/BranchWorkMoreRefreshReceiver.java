/*
 * Turns the sticky-list-changed broadcast into a call on the listener handed to the constructor,
 * without passing on any data from the intent.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that the sticky branch-work list changed.
 */
public class BranchWorkMoreRefreshReceiver extends BroadcastReceiver {

    public BranchWorkMoreRefreshReceiver(BranchWorkMoreChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the listener is null are dropped.
        if (listener != null) {
            String action = intent.getAction();
            // Actions other than the more-changed one are ignored, so the callback fires once per
            // matching broadcast.
            if (CustomIntent.ACTION_BRANCH_MORE_CHANGED.equals(action)) {
                listener.onBranchWorkMoreChanged();
            }
        }
    }

    public interface BranchWorkMoreChangedListener {
        void onBranchWorkMoreChanged();
    }

    private BranchWorkMoreChangedListener listener;
}
