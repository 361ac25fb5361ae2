/*
 * Looks up the seven views of a question row by id and stores them in the holder's fields, then
 * nulls them again on unbind. The constructor fills each field once. unbind clears the holder
 * reference first, so a second unbind throws instead of silently clearing again.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseQuestionAdapter$CourseQuestionViewHolder_ViewBinding implements Unbinder {
  private CourseQuestionAdapter.CourseQuestionViewHolder target;

  @UiThread
  public CourseQuestionAdapter$CourseQuestionViewHolder_ViewBinding(CourseQuestionAdapter.CourseQuestionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row or the
    // view has a different class, so a layout mismatch shows up when the row is created.
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mType'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.item_question_point, "field 'mPoint'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'mTitle'", TextView.class);
    target.mAnswers = Utils.findRequiredViewAsType(source, R.id.item_question_answers, "field 'mAnswers'", LinearLayout.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.item_question_layout, "field 'mLayoutResult'", LinearLayout.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.item_question_result, "field 'mResult'", TextView.class);
    target.mResultChar = Utils.findRequiredViewAsType(source, R.id.item_question_result_char, "field 'mResultChar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuestionAdapter.CourseQuestionViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPoint = null;
    target.mTitle = null;
    target.mAnswers = null;
    target.mLayoutResult = null;
    target.mResult = null;
    target.mResultChar = null;
  }
}
