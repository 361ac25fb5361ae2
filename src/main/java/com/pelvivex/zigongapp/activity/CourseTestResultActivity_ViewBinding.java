/*
 * Connects CourseTestResultActivity to its layout. The constructor finds each required view in the
 * source view (by default the window's decor view) and stores it in the activity's fields. It also
 * attaches a debounced click listener to the share button, which calls shareResult. unbind
 * reverses all of this and may run only once.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseTestResultActivity_ViewBinding implements Unbinder {
  private CourseTestResultActivity target;

  /**
   * Keeps the share button so unbind can remove its listener.
   */
  private View view2131296655;

  @UiThread
  public CourseTestResultActivity_ViewBinding(CourseTestResultActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestResultActivity_ViewBinding(final CourseTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // rather than leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextResultTime = Utils.findRequiredViewAsType(source, R.id.exam_result_time, "field 'mTextResultTime'", TextView.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mQuizGrades = Utils.findRequiredViewAsType(source, R.id.quiz_result_grades, "field 'mQuizGrades'", TextView.class);
    target.mTextQuizName = Utils.findRequiredViewAsType(source, R.id.quiz_name, "field 'mTextQuizName'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.quiz_total_count, "field 'mTextCount'", TextView.class);
    target.mCorrectCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_correct_count, "field 'mCorrectCount'", TextView.class);
    target.mErrorCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_error_count, "field 'mErrorCount'", TextView.class);
    target.mUncompleteCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_uncomplete_count, "field 'mUncompleteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_result_share, "method 'shareResult'");
    view2131296655 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts a single
    // share flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareResult();
      }
    });
  }

  @Override
  public void unbind() {
    CourseTestResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextResultTime = null;
    target.mImageAvatar = null;
    target.mQuizGrades = null;
    target.mTextQuizName = null;
    target.mTextCount = null;
    target.mCorrectCount = null;
    target.mErrorCount = null;
    target.mUncompleteCount = null;

    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
