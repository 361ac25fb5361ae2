/*
 * Relays the drawer-changed broadcast to the listener given at construction; what the drawer then
 * does is left to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that its drawer should change (close).
 */
public class NotifyDrawerChangeReceiver extends BroadcastReceiver {

    public NotifyDrawerChangeReceiver(DrawerShouldChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener means the broadcast is ignored.
        if (listener != null) {
            String action = intent.getAction();
            // Only the drawer-changed action triggers the call.
            if (CustomIntent.ACTION_DRAWER_CHANGED.equals(action)) {
                listener.onDrawerShouldChange();
            }
        }
    }

    public interface DrawerShouldChangeListener {
        void onDrawerShouldChange();
    }

    private DrawerShouldChangeListener listener;
}
