/*
 * Assigns EGreetingCardActivity's list and toolbar fields from a root view when constructed.
 * unbind() sets both back to null so the activity drops its view references.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the activity's view fields by id. A missing view or a view of the wrong type throws when
 * the binding is created.
 */
public class EGreetingCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here means the bindings were already released.
   */
  private EGreetingCardActivity target;

  @UiThread
  public EGreetingCardActivity_ViewBinding(EGreetingCardActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingCardActivity_ViewBinding(EGreetingCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingCardActivity target = this.target;
    // Unbinding a second time throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in the same order the fields were bound.
    target.recyclerView = null;
    target.mToolbar = null;
  }
}
