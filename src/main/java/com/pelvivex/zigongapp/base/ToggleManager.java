/*
 * A horizontal LinearLayout that keeps at most one ToggleCheckBox child checked and stores that
 * child's id in mCheckId, with -1 meaning none. The constructor reads an initial id from the
 * layout attributes. onFinishInflate checks that child once children exist. change then resets the
 * previously checked child and checks the new one. Every id used must belong to a ToggleCheckBox
 * inside this layout.
 */
package com.pelvivex.zigongapp.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.ToggleCheckBox;

public class ToggleManager extends LinearLayout {

    private int mCheckId = -1;

    public ToggleManager(Context context) {
        super(context);
    }

    public ToggleManager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ToggleManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable
                .ToggleManager, defStyleAttr,0);
        // Reads attribute index 0 of the ToggleManager styleable; when the attribute is absent, no
        // child starts checked.
        mCheckId = a.hasValue(0) ? a.getResourceId(
                0, -1) : -1;
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Checking has to wait until here because children are not yet attached in the
        // constructor, so findViewById would find nothing.
        if (mCheckId != -1) {
            ToggleCheckBox view = findViewById(mCheckId);
            view.check();
        }
    }

    public void change(int checkId) {
        // Ignores -1 and the already checked id. With mCheckId = A, change(B) resets A and checks
        // B; a second change(B) does nothing.
        if (checkId != -1 && checkId != mCheckId) {
            // nothing to reset when no toggle was checked yet
            if (mCheckId != -1) {
                ToggleCheckBox reset = findViewById(mCheckId);
                reset.reset();
            }
            mCheckId = checkId;
            ToggleCheckBox check = findViewById(mCheckId);
            check.check();
        }
    }
}
