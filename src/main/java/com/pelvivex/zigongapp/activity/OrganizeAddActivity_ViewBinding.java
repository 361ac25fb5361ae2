/*
 * Binds OrganizeAddActivity's view fields to their layout ids and routes clicks on the commit
 * button to commit(). The constructor looks up each view under the given root, the window's decor
 * view by default, and writes it straight into the activity's package-private fields, so the
 * activity can use them only after binding. unbind reverses this: it clears every field, detaches
 * the commit listener and refuses a second call.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.ActivityAddCheckEditText;
import com.pelvivex.zigongapp.view.ActivityAddCheckLayout;

public class OrganizeAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private OrganizeAddActivity target;

  /**
   * Kept so unbind can remove the click listener it set, since mBtnCommit on the activity is
   * nulled first.
   */
  private View commitButtonView;

  public OrganizeAddActivity_ViewBinding(OrganizeAddActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizeAddActivity_ViewBinding(final OrganizeAddActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later
    // NullPointerException.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.checkTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_check_title, "field 'checkTitle'", ActivityAddCheckLayout.class);
    target.checkStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time, "field 'checkStartTime'", ActivityAddCheckLayout.class);
    target.checkEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time, "field 'checkEndTime'", ActivityAddCheckLayout.class);
    target.checkDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time, "field 'checkDeadline'", ActivityAddCheckLayout.class);
    target.checkOutCount = Utils.findRequiredViewAsType(source, R.id.activity_add_check_out_count, "field 'checkOutCount'", ActivityAddCheckLayout.class);
    target.checkAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_check_address, "field 'checkAddress'", ActivityAddCheckLayout.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_check_address_text, "field 'mTextAddress'", ActivityAddCheckEditText.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_check_title_text, "field 'mTextTitle'", ActivityAddCheckEditText.class);
    target.mTextOutCount = Utils.findRequiredViewAsType(source, R.id.activity_add_check_out_count_text, "field 'mTextOutCount'", ActivityAddCheckEditText.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_add_introduction, "field 'mTextIntroduction'", ActivityAddCheckEditText.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_text, "field 'mTextStartTime'", TextView.class);
    target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_text, "field 'mTextEndTime'", TextView.class);
    target.mTextDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time_text, "field 'mTextDeadline'", TextView.class);
    View view;
    // The commit button is found once and used twice: cast into mBtnCommit and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_add_btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.activity_add_btn_commit, "field 'mBtnCommit'", Button.class);
    commitButtonView = view;
    // The debouncing listener drops taps that arrive before an earlier one has been handled, so a
    // quick double tap does not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mImageStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_image, "field 'mImageStartTime'", ImageView.class);
    target.mImageEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_image, "field 'mImageEndTime'", ImageView.class);
    target.mImageDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time_image, "field 'mImageDeadline'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrganizeAddActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.checkTitle = null;
    target.checkStartTime = null;
    target.checkEndTime = null;
    target.checkDeadline = null;
    target.checkOutCount = null;
    target.checkAddress = null;
    target.mTextAddress = null;
    target.mTextTitle = null;
    target.mTextOutCount = null;
    target.mTextIntroduction = null;
    target.mTextStartTime = null;
    target.mTextEndTime = null;
    target.mTextDeadline = null;
    target.mBtnCommit = null;
    target.mImageStartTime = null;
    target.mImageEndTime = null;
    target.mImageDeadline = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
