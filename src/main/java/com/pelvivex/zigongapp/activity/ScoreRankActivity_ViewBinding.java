package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

/**
 * Binds the activity's view fields by id. A missing view or a view of the wrong type throws when
 * the binding is created.
 */
public class ScoreRankActivity_ViewBinding implements Unbinder {
  private ScoreRankActivity target;

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
