/*
 * Connects the views of a branch info row to a MapBranchInfoAdapter.MapBranchInfoViewHolder. It
 * binds four TextViews (title, address, phone, username), an ImageView for btnCall and a TextView
 * for btnDetail. unbind clears all six fields and may run only once.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public final class MapBranchInfoAdapter$MapBranchInfoViewHolder_ViewBinding implements Unbinder {
  private MapBranchInfoAdapter.MapBranchInfoViewHolder target;

  @UiThread
  public MapBranchInfoAdapter$MapBranchInfoViewHolder_ViewBinding(MapBranchInfoAdapter.MapBranchInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing under source or the view has
    // another type. Fields after a failed lookup stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_map_title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.dialog_map_address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.dialog_map_phone, "field 'phone'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.dialog_map_user, "field 'username'", TextView.class);
    // btnCall is looked up as an ImageView, unlike the rest, so a different view type at
    // dialog_map_call makes this lookup throw.
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.dialog_map_call, "field 'btnCall'", ImageView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.dialog_map_detail, "field 'btnDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapBranchInfoAdapter.MapBranchInfoViewHolder target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.address = null;
    target.phone = null;
    target.username = null;
    target.btnCall = null;
    target.btnDetail = null;
  }
}
