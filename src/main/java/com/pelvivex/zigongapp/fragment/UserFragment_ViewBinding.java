/*
 * Wires the me tab's views to UserFragment: the constructor writes ten view fields and attaches
 * debounced click listeners that call five of its methods, keeping each clicked view in this
 * binding. unbind must run once; it nulls the fields on the fragment and removes the five
 * listeners, which is why the clicked views are kept here rather than looked up again.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the "me" tab: the header (background, avatar, name, branch, skin and sign buttons), the
 * counters (messages, liveness, rank, points), the pull-to-refresh layout and the function grid.
 * Avatar, message counter, rank counter, skin and sign buttons each call their method on click.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Views with click listeners, held so unbind can detach them; the skin, sign, message and rank
   * views are not fields of the fragment.
   */
  private View imageAvatarView;
  private View layoutMessageView;
  private View layoutRankView;
  private View btnSkinView;
  private View btnSignView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.mUserBackground = Utils.findRequiredViewAsType(source, R.id.user_background, "field 'mUserBackground'", FrameLayout.class);
    // The avatar is looked up once and serves both as the field and as the click source; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.user_image_avatar, "field 'mImageAvatar' and method 'pickAvatar'");
    target.mImageAvatar = Utils.castView(view, R.id.user_image_avatar, "field 'mImageAvatar'", ImageView.class);
    imageAvatarView = view;
    // Butterknife's debouncing listener drops a further click that arrives before the first one's
    // post has run, so a double tap calls pickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAvatar();
      }
    });
    target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.user_text_username, "field 'mTextUsername'", TextView.class);
    target.mTextBranchName = Utils.findRequiredViewAsType(source, R.id.user_text_branch_name, "field 'mTextBranchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btn_skin, "method 'changeSkin'");
    btnSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSkin();
      }
    });
    // The listener calls userSign on the fragment; target is final so the anonymous class can hold
    // it.
    view = Utils.findRequiredView(source, R.id.user_btn_sign, "method 'userSign'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_layout_message, "method 'viewMyMessage'");
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyMessage();
      }
    });
    target.mTextMessageCount = Utils.findRequiredViewAsType(source, R.id.user_text_message_count, "field 'mTextMessageCount'", TextView.class);
    target.mTextLiveness = Utils.findRequiredViewAsType(source, R.id.user_text_liveness, "field 'mTextLiveness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_layout_rank, "method 'viewMyRank'");
    layoutRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyRank();
      }
    });
    target.mTextRank = Utils.findRequiredViewAsType(source, R.id.user_text_rank, "field 'mTextRank'", TextView.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.user_text_score, "field 'mTextScore'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_function_list, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Throws on a second call because target is nulled on the first.
   */
  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserBackground = null;
    target.mImageAvatar = null;
    target.mTextUsername = null;
    target.mTextBranchName = null;
    target.mTextMessageCount = null;
    target.mTextLiveness = null;
    target.mTextRank = null;
    target.mTextScore = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    btnSkinView.setOnClickListener(null);
    btnSkinView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
    layoutRankView.setOnClickListener(null);
    layoutRankView = null;
  }
}
