/*
 * Fills the mHead text field of a NewsListAdapter.BranchHeadViewHolder from the item_pioneer_head
 * view found under the given root view, and clears it again on unbind. A binding can be released
 * once; the target reference is nulled, so a second unbind throws.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NewsListAdapter$BranchHeadViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.BranchHeadViewHolder target;

  @UiThread
  public NewsListAdapter$BranchHeadViewHolder_ViewBinding(NewsListAdapter.BranchHeadViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the layout has no such view or it is not a TextView.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_pioneer_head, "field 'mHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.BranchHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
  }
}
