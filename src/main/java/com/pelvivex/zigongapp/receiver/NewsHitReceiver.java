/*
 * Calls onHitReceiver on the callback from the constructor whenever the news-hit broadcast
 * arrives; the intent's data is not passed on.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback that an article's hit count went up.
 */
public class NewsHitReceiver extends BroadcastReceiver {

    public NewsHitReceiver(NewsHitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens when no callback was given.
        if (callback != null) {
            String action = intent.getAction();
            // Other actions are skipped.
            if (CustomIntent.ACTION_NEWS_HIT.equals(action)) {
                callback.onHitReceiver();
            }
        }
    }

    public interface NewsHitCallback {
        void onHitReceiver();
    }

    private NewsHitCallback callback;
}
