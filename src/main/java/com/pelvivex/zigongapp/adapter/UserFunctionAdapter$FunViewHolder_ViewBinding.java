/*
 * Attaches the icon and name views of a function row to a UserFunctionAdapter.FunViewHolder, and
 * clears them again in unbind, which can succeed only once.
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

public class UserFunctionAdapter$FunViewHolder_ViewBinding implements Unbinder {
  private UserFunctionAdapter.FunViewHolder target;

  @UiThread
  public UserFunctionAdapter$FunViewHolder_ViewBinding(UserFunctionAdapter.FunViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or has the
    // wrong view type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_user_img, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_user_text, "field 'mTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFunctionAdapter.FunViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
  }
}
