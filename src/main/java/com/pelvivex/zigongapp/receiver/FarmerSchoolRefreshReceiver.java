/*
 * Delivers the PartySchool carried by an ACTION_SCHOOL_REFRESHED broadcast to the listener set in
 * the constructor.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.course.PartySchool;

public class FarmerSchoolRefreshReceiver extends BroadcastReceiver{

    public interface FarmerSchoolRefreshedListener {
        void onFarmerSchoolRefreshed(PartySchool school);
    }

    public FarmerSchoolRefreshReceiver(FarmerSchoolRefreshedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            // Matches ACTION_SCHOOL_REFRESHED only, not ACTION_FARMER_CHANGED. The school from
            // key_school_refresh is passed on even if null.
            if (CustomIntent.ACTION_SCHOOL_REFRESHED.equals(action)) {
                //获取党校对象
                PartySchool school = intent.getParcelableExtra("key_school_refresh");
                //回调
                listener.onFarmerSchoolRefreshed(school);
            }
        }
    }

    /**
     * Fixed at construction; a null value turns every broadcast into a no-op.
     */
    private FarmerSchoolRefreshedListener listener;
}
