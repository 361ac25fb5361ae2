/*
 * Passes a teacher record from a local broadcast to the listener given at construction. onReceive
 * acts only when that listener is set and the action equals the teacher-refresh string. It then
 * hands on the parcel stored under the teacher key, even when that parcel is absent and so null.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.course.PartyProfessionalInformation;

public class TeacherDetailRefreshReceiver extends BroadcastReceiver {

    public interface OnTeacherRefreshedListener{
        void onTeacherRefreshed(PartyProfessionalInformation teacher);
    }

    private OnTeacherRefreshedListener listener;

    public TeacherDetailRefreshReceiver(OnTeacherRefreshedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null){
            if ("intent.local.TEACHER_REFRESHED".equals(intent.getAction())) {
                PartyProfessionalInformation pp = intent.getParcelableExtra("key_teacher_refresh");
                listener.onTeacherRefreshed(pp);
            }
        }
    }
}
