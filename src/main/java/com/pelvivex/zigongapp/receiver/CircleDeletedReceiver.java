/*
 * Signals the listener when an ACTION_CIRCLE_DELETED broadcast arrives, passing only the isMore
 * flag.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CircleDeletedReceiver extends BroadcastReceiver {

    public interface CircleDeletedListener {
        void circleDeleted(boolean isMore);
    }

    public CircleDeletedReceiver(CircleDeletedListener deletedListener) {
        this.deletedListener = deletedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No listener, no work.
        if (deletedListener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_CIRCLE_DELETED.equals(action)) {
                // Uses the key_circle_changed_is_more key shared with CircleChangedReceiver; a
                // missing extra gives false. The deleted item itself is not read here.
                boolean isMore = intent.getBooleanExtra("key_circle_changed_is_more", false);
                deletedListener.circleDeleted(isMore);
            }
        }
    }

    private CircleDeletedListener deletedListener;
}
