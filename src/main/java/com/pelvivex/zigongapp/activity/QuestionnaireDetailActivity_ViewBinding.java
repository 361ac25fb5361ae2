/*
 * Looks up the five views that QuestionnaireDetailActivity uses and stores them in its
 * package-visible fields; unbind() sets them back to null. Each binding serves one activity. After
 * unbind() the target is cleared, and a second call throws IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

/**
 * Binds the views of QuestionnaireDetailActivity by id, in the form ButterKnife generates. Each
 * lookup throws if the view is missing or has another type.
 */
public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value marks the binding as spent.
   */
  private QuestionnaireDetailActivity target;

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target) {
    // Without a source, views are searched from the window's decor view, which covers the whole
    // activity layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target, View source) {
    this.target = target;

    // The description strings only feed the exception message, which names the field whose view
    // was missing or had the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_content, "field 'mContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.questionnaire_detail_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mContent = null;
    target.recyclerView = null;
    target.mBtnCommit = null;
  }
}
