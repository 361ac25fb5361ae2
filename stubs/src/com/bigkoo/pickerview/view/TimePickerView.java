package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.x's TimePickerView (not served): show() opens a dialog at the
 * bottom of the screen with a cancel and a confirm button and one NumberPicker per field enabled
 * by setType (year 1900-2100, month, day, hours, minutes, seconds), starting at the current time.
 * Confirm calls onTimeSelect with the picked time (fields not shown keep the current time's
 * values) and closes the dialog; cancel just closes it.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOURS = 3;
    private static final int MINUTES = 4;
    private static final int SECONDS = 5;

    private final TimePickerBuilder.Options mOptions;
    /** The time the wheels start at; fields without a wheel keep these values. */
    private final Calendar mDate = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private Dialog mDialog;

    public TimePickerView(TimePickerBuilder.Options options) {
        mOptions = options;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private Dialog createDialog() {
        Context context = mOptions.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mOptions.cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        Button cancel = createBarButton(context, mOptions.textContentCancel, mOptions.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = createBarButton(context, mOptions.textContentConfirm, mOptions.textColorConfirm);
        submit.setOnClickListener(v -> {
            if (mOptions.timeSelectListener != null) {
                // This stub always passes null as the view, unlike Android-PickerView, which
                // passes the view that was given to show(View).
                mOptions.timeSelectListener.onTimeSelect(getPickedTime().getTime(), null);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH) + 1, mDate.get(Calendar.DAY_OF_MONTH),
                mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), mDate.get(Calendar.SECOND)};
        for (int field = YEAR; field <= SECONDS; field++) {
            if (!isShown(field)) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mPickers[field] = picker;
            setRange(field, min[field], max[field]);
            picker.setValue(Math.max(min[field], Math.min(max[field], value[field])));
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            String label = label(field);
            if (mOptions.isCenterLabel && label != null && !label.isEmpty()) {
                TextView unit = new TextView(context);
                unit.setText(label);
                unit.setTextColor(Color.DKGRAY);
                unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                wheels.addView(unit);
            }
        }
        // The number of days follows the picked year and month.
        NumberPicker.OnValueChangeListener monthChange = (picker, oldVal, newVal) -> updateDays();
        if (mPickers[YEAR] != null) {
            mPickers[YEAR].setOnValueChangedListener(monthChange);
        }
        if (mPickers[MONTH] != null) {
            mPickers[MONTH].setOnValueChangedListener(monthChange);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        return dialog;
    }

    private Button createBarButton(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private boolean isShown(int field) {
        return mOptions.type != null && field < mOptions.type.length && mOptions.type[field];
    }

    private String label(int field) {
        return mOptions.labels == null ? null : mOptions.labels[field];
    }

    /**
     * Sets a wheel's range. Without a centre label each value carries its unit, e.g. "2024年".
     */
    private void setRange(int field, int min, int max) {
        NumberPicker picker = mPickers[field];
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        String label = label(field);
        if (!mOptions.isCenterLabel && label != null) {
            String[] shown = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                shown[i - min] = (field == YEAR ? String.valueOf(i) : String.format("%02d", i)) + label;
            }
            picker.setDisplayedValues(shown);
        }
        picker.setWrapSelectorWheel(mOptions.cyclic);
    }

    private void updateDays() {
        NumberPicker dayPicker = mPickers[DAY];
        if (dayPicker == null) {
            return;
        }
        int day = dayPicker.getValue();
        int maxDay = monthCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getMaxValue() != maxDay) {
            setRange(DAY, 1, maxDay);
            dayPicker.setValue(Math.min(day, maxDay));
        }
    }

    /** The first day of the picked (or current) year and month. */
    private Calendar monthCalendar() {
        Calendar month = (Calendar) mDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (mPickers[YEAR] != null) {
            month.set(Calendar.YEAR, mPickers[YEAR].getValue());
        }
        if (mPickers[MONTH] != null) {
            month.set(Calendar.MONTH, mPickers[MONTH].getValue() - 1);
        }
        return month;
    }

    private Calendar getPickedTime() {
        Calendar picked = monthCalendar();
        int day = mPickers[DAY] != null ? mPickers[DAY].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickers[HOURS] != null) {
            picked.set(Calendar.HOUR_OF_DAY, mPickers[HOURS].getValue());
        }
        if (mPickers[MINUTES] != null) {
            picked.set(Calendar.MINUTE, mPickers[MINUTES].getValue());
        }
        if (mPickers[SECONDS] != null) {
            picked.set(Calendar.SECOND, mPickers[SECONDS].getValue());
        }
        return picked;
    }
}
