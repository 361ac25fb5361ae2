/*
 * Fills FileViewActivity's toolbar, name label, progress bar and action button from a root view,
 * which is the window's decor view by default. unbind nulls the same four fields.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the views of FileViewActivity by id, in the form ButterKnife generates. Each lookup throws
 * if the view is missing or has another type.
 */
public class FileViewActivity_ViewBinding implements Unbinder {
  private FileViewActivity target;

  @UiThread
  public FileViewActivity_ViewBinding(FileViewActivity target) {
    // The one-argument form binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewActivity_ViewBinding(FileViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.file_view_name, "field 'mName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.file_view_progress, "field 'mProgress'", ProgressBar.class);
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.file_view_operate, "field 'mBtnOperate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than nulling twice.
    // The lookups in the constructor throw if a view is missing or has the wrong type.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mName = null;
    target.mProgress = null;
    target.mBtnOperate = null;
  }
}
