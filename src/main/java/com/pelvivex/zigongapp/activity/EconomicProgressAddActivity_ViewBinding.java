/*
 * Connects the activity's annotated view fields to the views in its layout and routes taps on the
 * commit button to commit(). The constructor looks up each view by id with findRequiredViewAsType,
 * which fails if a view is missing or of the wrong type. It keeps the button in view2131297253 so
 * that unbind can detach its listener. unbind nulls every view field and clears target, so calling
 * it again throws IllegalStateException.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class EconomicProgressAddActivity_ViewBinding implements Unbinder {
  private EconomicProgressAddActivity target;

  private View view2131297253;

  @UiThread
  public EconomicProgressAddActivity_ViewBinding(EconomicProgressAddActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicProgressAddActivity_ViewBinding(final EconomicProgressAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mYearType = Utils.findRequiredViewAsType(source, R.id.progress_year_type, "field 'mYearType'", LinearLayout.class);
    target.mYearTypeText = Utils.findRequiredViewAsType(source, R.id.progress_year_type_text, "field 'mYearTypeText'", TextView.class);
    target.mSeasonType = Utils.findRequiredViewAsType(source, R.id.progress_season_type, "field 'mSeasonType'", LinearLayout.class);
    target.mSeasonTypeText = Utils.findRequiredViewAsType(source, R.id.progress_season_type_text, "field 'mSeasonTypeText'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.progress_income, "field 'mIncome'", EditText.class);
    target.mMoneyProgress = Utils.findRequiredViewAsType(source, R.id.progress_money_progress, "field 'mMoneyProgress'", EditText.class);
    target.mProjectProgress = Utils.findRequiredViewAsType(source, R.id.progress_project_progress, "field 'mProjectProgress'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.progress_content, "field 'mContent'", EditText.class);
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.progress_photos, "field 'mPhotosList'", RecyclerView.class);
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_commit, "method 'commit'");
    view2131297253 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicProgressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind reaches the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mYearType = null;
    target.mYearTypeText = null;
    target.mSeasonType = null;
    target.mSeasonTypeText = null;
    target.mIncome = null;
    target.mMoneyProgress = null;
    target.mProjectProgress = null;
    target.mContent = null;
    target.mPhotosList = null;
    target.mBtnEditPhoto = null;
    target.mBtnCancelEditPhoto = null;

    // Removes the listener so the button no longer refers to the activity.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
  }
}
