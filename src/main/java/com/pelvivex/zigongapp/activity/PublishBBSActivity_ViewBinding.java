/*
 * Connects a PublishBBSActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then hooks the publish button. unbind() clears those
 * fields and the button's listener. A binding can be unbound once; a second unbind() throws.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the publish screen's views by id and routes taps on the publish button to publish().
 */
public class PublishBBSActivity_ViewBinding implements Unbinder {
  private PublishBBSActivity target;

  /**
   * Kept so that unbind() can remove the click listener that was set on the publish button.
   */
  private View publishView;

  public PublishBBSActivity_ViewBinding(PublishBBSActivity target) {
    // With no view given, the lookups search from the window's decor view, which spans the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public PublishBBSActivity_ViewBinding(final PublishBBSActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.publish_bbs_content, "field 'mContent'", EditText.class);
    target.mUseNickname = Utils.findRequiredViewAsType(source, R.id.publish_bbs_use_nickname, "field 'mUseNickname'", CheckBox.class);
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.publish_bbs_photos, "field 'mPhotoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_bbs_btn, "method 'publish'");
    publishView = view;
    // A DebouncingOnClickListener ignores further taps until its re-enable step runs on the main
    // thread, so a quick double tap does not call publish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    PublishBBSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() fail at the check above instead
    // of running again.
    this.target = null;

    target.mToolbar = null;
    target.mContent = null;
    target.mUseNickname = null;
    target.mPhotoList = null;

    // Removing the listener drops the anonymous class, which captured the activity, from the
    // button.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
