/*
 * Butterknife binder that fills SituationActivity's toolbar, counter text and edit box from its
 * layout, and nulls them again on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class SituationActivity_ViewBinding implements Unbinder {
  private SituationActivity target;

  public SituationActivity_ViewBinding(SituationActivity target) {
    // With no explicit root, views are looked up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SituationActivity_ViewBinding(SituationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextLeft = Utils.findRequiredViewAsType(source, R.id.activity_situation_text_left, "field 'mTextLeft'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.activity_situation_text, "field 'mTextContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SituationActivity target = this.target;
    // Unbinding works once; target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextLeft = null;
    target.mTextContent = null;
  }
}
