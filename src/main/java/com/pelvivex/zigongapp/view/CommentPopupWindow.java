package com.pelvivex.zigongapp.view;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Popup holding a comment input. The edit text passed to setViewToken is the one whose soft
 * keyboard is hidden when the popup is dismissed.
 */
public class CommentPopupWindow extends PopupWindow {

    private Activity activity;
    private EditText viewToken;

    public CommentPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setViewToken(EditText editText) {
        this.viewToken = editText;
    }

    @Override
    public void dismiss() {
        if (viewToken != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(viewToken.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
