/*
 * Connects CircleDetailActivity's view fields, including the custom ExpandTextView and
 * PraiseListView widgets, to views found by id under a root view, and unbind sets every one back
 * to null. The one-argument constructor searches the activity window's decor view. Each lookup
 * fails immediately if the id is absent or the class does not match. unbind may run only once.
 */
package com.pelvivex.zigongapp.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.widgets.ExpandTextView;
import com.pelvivex.zigongapp.circle.widgets.PraiseListView;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    // Binds the ViewStub placeholder itself, not any layout it may later inflate.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", ImageView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    // Bound without a type check, so the field keeps the plain View type.
    target.digLine = Utils.findRequiredView(source, R.id.lin_dig, "field 'digLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.circle_detail_body, "field 'bodyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Calling unbind again throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object remains alive.
    target.mToolbar = null;
    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.viewStub = null;
    target.timeTv = null;
    target.deleteBtn = null;
    target.snsBtn = null;
    target.digCommentBody = null;
    target.praiseListView = null;
    target.digLine = null;
    target.recyclerView = null;
    target.bodyLayout = null;
  }
}
