/*
 * Links a FunViewHolder to the image, name text and count badge of its row, looking up each view
 * by id under source and casting it to its field's type. unbind nulls all three fields and throws
 * if it is called again.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CommunicationAdapter$FunViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; it becomes null after the first unbind.
   */
  private CommunicationAdapter.FunViewHolder target;

  @UiThread
  public CommunicationAdapter$FunViewHolder_ViewBinding(CommunicationAdapter.FunViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_communication_image, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_communication_text, "field 'mTextName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count_badge, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunicationAdapter.FunViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
    target.mCount = null;
  }
}
