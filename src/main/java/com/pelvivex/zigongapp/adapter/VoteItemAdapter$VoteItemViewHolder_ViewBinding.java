/*
 * Looks up the five views of one vote-item row inside a source view by resource id, casts each to
 * its widget type and stores it in the matching field of a VoteItemViewHolder. unbind later nulls
 * those same fields. The quoted field name in each lookup is the text used in the error raised
 * when the id is missing or the view has another type.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.pelvivex.zigongapp.R;

public final class VoteItemAdapter$VoteItemViewHolder_ViewBinding implements Unbinder {
  private VoteItemAdapter.VoteItemViewHolder target;

  /**
   * Every lookup is required, so the constructor throws instead of leaving a field null when the
   * row layout lacks one of these ids.
   */
  public VoteItemAdapter$VoteItemViewHolder_ViewBinding(VoteItemAdapter.VoteItemViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_vote_item_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_vote_item_name, "field 'mName'", TextView.class);
    target.mBtnVote = Utils.findRequiredViewAsType(source, R.id.item_vote_item_btn_vote, "field 'mBtnVote'", TextView.class);
    target.mVoteNumber = Utils.findRequiredViewAsType(source, R.id.item_vote_item_vote_number, "field 'mVoteNumber'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mIntroduction'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    VoteItemAdapter.VoteItemViewHolder target = this.target;
    // unbind works once; target is cleared below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mBtnVote = null;
    target.mVoteNumber = null;
    target.mIntroduction = null;
  }
}
