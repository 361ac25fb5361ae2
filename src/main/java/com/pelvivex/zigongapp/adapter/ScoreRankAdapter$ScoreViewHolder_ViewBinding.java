/*
 * Looks up the five text views of a ranking row (serial, name, score, level and credit) by
 * resource id and assigns them to the view holder, then clears them on unbind. A missing id or a
 * view that is not a TextView makes the lookup fail when the row is bound.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ScoreRankAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreRankAdapter.ScoreViewHolder target;

  @UiThread
  public ScoreRankAdapter$ScoreViewHolder_ViewBinding(ScoreRankAdapter.ScoreViewHolder target,
      View source) {
    this.target = target;

    target.mSerial = Utils.findRequiredViewAsType(source, R.id.item_score_serial, "field 'mSerial'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_score_name, "field 'mName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_score_score, "field 'mScore'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.item_score_level, "field 'mLevel'", TextView.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.item_rank_credit, "field 'mCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankAdapter.ScoreViewHolder target = this.target;
    // Only one unbind per binding is allowed; the target is cleared first, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerial = null;
    target.mName = null;
    target.mScore = null;
    target.mLevel = null;
    target.mCredit = null;
  }
}
