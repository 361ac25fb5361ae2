/*
 * Forwards the open-branch-info broadcast to the callback passed to the constructor; the receiver
 * opens nothing itself and reads no extras.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback to open the branch information.
 */
public class OpenBranchInfoReceiver extends BroadcastReceiver {

    public OpenBranchInfoReceiver(OpenBranchInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a callback the broadcast is dropped.
        if (callback != null) {
            String action = intent.getAction();
            // Each matching broadcast gives one call, and other actions give none.
            if (CustomIntent.ACTION_OPEN_BRANCH_INFO.equals(action)) {
                callback.onOpenBranchInfo();
            }
        }
    }

    public interface OpenBranchInfoCallback {
        void onOpenBranchInfo();
    }

    private OpenBranchInfoCallback callback;
}
