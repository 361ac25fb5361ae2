/*
 * Binds the single header TextView of a PioneerHeadViewHolder by id and nulls it on unbind.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.PioneerBBSAdapter.PioneerHeadViewHolder;

public class PioneerBBSAdapter$PioneerHeadViewHolder_ViewBinding implements Unbinder {
  private PioneerHeadViewHolder target;

  @UiThread
  public PioneerBBSAdapter$PioneerHeadViewHolder_ViewBinding(PioneerHeadViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row has no TextView with this id.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_pioneer_head, "field 'mHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PioneerHeadViewHolder target = this.target;
    // The stored target is cleared before the field, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
  }
}
