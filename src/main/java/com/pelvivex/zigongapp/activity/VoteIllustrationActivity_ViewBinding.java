/*
 * Assigns VoteIllustrationActivity's toolbar and five text views from the views with matching ids
 * under a root view, and nulls them again on unbind. The title, department and date ids are the
 * same ones the vote detail screen uses, while the content text has its own id.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class VoteIllustrationActivity_ViewBinding implements Unbinder {
  private VoteIllustrationActivity target;

  @UiThread
  public VoteIllustrationActivity_ViewBinding(VoteIllustrationActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteIllustrationActivity_ViewBinding(VoteIllustrationActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the stated type, and the quoted field name appears in the error
    // raised when it is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vote_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.vote_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.vote_illustration, "field 'mIllustration'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteIllustrationActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so a field added there must also be cleared
    // here.
    target.mToolbar = null;
    target.mTitle = null;
    target.mPublishOrg = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mIllustration = null;
  }
}
