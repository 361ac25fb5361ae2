/*
 * A skinnable text view that works as a select-all toggle: one boolean flag holds the state, and
 * each call to setAllSelected rewrites the label to match it. Skin changes are passed to a text
 * helper that is created in the constructor.
 */
package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class SelectTextView extends AppCompatTextView implements SkinCompatSupportable {

    private boolean isAllSelected = false;

    private SkinCompatTextHelper compatTextHelper;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        compatTextHelper = new SkinCompatTextHelper(this);
        // Reads the skin-related text attributes from the XML, so that later applySkin calls can
        // reapply them.
        compatTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        if (compatTextHelper != null) {
            compatTextHelper.applySkin();
        }
    }

    public void toggle() {
        // Goes through setAllSelected so that the label changes along with the flag.
        setAllSelected(!isAllSelected);
    }

    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
        if (isAllSelected()) {
            setText("取消全选");
        } else {
            setText("全选");
        }
    }

    public boolean isAllSelected() {
        return isAllSelected;
    }
}
