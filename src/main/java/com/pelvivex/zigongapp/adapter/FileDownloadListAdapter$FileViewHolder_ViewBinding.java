/*
 * Binds FileDownloadListAdapter's row holder to its name label, progress bar and operate button in
 * the item_meeting_file row. unbind clears those three references exactly once, and a second call
 * throws.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class FileDownloadListAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private FileDownloadListAdapter.FileViewHolder target;

  public FileDownloadListAdapter$FileViewHolder_ViewBinding(
      FileDownloadListAdapter.FileViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, with the
    // field name in the error text.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_meeting_file_name, "field 'mName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.item_meeting_progress, "field 'mProgress'", ProgressBar.class);
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.item_btn_meeting_operate_file, "field 'mBtnOperate'", Button.class);
  }

  @Override
  public void unbind() {
    FileDownloadListAdapter.FileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mProgress = null;
    target.mBtnOperate = null;
  }
}
