/*
 * Reports the collect state of an intent.local.action.COLLECT broadcast to the callback as an int.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CollectBroadcastReceiver extends BroadcastReceiver {

    public interface CollectBroadcastCallback {
        void onCollectReceived(int isCollect);
    }

    private CollectBroadcastCallback callback;

    public CollectBroadcastReceiver(CollectBroadcastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            String action = intent.getAction();
            // This action is a literal with no matching CustomIntent constant, so senders must
            // spell it exactly.
            if ("intent.local.action.COLLECT".equals(action)) {
                // A missing extra gives 0.
                int isCollect = intent.getIntExtra("key_is_collect", 0);

                callback.onCollectReceived(isCollect);
            }
        }
    }
}
