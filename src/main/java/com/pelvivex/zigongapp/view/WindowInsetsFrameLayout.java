/*
 * A frame layout that passes the same insets object to each child in turn. It also asks for insets
 * to be applied again whenever a child is added, so new children receive them. Both steps run only
 * on Lollipop and later.
 */
package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 将WindowInsets分发给每一个子View
 */

public class WindowInsetsFrameLayout extends FrameLayout {


    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Starts a fresh insets pass so that a child added after layout also receives
                    // the current insets.
                    requestApplyInsets();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int count = getChildCount();
            for (int index = 0; index < count; index++) {
                // Each child gets the original insets rather than whatever an earlier child
                // returned.
                getChildAt(index).dispatchApplyWindowInsets(insets);
            }
        }
        // Returns the insets as they arrived, whatever the children did with them.
        return insets;
    }
}
