/*
 * Finds OpenPartyActivity's refresh layout, list and toolbar by id in a root view, stores them in
 * the activity's fields, and clears them on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

public class OpenPartyActivity_ViewBinding implements Unbinder {
  private OpenPartyActivity target;

  public OpenPartyActivity_ViewBinding(OpenPartyActivity target) {
    // Searches the activity's window decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  public OpenPartyActivity_ViewBinding(OpenPartyActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is of a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OpenPartyActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mToolbar = null;
  }
}
