/*
 * Binds SearchActivity's view fields to the views with the matching ids and clears them again. The
 * one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id or a wrong view type fails during construction, and the message names the field.
 * unbind may run only once: it clears its target reference first and throws IllegalStateException
 * on a second call, then sets all eight fields to null.
 */
package com.pelvivex.zigongapp.activity;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window as the search root, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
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
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target was nulled by the first one.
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
