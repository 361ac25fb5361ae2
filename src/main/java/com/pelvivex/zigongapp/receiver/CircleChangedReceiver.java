/*
 * Forwards ACTION_CIRCLE_CHANGED broadcasts to the listener with the changed CircleItem and an
 * isMore flag read from the intent.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.circle.bean.CircleItem;

public class CircleChangedReceiver extends BroadcastReceiver {

    public interface CircleChangedReceiverListener {
        void onCircleChanged(CircleItem circle, boolean isMore);
    }

    public CircleChangedReceiver(CircleChangedReceiverListener circleChangedReceiverListener) {
        this.circleChangedReceiverListener = circleChangedReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (circleChangedReceiverListener != null) {
            String action = intent.getAction();
            // Only ACTION_CIRCLE_CHANGED matches; ACTION_CIRCLE_CHANGED_IN_MORE is a different
            // string and is ignored.
            if (CustomIntent.ACTION_CIRCLE_CHANGED.equals(action)) {
                //获取改变的新鲜事
                CircleItem circle = intent.getParcelableExtra("key_circle_changed");
                // Defaults to false when absent; the same key is read by CircleDeletedReceiver and
                // CommentDeletedReceiver. The circle read above may be null if its extra is
                // missing.
                boolean isMore = intent.getBooleanExtra("key_circle_changed_is_more", false);
                //回调接口
                circleChangedReceiverListener.onCircleChanged(circle, isMore);
            }
        }
    }

    private CircleChangedReceiverListener circleChangedReceiverListener;

}
