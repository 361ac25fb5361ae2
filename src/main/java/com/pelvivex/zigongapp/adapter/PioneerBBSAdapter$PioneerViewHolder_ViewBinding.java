/*
 * Binds the seven views of a forum topic row in PioneerViewHolder: five TextViews, the picture
 * strip LinearLayout and the essence flag ImageView. The constructor looks up each view by id.
 * unbind() nulls them and may run only once, since it clears its stored target and throws if that
 * target is already gone.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.PioneerBBSAdapter.PioneerViewHolder;

public class PioneerBBSAdapter$PioneerViewHolder_ViewBinding implements Unbinder {
  private PioneerViewHolder target;

  @UiThread
  public PioneerBBSAdapter$PioneerViewHolder_ViewBinding(PioneerViewHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_pioneer_content, "field 'mContent'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.item_pioneer_nickname, "field 'mNickname'", TextView.class);
    // The picture strip must be a LinearLayout, because the adapter adds image views to it with
    // LinearLayout.LayoutParams.
    target.mPictures = Utils.findRequiredViewAsType(source, R.id.item_pioneer_pictures, "field 'mPictures'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_pioneer_time, "field 'mTime'", TextView.class);
    // A missing id or a wrong view type in the layout fails here at bind time, before the row is
    // shown.
    target.mEssence = Utils.findRequiredViewAsType(source, R.id.item_pioneer_flag_essence, "field 'mEssence'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_pioneer_type, "field 'mType'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_pioneer_reply_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PioneerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mNickname = null;
    target.mPictures = null;
    target.mTime = null;
    target.mEssence = null;
    target.mType = null;
    target.mCount = null;
  }
}
