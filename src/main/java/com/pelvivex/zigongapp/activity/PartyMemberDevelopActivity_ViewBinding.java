package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the party member development screen's views by id. Each lookup throws if the view is
 * missing or has a different type.
 */
public class PartyMemberDevelopActivity_ViewBinding implements Unbinder {
  private PartyMemberDevelopActivity target;

  @UiThread
  public PartyMemberDevelopActivity_ViewBinding(PartyMemberDevelopActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMemberDevelopActivity_ViewBinding(PartyMemberDevelopActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.party_member_develop_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberDevelopActivity target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextContent = null;
  }
}
