/*
 * Connects MeetingMoreUserActivity's four view fields to the views with matching ids and releases
 * them again. The one-argument constructor looks the views up in the activity's window decor view.
 * unbind clears the fields and can succeed only once.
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

public class MeetingMoreUserActivity_ViewBinding implements Unbinder {
  private MeetingMoreUserActivity target;

  @UiThread
  public MeetingMoreUserActivity_ViewBinding(MeetingMoreUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMoreUserActivity_ViewBinding(MeetingMoreUserActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must contain all four ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextUserCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_count, "field 'mTextUserCount'", TextView.class);
    target.mTextLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_leave_count, "field 'mTextLeaveCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingMoreUserActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextUserCount = null;
    target.mTextLeaveCount = null;
    target.recyclerView = null;
  }
}
