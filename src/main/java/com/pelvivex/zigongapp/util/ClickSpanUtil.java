/*
 * Wraps a whole name in a span coloured with the praise_item colour, so the name can be shown as a
 * link inside longer text.
 */
package com.pelvivex.zigongapp.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.circle.spannable.SpannableClickable;

public class ClickSpanUtil {

    public SpannableString setClickableSpan(String name) {
        SpannableString spanName = new SpannableString(name);
        // The colour is read from the application's resources, so MyApplication must exist first.
        // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge does not take the span.
        spanName.setSpan(new SpannableClickable(MyApplication.getApplication().getResources().getColor(R.color.praise_item)) {
            @Override
            public void onClick(View view) {

            }
        },0, spanName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanName;
    }
}
