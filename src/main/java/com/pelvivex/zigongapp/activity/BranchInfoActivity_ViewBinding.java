/*
 * Assigns BranchInfoActivity's four view fields from the layout by id and clears them again on
 * unbind. A missing id or wrong view type fails at bind time with the field's name, and no click
 * listeners are attached.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class BranchInfoActivity_ViewBinding implements Unbinder {
    private BranchInfoActivity target;

    /**
     * Searches from the window's decor view, which covers the whole activity content.
     */
    @UiThread
    public BranchInfoActivity_ViewBinding(BranchInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BranchInfoActivity_ViewBinding(BranchInfoActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTextBranchImage = Utils.findRequiredViewAsType(source, R.id.branch_info_image_view, "field 'mTextBranchImage'", ImageView.class);
        target.mTextBranchInfo = Utils.findRequiredViewAsType(source, R.id.branch_info_text, "field 'mTextBranchInfo'", TextView.class);
        target.mTextBranchPlaceHolder = Utils.findRequiredViewAsType(source, R.id.branch_info_place_holder, "field 'mTextBranchPlaceHolder'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        BranchInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextBranchImage = null;
        target.mTextBranchInfo = null;
        target.mTextBranchPlaceHolder = null;
    }
}
