package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView 4.x's OnTimeSelectListener (not served): told the picked time
 * when the confirm button is pressed. v is the view given to show(View), or null.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
