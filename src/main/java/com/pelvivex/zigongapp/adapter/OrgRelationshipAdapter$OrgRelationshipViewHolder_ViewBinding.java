/*
 * Wires the six TextView fields of an OrgRelationshipViewHolder to views found by id in the row,
 * and clears them again on unbind. The constructor stores the holder and looks up each view, and
 * unbind() releases that holder once by nulling every field.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.OrgRelationshipAdapter.OrgRelationshipViewHolder;

public class OrgRelationshipAdapter$OrgRelationshipViewHolder_ViewBinding implements Unbinder {
  private OrgRelationshipViewHolder target;

  @UiThread
  public OrgRelationshipAdapter$OrgRelationshipViewHolder_ViewBinding(
      OrgRelationshipViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView, so the row layout must contain all six ids.
    target.mRelationshipTime = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_time, "field 'mRelationshipTime'", TextView.class);
    target.mRelationshipStatus = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_status, "field 'mRelationshipStatus'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_username, "field 'mUsername'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_id, "field 'mId'", TextView.class);
    target.mOutBranch = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_out_branch, "field 'mOutBranch'", TextView.class);
    target.mInBranch = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_in_branch, "field 'mInBranch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgRelationshipViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind() finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelationshipTime = null;
    target.mRelationshipStatus = null;
    target.mUsername = null;
    target.mId = null;
    target.mOutBranch = null;
    target.mInBranch = null;
  }
}
