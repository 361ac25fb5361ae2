/*
 * Fills the time, title and content text views of a message row by id and clears the holder's
 * fields on unbind. Each lookup throws if an id is missing or the view is not a TextView.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public final class MyMessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.MessageViewHolder target;

  @UiThread
  public MyMessageAdapter$MessageViewHolder_ViewBinding(
      MyMessageAdapter.MessageViewHolder target, View source) {
    this.target = target;

    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.item_my_message_time, "field 'mTextTime'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.item_my_message_title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.item_my_message_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageAdapter.MessageViewHolder target = this.target;
    // The target is copied to a local and the field is nulled first, so repeated unbind calls fail
    // here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mTextTitle = null;
    target.mTextContent = null;
  }
}
