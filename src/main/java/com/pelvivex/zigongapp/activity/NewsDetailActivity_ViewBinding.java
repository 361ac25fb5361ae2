/*
 * Connects NewsDetailActivity's fields to the views of the news detail layout. Each view is looked
 * up by id under the given root, and a missing or wrongly typed view fails with an exception that
 * names the field. Only the share layout gets a click handler, which calls the activity's share().
 * unbind() can run once: it nulls every field and removes the share listener.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewsDetailActivity target;

  /**
   * Held so unbind can still reach the share view and detach its listener after the target's field
   * has been nulled.
   */
  private View viewShareLayout;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTextTitle'", TextView.class);
    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.news_detail_tag, "field 'mTextTag'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'mTextDate'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'mWebView'", WebView.class);
    target.mListComments = Utils.findRequiredViewAsType(source, R.id.news_detail_list_comment, "field 'mListComments'", RecyclerView.class);
    target.mTextPraiseCount = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_count, "field 'mTextPraiseCount'", TextView.class);
    target.mImagePraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_img, "field 'mImagePraise'", ImageView.class);
    target.mImageCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_img, "field 'mImageCollect'", ImageView.class);
    target.mLayoutPraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_layout, "field 'mLayoutPraise'", LinearLayout.class);
    target.mLayoutCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_layout, "field 'mLayoutCollect'", LinearLayout.class);
    // The share view is looked up once as a plain View, so the same instance can be cast into the
    // field and given the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.news_detail_share_layout, "field 'mLayoutShare' and method 'share'");
    target.mLayoutShare = Utils.castView(view, R.id.news_detail_share_layout, "field 'mLayoutShare'", LinearLayout.class);
    viewShareLayout = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap calls share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_layout, "field 'mLayoutComment'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.news_detail_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_title, "field 'mCommentTitle'", TextView.class);
    target.mCheckCount = Utils.findRequiredViewAsType(source, R.id.news_detail_check_count, "field 'mCheckCount'", TextView.class);
    // Kept as a plain View because no specific widget type is required.
    target.mCommentSeparator = Utils.findRequiredView(source, R.id.item_comment_separator, "field 'mCommentSeparator'");
    target.mTextOrigin = Utils.findRequiredViewAsType(source, R.id.news_detail_news_origin, "field 'mTextOrigin'", TextView.class);
    target.mLayoutBranchWork = Utils.findRequiredViewAsType(source, R.id.news_detail_branch_work, "field 'mLayoutBranchWork'", LinearLayout.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_count, "field 'mCommentCount'", TextView.class);
    target.mCollectCount = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_count, "field 'mCollectCount'", TextView.class);
    target.mVideoPlaceHolder = Utils.findRequiredViewAsType(source, R.id.news_video_place_holder, "field 'mVideoPlaceHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextTitle = null;
    target.mTextTag = null;
    target.mTextDate = null;
    target.mWebView = null;
    target.mListComments = null;
    target.mTextPraiseCount = null;
    target.mImagePraise = null;
    target.mImageCollect = null;
    target.mLayoutPraise = null;
    target.mLayoutCollect = null;
    target.mLayoutShare = null;
    target.mLayoutComment = null;
    target.nestedScrollView = null;
    target.mCommentTitle = null;
    target.mCheckCount = null;
    target.mCommentSeparator = null;
    target.mTextOrigin = null;
    target.mLayoutBranchWork = null;
    target.mCommentCount = null;
    target.mCollectCount = null;
    target.mVideoPlaceHolder = null;

    // Removes the listener because the anonymous handler still refers to the activity through the
    // captured target.
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
  }
}
