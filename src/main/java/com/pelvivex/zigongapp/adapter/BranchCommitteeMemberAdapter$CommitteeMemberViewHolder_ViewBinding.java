/*
 * Links a committee-member view holder to the four views of its item layout, and releases them
 * again. The constructor looks up each view by id under source and casts it to the field's type;
 * it fails if a view is missing or has another type. unbind clears the fields and may run only
 * once.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class BranchCommitteeMemberAdapter$CommitteeMemberViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It becomes null after unbind, and that null is how
   * a second unbind is detected.
   */
  private BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target;

  @UiThread
  public BranchCommitteeMemberAdapter$CommitteeMemberViewHolder_ViewBinding(BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_photo, "field 'mPhoto'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_name, "field 'mName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_position, "field 'mPosition'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_photo_cover, "field 'mCover'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target = this.target;
    // A repeated unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mName = null;
    target.mPosition = null;
    target.mCover = null;
  }
}
