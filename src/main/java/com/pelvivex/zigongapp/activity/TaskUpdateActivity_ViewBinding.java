/*
 * Binds the update screen's views to TaskUpdateActivity and routes clicks on the update button to
 * its commit() method. Every lookup fails when an id is missing or its view has the wrong type.
 * The button's raw view is kept in this binding so that unbind() can remove its click listener
 * after the activity's fields are nulled. unbind() may run once; a second call throws
 * IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TaskUpdateActivity_ViewBinding implements Unbinder {
  private TaskUpdateActivity target;

  /**
   * Kept separately because unbind() nulls target.mBtnUpdate before it removes the listener, and
   * that removal still needs the view.
   */
  private View mBtnUpdateView;

  public TaskUpdateActivity_ViewBinding(TaskUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskUpdateActivity_ViewBinding(final TaskUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mCurrentText = Utils.findRequiredViewAsType(source, R.id.task_update_current_progress, "field 'mCurrentText'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.task_update_progress, "field 'mProgress'", DiscreteSeekBar.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.task_update_edit_text, "field 'mDescription'", EditText.class);
    target.mDescriptionCount = Utils.findRequiredViewAsType(source, R.id.task_update_description_text_count, "field 'mDescriptionCount'", TextView.class);
    // The raw view is fetched first because it serves both uses: it is cast into the field, and it
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.task_update, "field 'mBtnUpdate' and method 'commit'");
    target.mBtnUpdate = Utils.castView(view, R.id.task_update, "field 'mBtnUpdate'", Button.class);
    mBtnUpdateView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, which keeps a double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    TaskUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCurrentText = null;
    target.mProgress = null;
    target.mDescription = null;
    target.mDescriptionCount = null;
    target.mBtnUpdate = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // keeps the old screen reachable.
    mBtnUpdateView.setOnClickListener(null);
    mBtnUpdateView = null;
  }
}
