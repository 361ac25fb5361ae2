/*
 * Looks up the image and time views of a greeting row and stores them in the holder's fields, then
 * sets them to null on unbind. A missing or wrongly typed id makes the constructor throw, and
 * unbinding twice throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EGreetingAdapter$EGreetingViewHolder_ViewBinding implements Unbinder {
  private EGreetingAdapter.EGreetingViewHolder target;

  public EGreetingAdapter$EGreetingViewHolder_ViewBinding(
      EGreetingAdapter.EGreetingViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_egreeting_image, "field 'mImage'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_egreeting_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EGreetingAdapter.EGreetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.mImage = null;
    target.mTime = null;
  }
}
