/*
 * Makes the library's date picker reset instead of cancel. Once the dialog's view is built, the
 * cancel button's click listener is replaced: it calls the registered reset callback, then closes
 * the dialog. newInstance builds the dialog through the library's initialize. With no listener
 * set, the button only dismisses.
 */
package com.pelvivex.zigongapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Date picker whose cancel button works as a reset button: it calls the OnResetListener and
 * closes the dialog (the caller relabels the button with setCancelText).
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public interface OnResetListener {
        void onReset();
    }

    private OnResetListener onResetListener;

    public static MyDatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        MyDatePickerDialog dialog = new MyDatePickerDialog();
        dialog.initialize(callback, year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public void setOnResetListener(OnResetListener onResetListener) {
        this.onResetListener = onResetListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button is found by the library's own id. If the layout lacks that view, the
        // library's cancel handling stays in place.
        View cancel = view.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                tryVibrate();
                if (onResetListener != null) {
                    onResetListener.onReset();
                }
                dismiss();
            });
        }
        return view;
    }
}
