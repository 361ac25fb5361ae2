package com.pelvivex.zigongapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a font loaded from the app's assets to text views.
 */
public class TypefaceUtil {

    private Typeface typeface;

    /**
     * @param assetPath font path inside assets, e.g. "fonts/fangzheng.ttf"
     */
    public TypefaceUtil(Context context, String assetPath) {
        typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    /**
     * Sets the font on textView; bold draws it with a fake bold stroke.
     */
    public void setTypeface(TextView textView, boolean bold) {
        textView.setTypeface(typeface);
        textView.getPaint().setFakeBoldText(bold);
    }
}
