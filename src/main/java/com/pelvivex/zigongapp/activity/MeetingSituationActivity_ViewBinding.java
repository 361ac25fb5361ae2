/*
 * Connects MeetingSituationActivity's toolbar, remaining-count text and record editor to their
 * layout views, and clears them again in unbind. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class MeetingSituationActivity_ViewBinding implements Unbinder {
  private MeetingSituationActivity target;

  @UiThread
  public MeetingSituationActivity_ViewBinding(MeetingSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSituationActivity_ViewBinding(MeetingSituationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextLeft = Utils.findRequiredViewAsType(source, R.id.activity_situation_text_left, "field 'mTextLeft'", TextView.class);
    // The editor must be an EditText, because the activity attaches a text watcher to it and reads
    // its text.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.activity_situation_text, "field 'mTextContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSituationActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextLeft = null;
    target.mTextContent = null;
  }
}
