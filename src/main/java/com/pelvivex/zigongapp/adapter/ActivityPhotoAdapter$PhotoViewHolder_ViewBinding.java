/*
 * Binds the two views of a photo list item to a PhotoViewHolder's fields and clears them again.
 * The constructor looks up the image and the delete frame in the item view, and unbind sets both
 * fields and the held target to null.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ActivityPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private ActivityPhotoAdapter.PhotoViewHolder target;

  @UiThread
  public ActivityPhotoAdapter$PhotoViewHolder_ViewBinding(ActivityPhotoAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_activity_photo, "field 'mPhoto'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_activity_photo_delete, "field 'mDelete'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityPhotoAdapter.PhotoViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mDelete = null;
  }
}
