/*
 * Connects BranchWorkActivity's annotated fields to the views in its layout by resource id, and
 * wires the filter button to disposeDrawer through a debouncing click listener. The constructor
 * must run before the activity uses any bound view. unbind clears every bound field and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.ToggleCheckBox;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BranchWorkActivity_ViewBinding implements Unbinder {
  private BranchWorkActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the filter button.
   */
  private View viewBtnFiltrate;

  public BranchWorkActivity_ViewBinding(BranchWorkActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BranchWorkActivity_ViewBinding(final BranchWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mLayoutBranchWorkFilter = Utils.findRequiredViewAsType(source, R.id.drawer_layout_branch_work, "field 'mLayoutBranchWorkFilter'", LinearLayout.class);
    target.mBranchWorkType = Utils.findRequiredViewAsType(source, R.id.branch_work_type_tag_group, "field 'mBranchWorkType'", TagFlowLayout.class);
    target.mBranchWorkScope = Utils.findRequiredViewAsType(source, R.id.branch_work_scope_tag_group, "field 'mBranchWorkScope'", TagFlowLayout.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.branch_work_btn_reset, "field 'mBtnReset'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.branch_work_btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.branch_work_search_layout, "field 'mLayoutSearch'", LinearLayout.class);
    // The filter button is looked up once and then used twice: cast into the field, and given a
    // click handler for disposeDrawer.
    view = Utils.findRequiredView(source, R.id.branch_work_btn_filtrate, "field 'mBtnFiltrate' and method 'disposeDrawer'");
    target.mBtnFiltrate = Utils.castView(view, R.id.branch_work_btn_filtrate, "field 'mBtnFiltrate'", TextView.class);
    viewBtnFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disposeDrawer();
      }
    });
    target.mToggleTime = Utils.findRequiredViewAsType(source, R.id.branch_work_toggle_time, "field 'mToggleTime'", ToggleCheckBox.class);
    target.mToggleHot = Utils.findRequiredViewAsType(source, R.id.branch_work_toggle_hot, "field 'mToggleHot'", ToggleCheckBox.class);
  }

  @Override
  public void unbind() {
    BranchWorkActivity target = this.target;
    // Clearing target first makes any later call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mToolbar = null;
    target.drawerLayout = null;
    target.mLayoutBranchWorkFilter = null;
    target.mBranchWorkType = null;
    target.mBranchWorkScope = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.mLayoutSearch = null;
    target.mBtnFiltrate = null;
    target.mToggleTime = null;
    target.mToggleHot = null;

    viewBtnFiltrate.setOnClickListener(null);
    viewBtnFiltrate = null;
  }
}
