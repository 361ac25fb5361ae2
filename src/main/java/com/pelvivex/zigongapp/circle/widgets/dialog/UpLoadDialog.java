package com.pelvivex.zigongapp.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;

/**
 * Progress shown while pictures are uploaded and a moment is published. It cannot be cancelled by
 * the user; the screen dismisses it when the work ends.
 */
public class UpLoadDialog extends Dialog {

    private TextView mMessage;

    public UpLoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_circle_upload);
        mMessage = findViewById(R.id.circle_upload_message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces the progress text, e.g. "正在上传图片(1/3)".
     */
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }
}
