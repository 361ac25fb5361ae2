/*
 * Binds SearchBBSActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind. The constructor looks up each id under the given root and casts it to the
 * field's type. The descriptive strings name the field in the error ButterKnife raises when a view
 * is missing or has the wrong type. unbind drops the target first and then nulls every field, so a
 * second call throws instead of running twice.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchBBSActivity_ViewBinding implements Unbinder {
  private SearchBBSActivity target;

  @UiThread
  public SearchBBSActivity_ViewBinding(SearchBBSActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBBSActivity_ViewBinding(SearchBBSActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.news_search_back, "field 'mBtnBack'", ImageView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.news_search_edit_text, "field 'mSearchText'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.news_search_btn, "field 'mBtnSearch'", ImageView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.news_search_tag_group, "field 'tagGroup'", TagGroup.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.news_search_clear, "field 'mClear'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.news_search_btn_clear, "field 'mClearEditText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBBSActivity target = this.target;
    // The target is set to null just below, which marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mSearchText = null;
    target.mBtnSearch = null;
    target.tagGroup = null;
    target.mClear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mClearEditText = null;
  }
}
