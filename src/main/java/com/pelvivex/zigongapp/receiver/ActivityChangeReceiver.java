/*
 * Turns an ACTION_ACTIVITY_CHANGED broadcast into a call on the callback given at construction,
 * passing the ActivityEntity stored under key_activity_refresh.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.activities.ActivityEntity;

public class ActivityChangeReceiver extends BroadcastReceiver{

    public interface OnActivityChangedCallback{

        /**
         * 当党员活动被改变时回调
         */
        public void onActivityChanged(ActivityEntity activity);
    }

    /**
     * May be null; onReceive then ignores every broadcast.
     */
    private OnActivityChangedCallback callback;

    public ActivityChangeReceiver(OnActivityChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            String action = intent.getAction();
            // Any other action is ignored. getParcelableExtra yields null when the extra is
            // missing, and that null reaches the callback.
            if (CustomIntent.ACTION_ACTIVITY_CHANGED.equals(action)) {
                //获取活动对象
                ActivityEntity activity = intent.getParcelableExtra("key_activity_refresh");
                //回调
                callback.onActivityChanged(activity);
            }
        }
    }

}
