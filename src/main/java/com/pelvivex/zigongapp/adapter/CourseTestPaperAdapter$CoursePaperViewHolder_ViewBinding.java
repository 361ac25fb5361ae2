/*
 * Looks up the card, title and time views of a paper row by id and stores them in the holder, then
 * nulls them again on unbind. unbind clears the holder reference first, so calling it a second
 * time throws.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseTestPaperAdapter$CoursePaperViewHolder_ViewBinding implements Unbinder {
  private CourseTestPaperAdapter.CoursePaperViewHolder target;

  @UiThread
  public CourseTestPaperAdapter$CoursePaperViewHolder_ViewBinding(
      CourseTestPaperAdapter.CoursePaperViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // class.
    target.mCard = Utils.findRequiredViewAsType(source, R.id.item_course_paper_card, "field 'mCard'", CardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_course_paper_text, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_course_paper_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestPaperAdapter.CoursePaperViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCard = null;
    target.mTitle = null;
    target.mTime = null;
  }
}
