/*
 * Links a course-material view holder to the title and time text views of its row by id and type.
 * unbind clears both fields and throws if the bindings were already cleared.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseMaterialAdapter$CourseMaterialViewHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null marks the bindings as cleared.
   */
  private CourseMaterialAdapter.CourseMaterialViewHolder target;

  @UiThread
  public CourseMaterialAdapter$CourseMaterialViewHolder_ViewBinding(CourseMaterialAdapter.CourseMaterialViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_material_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_material_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMaterialAdapter.CourseMaterialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
  }
}
