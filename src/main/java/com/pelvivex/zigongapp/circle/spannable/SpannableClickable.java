package com.pelvivex.zigongapp.circle.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span drawn in one colour and without underline, used for the names in likes and
 * comments. What a click does is left to the subclass.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private int textColor;

    /**
     * @param textColor colour of the spanned text
     */
    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public abstract void onClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
