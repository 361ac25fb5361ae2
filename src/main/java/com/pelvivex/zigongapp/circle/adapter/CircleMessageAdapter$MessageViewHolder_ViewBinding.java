/*
 * Connects a message-row holder to its views: the constructor finds the avatar ImageView and the
 * name, time and content TextViews by id and stores them on the holder. unbind clears those four
 * fields and the target reference, so any later unbind throws IllegalStateException.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CircleMessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private CircleMessageAdapter.MessageViewHolder target;

  public CircleMessageAdapter$MessageViewHolder_ViewBinding(CircleMessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_circle_msg_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_circle_msg_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_circle_msg_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_circle_msg_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMessageAdapter.MessageViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
