/*
 * Binds the activity's toolbar and grid fields to their views by ID, and clears them on unbind.
 * The one-argument constructor searches the activity's decor view, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PioneerBBSTmpActivity_ViewBinding implements Unbinder {
  private PioneerBBSTmpActivity target;

  @UiThread
  public PioneerBBSTmpActivity_ViewBinding(PioneerBBSTmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PioneerBBSTmpActivity_ViewBinding(PioneerBBSTmpActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type_out_layout, "field 'mToolbar'", Toolbar.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.pioneer_search_layout, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PioneerBBSTmpActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity holding onto its views after unbind.
    target.mToolbar = null;
    target.functionList = null;
  }
}
