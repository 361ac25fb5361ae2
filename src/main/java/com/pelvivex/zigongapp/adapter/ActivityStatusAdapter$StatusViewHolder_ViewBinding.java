/*
 * Binds the status text view of a status list item to StatusViewHolder.mStatusText and clears it
 * on unbind. The required lookup fails if the layout lacks that view, and a second unbind throws
 * because the target is already null.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ActivityStatusAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private ActivityStatusAdapter.StatusViewHolder target;

  @UiThread
  public ActivityStatusAdapter$StatusViewHolder_ViewBinding(ActivityStatusAdapter.StatusViewHolder target,
      View source) {
    this.target = target;

    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.item_activity_status_text, "field 'mStatusText'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityStatusAdapter.StatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusText = null;
  }
}
