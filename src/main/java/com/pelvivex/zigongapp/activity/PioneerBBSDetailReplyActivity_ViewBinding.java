/*
 * Looks up the reply-detail screen's toolbar, refresh layout, list, reply header views and scroll
 * view in a root view and stores them in the activity's fields. It also makes a click on the reply
 * layout call the activity's reply(). unbind reverses both steps: it clears the fields and removes
 * the click listener. A second call to unbind throws.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PioneerBBSDetailReplyActivity_ViewBinding implements Unbinder {
  private PioneerBBSDetailReplyActivity target;

  /**
   * Kept so that unbind can detach the click listener it set; the name is used as it stands.
   */
  private View view2131297239;

  @UiThread
  public PioneerBBSDetailReplyActivity_ViewBinding(PioneerBBSDetailReplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PioneerBBSDetailReplyActivity_ViewBinding(final PioneerBBSDetailReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout or has another type;
    // the quoted text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.all_reply_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.all_reply_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.all_reply_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.all_reply_content, "field 'mContent'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.all_reply_reply_count, "field 'mCount'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.all_reply_more, "field 'mMore'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.reply_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.pioneer_detail_reply_layout, "method 'reply'");
    view2131297239 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps sends only one
    // reply() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reply();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and then nulling the field makes a second unbind hit the null check and
    // throw instead of clearing twice.
    PioneerBBSDetailReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mCount = null;
    target.mMore = null;
    target.nestedScrollView = null;

    // Removing the listener drops the anonymous class's reference to the activity, along with the
    // field references cleared above.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
