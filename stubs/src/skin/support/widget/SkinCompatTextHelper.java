/*
 * Stand-in for skin-support 3.x's SkinCompatTextHelper (skin.support.widget, not served): keeps a
 * TextView's text colours in step with the current skin.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

/**
 * Remembers the colour resources given as android:textColor and android:textColorHint and sets
 * their skinned versions on the view on every applySkin().
 */
public class SkinCompatTextHelper {

    /** Sorted ascending, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};

    protected final TextView mView;
    private int mTextColorResId;
    private int mTextColorHintResId;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    /** Reads the colour resources from the view's attributes and applies the current skin. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        mTextColorResId = a.getResourceId(0, 0);
        mTextColorHintResId = a.getResourceId(1, 0);
        a.recycle();
        applySkin();
    }

    public void applySkin() {
        Context context = mView.getContext();
        if (isColor(context, mTextColorResId)) {
            mView.setTextColor(SkinCompatResources.getColorStateList(context, mTextColorResId));
        }
        if (isColor(context, mTextColorHintResId)) {
            mView.setHintTextColor(SkinCompatResources.getColorStateList(context, mTextColorHintResId));
        }
    }

    private static boolean isColor(Context context, int resId) {
        return resId != 0 && "color".equals(context.getResources().getResourceTypeName(resId));
    }
}
