/*
 * Looks up the container's toolbar, tabs and pager in its inflated view and writes them into its
 * fields; unbind clears those fields once.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the toolbar, tabs and pager by id. A missing id throws when the binding is created.
 */
public class TabFragmentContainer_ViewBinding implements Unbinder {
    private TabFragmentContainer target;

    /**
     * Each lookup throws if the id is absent or the view has another type, so a layout without one
     * of these views fails here rather than later.
     */
    public TabFragmentContainer_ViewBinding(TabFragmentContainer target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_container_tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_container_pager, "field 'mViewPager'", ViewPager.class);
    }

    /**
     * A second call throws, since the target reference is cleared on the first.
     */
    @Override
    public void unbind() {
        TabFragmentContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTabs = null;
        target.mViewPager = null;
    }
}
