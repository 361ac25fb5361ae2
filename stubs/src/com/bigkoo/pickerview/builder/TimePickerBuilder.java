package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for Android-PickerView 4.x's TimePickerBuilder (not served): collects the options the
 * app sets and builds a TimePickerView with them.
 */
public class TimePickerBuilder {

    /** The options, read by TimePickerView. */
    public static class Options {
        public final Context context;
        public final OnTimeSelectListener timeSelectListener;
        /** year, month, day, hours, minutes, seconds: which wheels are shown. */
        public boolean[] type = {true, true, true, true, true, true};
        public String textContentCancel = "取消";
        public String textContentConfirm = "确定";
        public int textColorCancel = Color.BLUE;
        public int textColorConfirm = Color.BLUE;
        public boolean cancelable = true;
        public boolean cyclic;
        /** Units per wheel, in the same order as type; null shows none. */
        public String[] labels;
        /** True shows each unit once beside its wheel, false after every value. */
        public boolean isCenterLabel = true;

        Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }
    }

    private final Options mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new Options(context, listener);
    }

    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        mOptions.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        mOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.cancelable = cancelable;
        return this;
    }

    /** Whether the wheels wrap around past their first and last values. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        mOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        mOptions.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
