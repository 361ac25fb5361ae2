/*
 * Looks up MainActivity's RadioGroup of tabs by id from a root view, which defaults to the
 * window's decor view. The lookup throws if the view is missing or is not a RadioGroup.
 */
package com.pelvivex.zigongapp.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the tab bar. unbind clears it and throws if called twice.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mTabs'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field.
    this.target = null;

    target.mTabs = null;
  }
}
