/*
 * Shows short toasts from any context.
 */
package com.pelvivex.zigongapp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short text toasts.
 */
public class ToastUtil {

    public static void textToast(Context context, String text) {
        // Because the application context is used, the toast holds no activity reference.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
