/*
 * Attaches the six views of a teacher row to a TeachersAdapter.TeacherViewHolder and detaches them
 * again. The constructor finds each view by id under the given root and stores it in the matching
 * holder field. unbind clears those fields and can succeed only once per binding object.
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

public class TeachersAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeachersAdapter.TeacherViewHolder target;

  @UiThread
  public TeachersAdapter$TeacherViewHolder_ViewBinding(TeachersAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // is not of the requested class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_teacher_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_teacher_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_teacher_type, "field 'mType'", TextView.class);
    target.mProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.item_teacher_professional_title, "field 'mProfessionalTitle'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_teacher_telephone, "field 'mTelephone'", TextView.class);
    target.mMainSubject = Utils.findRequiredViewAsType(source, R.id.item_teacher_main_subject, "field 'mMainSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachersAdapter.TeacherViewHolder target = this.target;
    // A repeated unbind sees target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.mImage = null;
    target.mTitle = null;
    target.mType = null;
    target.mProfessionalTitle = null;
    target.mTelephone = null;
    target.mMainSubject = null;
  }
}
