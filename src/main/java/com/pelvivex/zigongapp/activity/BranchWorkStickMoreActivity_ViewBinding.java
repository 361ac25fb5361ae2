/*
 * Each view field is looked up from the root view and stored on the activity, and unbind() later
 * clears them. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set when it runs.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

/**
 * Binds the sticky articles screen's refresh layout, list and toolbar. unbind() nulls them again.
 */
public class BranchWorkStickMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); the null check in unbind() relies on it to
   * refuse a second call.
   */
  private BranchWorkStickMoreActivity target;

  @UiThread
  public BranchWorkStickMoreActivity_ViewBinding(BranchWorkStickMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchWorkStickMoreActivity_ViewBinding(BranchWorkStickMoreActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another class, this throws, and the message names the
    // quoted field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BranchWorkStickMoreActivity target = this.target;
    // A second unbind() fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mToolbar = null;
  }
}
