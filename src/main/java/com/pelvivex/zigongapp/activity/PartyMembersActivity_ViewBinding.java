/*
 * Connects PartyMembersActivity's toolbar, list and search-box fields to the views in its layout
 * by id, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, so it must run after the content view is set. Each lookup throws if its
 * view is missing or has the wrong type.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PartyMembersActivity_ViewBinding implements Unbinder {
  private PartyMembersActivity target;

  @UiThread
  public PartyMembersActivity_ViewBinding(PartyMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMembersActivity_ViewBinding(PartyMembersActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.party_member_list, "field 'recyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.party_member_search_edit, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    PartyMembersActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.mSearchEdit = null;
  }
}
