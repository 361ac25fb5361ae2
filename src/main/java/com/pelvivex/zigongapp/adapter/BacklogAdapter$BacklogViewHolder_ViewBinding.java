/*
 * Binds the title, start time, end time and content text views of a backlog list item to
 * BacklogViewHolder's fields through required lookups by view id, and unbind clears all four
 * fields along with the held target. A view missing from the layout fails at bind time. unbind can
 * run once; a second call throws because the target is already null.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class BacklogAdapter$BacklogViewHolder_ViewBinding implements Unbinder {
  private BacklogAdapter.BacklogViewHolder target;

  @UiThread
  public BacklogAdapter$BacklogViewHolder_ViewBinding(BacklogAdapter.BacklogViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_backlog_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_backlog_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.item_backlog_end_time, "field 'mEndTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_backlog_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BacklogAdapter.BacklogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContent = null;
  }
}
