/*
 * Attaches the photo and title views of one field-photo row to the holder, and unbind clears both
 * fields. Calling unbind a second time throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ActivityFieldAdapter$ActivityFieldPhotoViewHolder_ViewBinding implements Unbinder {
  private ActivityFieldAdapter.ActivityFieldPhotoViewHolder target;

  @UiThread
  public ActivityFieldAdapter$ActivityFieldPhotoViewHolder_ViewBinding(ActivityFieldAdapter.ActivityFieldPhotoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not of the given
    // class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_branch_activity_field_photo, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_branch_activity_field_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFieldAdapter.ActivityFieldPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
  }
}
