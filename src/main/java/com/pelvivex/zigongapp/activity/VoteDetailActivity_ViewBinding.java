/*
 * Assigns VoteDetailActivity's toolbar, swipe-refresh layout, four header text views, illustration
 * view and option list from the views with matching ids under a root view, and clears them on
 * unbind. Each lookup needs the view to exist with the given type. Otherwise the error raised
 * names the field through the quoted description.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    // With no root given, the activity's window decor view is searched, so the activity layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The field type here must match the view class in the layout. A different widget under this
    // id makes the lookup fail when the screen opens.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vote_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.vote_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.vote_detail_illustration, "field 'mIllustration'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one must also be
    // added to the other.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mTitle = null;
    target.mPublishOrg = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mIllustration = null;
    target.recyclerView = null;
  }
}
