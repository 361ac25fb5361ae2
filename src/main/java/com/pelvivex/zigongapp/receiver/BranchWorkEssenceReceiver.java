/*
 * Relays the branch-work essence broadcast to the listener passed in; the listener field is set
 * only by the constructor, and no intent data is passed on.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that a branch-work article's essence or sticky flag changed.
 */
public class BranchWorkEssenceReceiver extends BroadcastReceiver {

    public BranchWorkEssenceReceiver(OnEssenceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener turns the receiver into a no-op.
        if (listener != null) {
            String action = intent.getAction();
            // Only this action calls back.
            if (CustomIntent.ACTION_BRANCH_WORK_RECEIVED.equals(action)) {
                listener.onEssenceChanged();
            }
        }
    }

    public interface OnEssenceChangedListener {
        void onEssenceChanged();
    }

    private OnEssenceChangedListener listener;
}
