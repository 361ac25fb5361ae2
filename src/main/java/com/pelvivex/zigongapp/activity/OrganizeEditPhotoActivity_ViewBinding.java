/*
 * Binds the photo preview, cancel and upload controls, and the name field from the edit-photo
 * layout into the activity, and clears them on unbind. Each lookup fails at once if an id is
 * missing or has the wrong widget type. A second unbind throws because the target has already been
 * cleared.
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

public class OrganizeEditPhotoActivity_ViewBinding implements Unbinder {
  private OrganizeEditPhotoActivity target;

  @UiThread
  public OrganizeEditPhotoActivity_ViewBinding(OrganizeEditPhotoActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeEditPhotoActivity_ViewBinding(OrganizeEditPhotoActivity target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.edit_photo_preview, "field 'mPhoto'", PhotoView.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.edit_photo_cancel, "field 'mTextCancel'", TextView.class);
    target.mTextUpload = Utils.findRequiredViewAsType(source, R.id.edit_photo_upload, "field 'mTextUpload'", TextView.class);
    target.mTextPhotoName = Utils.findRequiredViewAsType(source, R.id.edit_photo_name, "field 'mTextPhotoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeEditPhotoActivity target = this.target;
    // Repeated unbinding is rejected instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mTextCancel = null;
    target.mTextUpload = null;
    target.mTextPhotoName = null;
  }
}
