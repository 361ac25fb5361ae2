/*
 * Layout row that stores a pending checked flag and draws an underline for the last state that
 * update() applied. setChecked only stores the flag; update() copies it into the shown state, sets
 * the view's selected state and redraws; dispatchDraw then paints the line over the children from
 * that shown state. Whoever holds the row as a Checkable must call update() after setChecked, or
 * the change never appears.
 */
package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.Checkable;
import com.pelvivex.zigongapp.base.LinearCheckManager;

/**
 * A row of the add-activity / add-meeting forms. Its LinearCheckManager checks one row at a time;
 * update() shows the state: a colorPrimary line under the checked row, a thin grey line under the
 * others.
 */
public class ActivityAddCheckLayout extends LinearLayout implements Checkable {

    /**
     * Opaque light grey for unchecked rows.
     */
    private static final int LINE_COLOR_NORMAL = 0xFFE0E0E0;

    private boolean checked = false;
    /**
     * The state last drawn; it differs from checked until update() runs.
     */
    private boolean shownChecked = false;
    private final Paint linePaint = new Paint();
    private float density;

    public ActivityAddCheckLayout(Context context) {
        this(context, null);
    }

    public ActivityAddCheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityAddCheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    /**
     * Registers this row with manager.
     */
    public void setCheckManager(LinearCheckManager manager) {
        manager.register(this);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void update() {
        // When nothing has changed, the selected-state change and the redraw are skipped.
        if (shownChecked != checked) {
            shownChecked = checked;
            setSelected(checked);
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float height;
        if (shownChecked) {
            linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // The checked line is two dp thick, for example 2 * 3.0 = 6 px at density 3; the
            // unchecked line is one dp.
            height = 2 * density;
        } else {
            linePaint.setColor(LINE_COLOR_NORMAL);
            height = density;
        }
        // It is drawn after the children so the line sits on top, flush with the bottom edge.
        canvas.drawRect(0, getHeight() - height, getWidth(), getHeight(), linePaint);
    }
}
