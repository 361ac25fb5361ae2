/*
 * Connects CourseVideoFragment's view fields to its layout and wires the search button to the
 * fragment's search method. Each view is looked up by id and cast, with an exception naming the
 * field if the view is missing or of the wrong type. unbind clears the fields, detaches the click
 * listener and drops the target, so a second unbind throws.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

public class CourseVideoFragment_ViewBinding implements Unbinder {
  private CourseVideoFragment target;

  /**
   * Holds the search button view so that unbind can remove its click listener.
   */
  private View view2131296825;

  public CourseVideoFragment_ViewBinding(final CourseVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mTextFiltrate = Utils.findRequiredViewAsType(source, R.id.video_btn_filtrate, "field 'mTextFiltrate'", TextView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.video_search_title, "field 'mSearchTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_btn_video_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_video_search, "field 'mBtnSearch'", ImageView.class);
    view2131296825 = view;
    // The debouncing listener filters rapid repeated taps so they do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFiltrate = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener means the view no longer holds the anonymous listener, which captures
    // the fragment.
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
