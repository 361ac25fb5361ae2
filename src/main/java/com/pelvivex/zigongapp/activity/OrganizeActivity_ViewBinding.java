/*
 * Five views of OrganizeActivity are found from one root and stored in its fields, and unbind()
 * clears them. The one-argument constructor uses the window's decor view as that root, so it must
 * run after the layout is set. Two lists are bound, mStatusList and recyclerView, under different
 * ids.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

/**
 * Binds the activity list screen's views by id. Each lookup throws if the view is missing or has a
 * different type.
 */
public class OrganizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check there uses it to reject a second call.
   */
  private OrganizeActivity target;

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target) {
    // Searches the whole window; each id below must be present in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.organize_add, "field 'mBtnAdd'", TextView.class);
    // A second RecyclerView, found by organize_status_list, kept apart from the main recyclerView.
    target.mStatusList = Utils.findRequiredViewAsType(source, R.id.organize_status_list, "field 'mStatusList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each lookup throws on a missing id or a wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnAdd = null;
    target.mStatusList = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
