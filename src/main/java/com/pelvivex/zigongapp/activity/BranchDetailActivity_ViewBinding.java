/*
 * Connects BranchDetailActivity to its layout: each annotated field is looked up by id in a root
 * view and assigned. The title and the two buttons get click listeners that call showBranchName,
 * showBranchInfo and showActivityField. Every lookup is required, so a missing id or wrong view
 * type fails at bind time with a message naming the field. The three clickable views are kept so
 * unbind can detach their listeners; unbind also nulls each bound field and may run only once.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

public class BranchDetailActivity_ViewBinding implements Unbinder {
    private BranchDetailActivity target;

    private View branchTitleView;
    private View btnBranchInfoView;
    private View btnBranchActivityFieldView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's content
     * are found.
     */
    @UiThread
    public BranchDetailActivity_ViewBinding(BranchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BranchDetailActivity_ViewBinding(final BranchDetailActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.detailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.branch_detail_swipe_refresh, "field 'detailRefreshLayout'", SwipeRefreshLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.branch_detail_image, "field 'mImage'", ImageView.class);
        // The title view is looked up once and used twice, cast into mTitle and given the tap
        // listener, so its message names both uses.
        View view = Utils.findRequiredView(source, R.id.branch_detail_title, "field 'mTitle' and method 'showBranchName'");
        target.mTitle = Utils.castView(view, R.id.branch_detail_title, "field 'mTitle'", TextView.class);
        branchTitleView = view;
        // Debounced listeners drop rapid repeat clicks, which keeps a double tap from opening two
        // dialogs or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBranchName();
            }
        });
        target.mPartyMemberCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_party_member_count, "field 'mPartyMemberCount'", TextView.class);
        target.mThreeMeetingCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_three_meeting_count, "field 'mThreeMeetingCount'", TextView.class);
        target.mOrgLifeCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_org_life_count, "field 'mOrgLifeCount'", TextView.class);
        target.recyclerViewCommittee = Utils.findRequiredViewAsType(source, R.id.branch_con_committee_member_list, "field 'recyclerViewCommittee'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The buttons have no field; only the method binding is named in the message, and the view
        // is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_branch_info, "method 'showBranchInfo'");
        btnBranchInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBranchInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_branch_activity_field, "method 'showActivityField'");
        btnBranchActivityFieldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showActivityField();
            }
        });
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException. Nulling the fields
     * and removing the listeners stops the views and the binding from referring to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        BranchDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.detailRefreshLayout = null;
        target.mImage = null;
        target.mTitle = null;
        target.mPartyMemberCount = null;
        target.mThreeMeetingCount = null;
        target.mOrgLifeCount = null;
        target.recyclerViewCommittee = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        branchTitleView.setOnClickListener(null);
        branchTitleView = null;
        btnBranchInfoView.setOnClickListener(null);
        btnBranchInfoView = null;
        btnBranchActivityFieldView.setOnClickListener(null);
        btnBranchActivityFieldView = null;
    }
}
