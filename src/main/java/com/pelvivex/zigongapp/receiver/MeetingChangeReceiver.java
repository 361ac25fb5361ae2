/*
 * Passes the PartyMeeting carried by an ACTION_MEETING_CHANGED broadcast to the callback supplied
 * at construction.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;

public class MeetingChangeReceiver extends BroadcastReceiver{

    public interface OnMeetingChangedCallback{

        /**
         * 当会议被改变时回调
         */
        public void onMeetingChanged(PartyMeeting meeting);
    }

    private OnMeetingChangedCallback callback;

    /**
     * The fully qualified parameter type is the nested OnMeetingChangedCallback declared above.
     */
    public MeetingChangeReceiver(com.pelvivex.zigongapp.receiver.MeetingChangeReceiver.OnMeetingChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            String action = intent.getAction();
            // Other actions fall through. The meeting read from key_meeting_changed is null when
            // that extra is missing, and it is passed on as is.
            if (CustomIntent.ACTION_MEETING_CHANGED.equals(action)) {
                //获取会议对象
                PartyMeeting meeting = intent.getParcelableExtra("key_meeting_changed");
                //回调
                callback.onMeetingChanged(meeting);
            }
        }
    }

}
