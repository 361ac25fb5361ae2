/*
 * Listens for ACTION_CIRCLE_COMMENT_CHANGED and hands the listener the removed comment's id plus
 * the isMore flag.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentDeletedReceiver extends BroadcastReceiver {

    public interface OnCommentDeletedListener {
        public void onCommentDeleted(long commentId, boolean isMore);
    }

    public CommentDeletedReceiver(OnCommentDeletedListener onCommentDeletedListener) {
        this.onCommentDeletedListener = onCommentDeletedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onCommentDeletedListener != null) {
            String action = intent.getAction();
            // The id comes from key_circle_comment_removed and defaults to 0 when absent, so 0 is
            // also what a missing id looks like.
            if (CustomIntent.ACTION_CIRCLE_COMMENT_CHANGED.equals(action)) {
                //获取改变的评论
                long newsId = intent.getLongExtra("key_circle_comment_removed", 0);
                boolean isMore = intent.getBooleanExtra("key_circle_changed_is_more", false);
                //回调接口
                onCommentDeletedListener.onCommentDeleted(newsId, isMore);
            }
        }
    }

    /**
     * Public, so it can be swapped after construction; onReceive reads it on each broadcast and
     * skips when null.
     */
    public OnCommentDeletedListener onCommentDeletedListener;
}
