package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.CommentPushData;
import com.pelvivex.zigongapp.entity.CommentItemSimple;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push service's custom messages. A message whose text is a CommentPushData carries
 * a comment on one of the member's moments: it is stored for the circle's message list and
 * announced with ACTION_NEW_COMMENT_RECEIVED. Any other message is an announcement, announced with
 * ACTION_ANNOUNCEMENT_RECEIVED so that the unread counts are fetched again.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    private final Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        CommentItem comment = null;
        try {
            CommentPushData data = gson.fromJson(message, CommentPushData.class);
            if (data != null && !TextUtils.isEmpty(data.getBranchMomentComment())) {
                comment = gson.fromJson(data.getBranchMomentComment(), CommentItem.class);
            }
        } catch (RuntimeException e) {
            // not JSON: an announcement's plain text
        }
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        if (comment == null) {
            broadcasts.sendBroadcast(new Intent(CustomIntent.ACTION_ANNOUNCEMENT_RECEIVED));
            return;
        }
        CommentItemSimple simple = new CommentItemSimple();
        simple.setCreateBy(comment.getCreateBy());
        simple.setCreateDate(comment.getCreateDate());
        simple.setMomentId(comment.getMomentId());
        simple.setPartyId(comment.getPartyId());
        simple.setContent(comment.getContent());
        simple.setPartyMember(gson.toJson(comment.getPartyMember()));
        ((MyApplication) context.getApplicationContext()).getBoxStore().boxFor(CommentItemSimple.class).put(simple);
        broadcasts.sendBroadcast(new Intent(CustomIntent.ACTION_NEW_COMMENT_RECEIVED));
    }
}
