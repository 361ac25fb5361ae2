/*
 * Seven views of the economic project form are found from one root and stored in
 * EconomicAddActivity's fields, and unbind() clears them. The single-argument constructor passes
 * the window's decor view as that root, so binding must follow setting the layout. mTextName and
 * mTextDescription are EditTexts, so they hold what the user types, and the add-progress control
 * is bound as a TextView.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the economic project form's views by id. Each lookup throws if the view is missing or has
 * a different type.
 */
public class EconomicAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(); a null value here means the bindings are already cleared.
   */
  private EconomicAddActivity target;

  @UiThread
  public EconomicAddActivity_ViewBinding(EconomicAddActivity target) {
    // Uses the whole window as the root, so every id below must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicAddActivity_ViewBinding(EconomicAddActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.economic_add_name, "field 'mTextName'", EditText.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.economic_add_description, "field 'mTextDescription'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.economic_add_commit, "field 'mBtnCommit'", Button.class);
    // A LinearLayout container, separate from the RecyclerView bound below.
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.economic_add_progress_layout, "field 'mLayoutProgress'", LinearLayout.class);
    target.mBtnAddProgress = Utils.findRequiredViewAsType(source, R.id.economic_add_progress_add, "field 'mBtnAddProgress'", TextView.class);
    // Each of the seven lookups throws on a missing id or a wrong class, so the form fails at
    // binding rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicAddActivity target = this.target;
    // Refuses a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextName = null;
    target.mTextDescription = null;
    target.mBtnCommit = null;
    target.mLayoutProgress = null;
    target.mBtnAddProgress = null;
    target.recyclerView = null;
  }
}
