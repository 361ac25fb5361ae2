/*
 * Links a photo-grid row holder to its single ImageView: the constructor finds the required view
 * by id and stores it in mPhoto, and unbind clears that field and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PublishPhotoAdapter$PublishViewHolder_ViewBinding implements Unbinder {
  private PublishPhotoAdapter.PublishViewHolder target;

  public PublishPhotoAdapter$PublishViewHolder_ViewBinding(PublishPhotoAdapter.PublishViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_publish_photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishPhotoAdapter.PublishViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
