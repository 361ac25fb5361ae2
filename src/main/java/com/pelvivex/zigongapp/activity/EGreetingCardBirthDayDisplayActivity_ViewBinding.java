/*
 * Binds the greeting text and close button fields of EGreetingCardBirthDayDisplayActivity from a
 * root view, by default the window's decor view. unbind nulls both fields and may run only once.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EGreetingCardBirthDayDisplayActivity_ViewBinding implements Unbinder {
  private EGreetingCardBirthDayDisplayActivity target;

  @UiThread
  public EGreetingCardBirthDayDisplayActivity_ViewBinding(EGreetingCardBirthDayDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingCardBirthDayDisplayActivity_ViewBinding(EGreetingCardBirthDayDisplayActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The quoted field
    // name appears only in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.greeting_text, "field 'mText'", TextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.greeting_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    EGreetingCardBirthDayDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws instead of repeating the work.
    this.target = null;

    target.mText = null;
    target.mBtnClose = null;
  }
}
