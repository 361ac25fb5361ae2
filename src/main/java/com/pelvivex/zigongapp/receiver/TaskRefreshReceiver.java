/*
 * Delivers the BranchTask carried by an ACTION_TASK_REFRESHED broadcast to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.task.BranchTask;

public class TaskRefreshReceiver extends BroadcastReceiver{

    public interface TaskRefreshListener {
        void onTaskRefresh(BranchTask task);
    }

    public TaskRefreshReceiver(TaskRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener disables the receiver.
        if (listener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_TASK_REFRESHED.equals(action)) {
                // Read from key_task_detail; a missing extra gives null, which the listener
                // receives unchanged.
                BranchTask task = intent.getParcelableExtra("key_task_detail");
                listener.onTaskRefresh(task);
            }
        }
    }

    /**
     * Set once in the constructor.
     */
    private TaskRefreshListener listener;

}
