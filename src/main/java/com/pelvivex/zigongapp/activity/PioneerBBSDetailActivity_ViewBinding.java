/*
 * Binds the views of a PioneerBBSDetailActivity into its fields and later releases them. The
 * one-argument constructor searches the activity's window decor view and delegates to the
 * two-argument one. That constructor fills each field by id and type and puts a debounced click
 * handler on the reply layout that calls the activity's reply(). unbind() undoes this: it nulls
 * every bound field and detaches that handler, and it may run only once per binding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PioneerBBSDetailActivity_ViewBinding implements Unbinder {
  private PioneerBBSDetailActivity target;

  /**
   * Kept so unbind() can remove the click listener set on the reply layout.
   */
  private View replyLayoutView;

  public PioneerBBSDetailActivity_ViewBinding(PioneerBBSDetailActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PioneerBBSDetailActivity_ViewBinding(final PioneerBBSDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_avatar, "field 'mAvatar'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_nickname, "field 'mNickname'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_content, "field 'mContent'", TextView.class);
    target.mPictures = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_pictures, "field 'mPictures'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_time, "field 'mTime'", TextView.class);
    target.mBoutique = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_boutique, "field 'mBoutique'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_delete, "field 'mDelete'", TextView.class);
    target.mReplyTitle = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_reply_title, "field 'mReplyTitle'", TextView.class);
    target.mListReply = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_reply_list, "field 'mListReply'", RecyclerView.class);
    // Looked up as a plain View first because it feeds both a field and a click binding; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.pioneer_detail_reply_layout, "field 'mLayoutReply' and method 'reply'");
    target.mLayoutReply = Utils.castView(view, R.id.pioneer_detail_reply_layout, "field 'mLayoutReply'", LinearLayout.class);
    replyLayoutView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // its cycle, so a quick double tap calls reply() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reply();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.pioneer_detail_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PioneerBBSDetailActivity target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mContent = null;
    target.mPictures = null;
    target.mTime = null;
    target.mBoutique = null;
    target.mDelete = null;
    target.mReplyTitle = null;
    target.mListReply = null;
    target.mLayoutReply = null;
    target.nestedScrollView = null;

    // Removing the listener drops the anonymous handler's reference to target, so this view no
    // longer keeps the activity reachable.
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
  }
}
