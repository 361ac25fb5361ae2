/*
 * Binds the avatar ImageView and three TextViews of a PartyMemberViewHolder to views in its row by
 * id, and nulls them again when unbound. unbind() works once per binding: it clears the stored
 * target first, so a repeated call throws IllegalStateException.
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
import com.pelvivex.zigongapp.adapter.PartyMembersAdapter.PartyMemberViewHolder;

public class PartyMembersAdapter$PartyMemberViewHolder_ViewBinding implements Unbinder {
  private PartyMemberViewHolder target;

  @UiThread
  public PartyMembersAdapter$PartyMemberViewHolder_ViewBinding(
      PartyMemberViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field name in the
    // message.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.item_party_member_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_party_member_name, "field 'mTextName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.item_party_member_position, "field 'mTextPosition'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.item_party_member_type, "field 'mTextType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTextName = null;
    target.mTextPosition = null;
    target.mTextType = null;
  }
}
