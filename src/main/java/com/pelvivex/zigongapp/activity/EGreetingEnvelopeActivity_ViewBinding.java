/*
 * Fills EGreetingEnvelopeActivity's two view fields from a layout root and empties them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so it works only
 * once the content view is set.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the views of EGreetingEnvelopeActivity by id, in the form ButterKnife generates. Each
 * lookup throws if the view is missing or has another type.
 */
public class EGreetingEnvelopeActivity_ViewBinding implements Unbinder {
  private EGreetingEnvelopeActivity target;

  @UiThread
  public EGreetingEnvelopeActivity_ViewBinding(EGreetingEnvelopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingEnvelopeActivity_ViewBinding(EGreetingEnvelopeActivity target, View source) {
    this.target = target;

    // If the image lookup fails, the constructor stops before the text field is assigned.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.envelope_image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.envelope_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingEnvelopeActivity target = this.target;
    // A cleared binding throws on a second unbind rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;
  }
}
