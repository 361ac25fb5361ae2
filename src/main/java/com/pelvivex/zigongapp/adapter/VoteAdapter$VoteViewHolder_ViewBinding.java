/*
 * Attaches the title and status-icon views of a vote row to a VoteAdapter.VoteViewHolder, and
 * clears them again in unbind, which can succeed only once.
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

public class VoteAdapter$VoteViewHolder_ViewBinding implements Unbinder {
  private VoteAdapter.VoteViewHolder target;

  @UiThread
  public VoteAdapter$VoteViewHolder_ViewBinding(VoteAdapter.VoteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or is not of
    // the requested class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_vote_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_vote_status_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteAdapter.VoteViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
  }
}
