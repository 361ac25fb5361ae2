/*
 * Fills the single avatar field of an ActivityDetailJoinUserAdapter.DetailJoinUserViewHolder from
 * its row view and clears it again. The constructor looks the avatar up by id as a RoundImageView.
 * unbind drops the holder reference, then nulls the field, and throws if called a second time.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.RoundImageView;

public class ActivityDetailJoinUserAdapter$DetailJoinUserViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailJoinUserAdapter.DetailJoinUserViewHolder target;

  public ActivityDetailJoinUserAdapter$DetailJoinUserViewHolder_ViewBinding(
      ActivityDetailJoinUserAdapter.DetailJoinUserViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_detail_join_user_avatar, "field 'mImage'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    ActivityDetailJoinUserAdapter.DetailJoinUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
