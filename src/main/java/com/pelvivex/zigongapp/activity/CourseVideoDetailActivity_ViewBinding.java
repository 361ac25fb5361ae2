/*
 * Binds CourseVideoDetailActivity's annotated view fields to views under a root view, and routes
 * clicks on the share layout to its share method. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every bound field and removes the click listener, and it
 * may run only once per binding.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

public class CourseVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CourseVideoDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View shareLayoutView;

  @UiThread
  public CourseVideoDetailActivity_ViewBinding(CourseVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoDetailActivity_ViewBinding(final CourseVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type. The quoted field
    // name is used only in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.course_video_progress, "field 'mLayoutProgress'", RelativeLayout.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.course_video_detail, "field 'mLayoutDetail'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_video_detail_title, "field 'mTitle'", TextView.class);
    target.mOrigin = Utils.findRequiredViewAsType(source, R.id.course_video_detail_origin, "field 'mOrigin'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.course_video_detail_type, "field 'mType'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextPraiseCount = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_count, "field 'mTextPraiseCount'", TextView.class);
    target.mImagePraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_img, "field 'mImagePraise'", ImageView.class);
    target.mImageCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_img, "field 'mImageCollect'", ImageView.class);
    target.mLayoutPraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_layout, "field 'mLayoutPraise'", LinearLayout.class);
    target.mLayoutCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_layout, "field 'mLayoutCollect'", LinearLayout.class);
    // The share layout is looked up as a plain View because it serves both a field and a click
    // handler, and it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.news_detail_share_layout, "field 'mLayoutShare' and method 'share'");
    target.mLayoutShare = Utils.castView(view, R.id.news_detail_share_layout, "field 'mLayoutShare'", LinearLayout.class);
    shareLayoutView = view;
    // The debouncing listener filters rapid repeated clicks before calling share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    CourseVideoDetailActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayoutProgress = null;
    target.mLayoutDetail = null;
    target.mTitle = null;
    target.mOrigin = null;
    target.mType = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mTextPraiseCount = null;
    target.mImagePraise = null;
    target.mImageCollect = null;
    target.mLayoutPraise = null;
    target.mLayoutCollect = null;
    target.mLayoutShare = null;

    // Detaching the listener drops its reference to the activity through target.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
