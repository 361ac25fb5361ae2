/*
 * Connects TaskActivity's view fields to views found by id in a source view, the window's decor
 * view by default. It also wires the search icon to search() and the filter button to
 * disposeDrawer() through debouncing click listeners. unbind() clears every field and both
 * listeners and can succeed only once; a second call throws IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TaskActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private TaskActivity target;
    /**
     * The two views that got click listeners are kept so unbind can remove those listeners.
     */
    private View viewSearch;
    private View viewFiltrate;

    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target){
        // Looks views up in the whole window, so the activity's layout must already be set or the
        // required lookups fail.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target,View source){
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mLayoutTaskFilter = Utils.findRequiredViewAsType(source, R.id.drawer_layout_task, "field 'mLayoutTaskFilter'", LinearLayout.class);
        target.mTagTaskType = Utils.findRequiredViewAsType(source, R.id.task_type_tag_group, "field 'mTagTaskType'", TagFlowLayout.class);
        target.mTagTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_tag_group, "field 'mTagTaskStatus'", TagFlowLayout.class);
        target.mTagTaskAuditStatus = Utils.findRequiredViewAsType(source, R.id.task_audit_status_tag_group, "field 'mTagTaskAuditStatus'", TagFlowLayout.class);
        target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.task_btn_reset, "field 'mBtnReset'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.task_btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source,  R.id.task_search_title, "field 'mTitle'", EditText.class);
        // The search and filter views are found once and then cast, so each view serves as both
        // the field and the click target.
        View view;
        view = Utils.findRequiredView(source, R.id.item_btn_task_search, "field 'mBtnSearch' and method 'search'");
        target.mBtnSearch = Utils.castView(view, R.id.item_btn_task_search, "field 'mBtnSearch'", ImageView.class);
        viewSearch = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap starts one
        // search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.task_btn_filtrate, "field 'mBtnFiltrate' and method 'disposeDrawer'");
        target.mBtnFiltrate = Utils.castView(view, R.id.task_btn_filtrate, "field 'mBtnFiltrate'", TextView.class);
        viewFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.disposeDrawer();
            }
        });
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call throws.
        this.target = null;
        target.mToolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.drawerLayout = null;
        target.mLayoutTaskFilter = null;
        target.mTagTaskType = null;
        target.mTagTaskStatus = null;
        target.mTagTaskAuditStatus = null;
        target.mBtnReset = null;
        target.mBtnConfirm = null;
        target.mTitle = null;
        target.mBtnSearch = null;
        target.mBtnFiltrate = null;
        // The listeners are removed so these views no longer reach the activity through target.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFiltrate.setOnClickListener(null);
        viewFiltrate = null;
    }
}
