/*
 * Looks up the activity's views by id into its fields and wires the filter button's click to
 * disposeDrawer; unbind undoes both. Each lookup fails with an exception naming the field if the
 * id is missing or the view has another type, so the layout must hold all twelve ids. unbind may
 * run only once.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PioneerBBSActivity_ViewBinding implements Unbinder {
  private PioneerBBSActivity target;

  /**
   * Kept so that unbind can remove the click listener after the field itself is cleared.
   */
  private View mBtnFiltrateView;

  @UiThread
  public PioneerBBSActivity_ViewBinding(PioneerBBSActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PioneerBBSActivity_ViewBinding(final PioneerBBSActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.pioneer_drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.pioneer_right_layout, "field 'mDrawerRight'", LinearLayout.class);
    target.mTypes = Utils.findRequiredViewAsType(source, R.id.pioneer_type_tag_group, "field 'mTypes'", TagFlowLayout.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.pioneer_btn_reset, "field 'mBtnReset'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.pioneer_btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.pioneer_search_layout, "field 'mLayoutSearch'", LinearLayout.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.pioneer_toggle_publish_time, "field 'mPublishTime'", ToggleCheckBox.class);
    target.mReplyTime = Utils.findRequiredViewAsType(source, R.id.pioneer_toggle_reply_time, "field 'mReplyTime'", ToggleCheckBox.class);
    // Found as a plain View first because it serves both a field and a click handler; the typed
    // cast follows.
    view = Utils.findRequiredView(source, R.id.pioneer_btn_filtrate, "field 'mBtnFiltrate' and method 'disposeDrawer'");
    target.mBtnFiltrate = Utils.castView(view, R.id.pioneer_btn_filtrate, "field 'mBtnFiltrate'", TextView.class);
    mBtnFiltrateView = view;
    // The debouncing listener ignores extra clicks that come right after one another, so a quick
    // double tap toggles the drawer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disposeDrawer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PioneerBBSActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawer = null;
    target.mDrawerRight = null;
    target.mTypes = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mLayoutSearch = null;
    target.mPublishTime = null;
    target.mReplyTime = null;
    target.mBtnFiltrate = null;

    // Removing the listener drops its reference to the activity.
    mBtnFiltrateView.setOnClickListener(null);
    mBtnFiltrateView = null;
  }
}
