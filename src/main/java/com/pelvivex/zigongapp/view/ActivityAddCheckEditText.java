package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of the add-activity / add-meeting forms. The enclosing ActivityAddCheckLayout row
 * shows the checked state; the screens check the row when this field is touched.
 */
public class ActivityAddCheckEditText extends AppCompatEditText {

    public ActivityAddCheckEditText(Context context) {
        super(context);
    }

    public ActivityAddCheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityAddCheckEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
