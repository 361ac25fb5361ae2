/*
 * Binds BranchActivityFieldActivity's annotated view fields to views in its layout and clears them
 * on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class BranchActivityFieldActivity_ViewBinding implements Unbinder {

    private BranchActivityFieldActivity target;

    @UiThread
    public BranchActivityFieldActivity_ViewBinding(BranchActivityFieldActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BranchActivityFieldActivity_ViewBinding(BranchActivityFieldActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with the given id and type; the quoted field description is
        // used in the error when the view is missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTextFieldArea = Utils.findRequiredViewAsType(source, R.id.branch_field_area, "field 'mTextFieldArea'", TextView.class);
        target.mTextFieldCreateTime = Utils.findRequiredViewAsType(source, R.id.branch_field_create_time, "field 'mTextFieldCreateTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.branch_field_branch_photo, "field 'recyclerView'", RecyclerView.class);
        target.mIntroductionText = Utils.findRequiredViewAsType(source, R.id.branch_info_field_introduction_text, "field 'mIntroductionText'", TextView.class);
        target.mTextIntroductionCover = Utils.findRequiredViewAsType(source, R.id.branch_info_field_introduction_cover, "field 'mTextIntroductionCover'", TextView.class);
        target.mTextPhotoCover = Utils.findRequiredViewAsType(source, R.id.branch_field_branch_photo_cover, "field 'mTextPhotoCover'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchActivityFieldActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field is set back to null, so the activity no longer holds its views.
        target.mToolbar = null;
        target.mTextFieldArea = null;
        target.mTextFieldCreateTime = null;
        target.recyclerView = null;
        target.mIntroductionText = null;
        target.mTextIntroductionCover = null;
        target.mTextPhotoCover = null;
    }
}
