/*
 * Binds CourseTeachersFragment's layout views to its fields and sends taps on the search icon to
 * search(). Each lookup by id fails if the view is missing or has another class. The search view
 * is remembered so unbind() can take its listener off again. unbind() nulls the five fields,
 * detaches the listener and works only once.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CourseTeachersFragment_ViewBinding implements Unbinder {
  private CourseTeachersFragment target;

  /**
   * Kept solely so unbind() can remove the click listener.
   */
  private View mBtnSearchView;

  @UiThread
  public CourseTeachersFragment_ViewBinding(final CourseTeachersFragment target, View source) {
    this.target = target;

    target.mTextFiltrate = Utils.findRequiredViewAsType(source, R.id.video_btn_filtrate, "field 'mTextFiltrate'", TextView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.video_search_title, "field 'mSearchTitle'", EditText.class);
    // One lookup serves both the mBtnSearch field and the click binding, which is why the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.item_btn_video_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_video_search, "field 'mBtnSearch'", ImageView.class);
    mBtnSearchView = view;
    // Repeated fast taps are dropped by the debouncing listener before search() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeachersFragment target = this.target;
    // Calling unbind() a second time throws because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFiltrate = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Without this, a tap could still call search() on the unbound fragment.
    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
