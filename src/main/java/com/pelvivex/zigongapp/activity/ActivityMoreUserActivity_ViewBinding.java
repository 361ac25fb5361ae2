/*
 * Binds the toolbar, the two count labels and the RecyclerView of ActivityMoreUserActivity to its
 * fields through ButterKnife, and nulls them on unbind.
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

import com.pelvivex.zigongapp.R;

public class ActivityMoreUserActivity_ViewBinding implements Unbinder {
  private ActivityMoreUserActivity target;

  @UiThread
  public ActivityMoreUserActivity_ViewBinding(ActivityMoreUserActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMoreUserActivity_ViewBinding(ActivityMoreUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so all
    // four views must exist in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextUserCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_count, "field 'mTextUserCount'", TextView.class);
    target.mTextLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_leave_count, "field 'mTextLeaveCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMoreUserActivity target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are nulled, so a
    // repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextUserCount = null;
    target.mTextLeaveCount = null;
    target.recyclerView = null;
  }
}
