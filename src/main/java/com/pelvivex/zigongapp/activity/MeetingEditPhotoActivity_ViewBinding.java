/*
 * Binds the photo edit screen's preview, cancel, upload and name views to the activity's fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, and
 * each lookup fails if the id is missing or the view has another type.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivex.zigongapp.R;

public class MeetingEditPhotoActivity_ViewBinding implements Unbinder {
  private MeetingEditPhotoActivity target;

  @UiThread
  public MeetingEditPhotoActivity_ViewBinding(MeetingEditPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingEditPhotoActivity_ViewBinding(MeetingEditPhotoActivity target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.edit_photo_preview, "field 'mPhoto'", PhotoView.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.edit_photo_cancel, "field 'mTextCancel'", TextView.class);
    target.mTextUpload = Utils.findRequiredViewAsType(source, R.id.edit_photo_upload, "field 'mTextUpload'", TextView.class);
    target.mTextPhotoName = Utils.findRequiredViewAsType(source, R.id.edit_photo_name, "field 'mTextPhotoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingEditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above and throws.
    this.target = null;

    // Nulls each field set in the constructor, so the activity keeps no view references.
    target.mPhoto = null;
    target.mTextCancel = null;
    target.mTextUpload = null;
    target.mTextPhotoName = null;
  }
}
