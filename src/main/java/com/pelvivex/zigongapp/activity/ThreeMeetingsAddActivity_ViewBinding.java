/*
 * Binds ThreeMeetingsAddActivity's annotated fields to views in the layout and routes taps on the
 * commit button to commit(). The one-argument constructor searches from the window's decor view;
 * the other constructor accepts any root view. unbind nulls every field it set and removes the
 * button listener, and a second call throws.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.ActivityAddCheckEditText;
import com.pelvivex.zigongapp.view.ActivityAddCheckLayout;

public class ThreeMeetingsAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is set to null there so that a second unbind can be
   * detected.
   */
  private ThreeMeetingsAddActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View viewBtnCommit;

  @UiThread
  public ThreeMeetingsAddActivity_ViewBinding(ThreeMeetingsAddActivity target) {
    // The decor view covers the whole window, so each bound id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeMeetingsAddActivity_ViewBinding(final ThreeMeetingsAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.three_meeting_type, "field 'mType'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_title, "field 'mLayoutTitle'", ActivityAddCheckLayout.class);
    target.mLayoutStartTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_start_time, "field 'mLayoutStartTime'", ActivityAddCheckLayout.class);
    target.mLayoutEndTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_end_time, "field 'mLayoutEndTime'", ActivityAddCheckLayout.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_address, "field 'mLayoutAddress'", ActivityAddCheckLayout.class);
    target.mLayoutSmallType = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type, "field 'mLayoutSmallType'", ActivityAddCheckLayout.class);
    target.mSmallTypeOutLayout = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type_out_layout, "field 'mSmallTypeOutLayout'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_title_text, "field 'mTextTitle'", ActivityAddCheckEditText.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_start_time_text, "field 'mTextStartTime'", TextView.class);
    target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_end_time_text, "field 'mTextEndTime'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_address_text, "field 'mTextAddress'", ActivityAddCheckEditText.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.three_meeting_introduction, "field 'mTextIntroduction'", EditText.class);
    target.mSmallType = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type_text, "field 'mSmallType'", TextView.class);
    // The commit button is found once as a plain View, cast for the field, and reused as the
    // listener target.
    view = Utils.findRequiredView(source, R.id.three_meeting_btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.three_meeting_btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // do not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ThreeMeetingsAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mType = null;
    target.mLayoutTitle = null;
    target.mLayoutStartTime = null;
    target.mLayoutEndTime = null;
    target.mLayoutAddress = null;
    target.mLayoutSmallType = null;
    target.mSmallTypeOutLayout = null;
    target.mTextTitle = null;
    target.mTextStartTime = null;
    target.mTextEndTime = null;
    target.mTextAddress = null;
    target.mTextIntroduction = null;
    target.mSmallType = null;
    target.mBtnCommit = null;

    // The anonymous listener holds target, so removing it means the button no longer refers to the
    // activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
