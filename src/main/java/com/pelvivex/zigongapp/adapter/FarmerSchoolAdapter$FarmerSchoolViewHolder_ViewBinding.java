/*
 * Attaches the FarmerSchoolAdapter row holder's title, image, type, telephone and survey views,
 * found by id in the row view passed from the holder's ButterKnife.bind call. unbind nulls those
 * five fields once; calling it again throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class FarmerSchoolAdapter$FarmerSchoolViewHolder_ViewBinding implements Unbinder {
  private FarmerSchoolAdapter.FarmerSchoolViewHolder target;

  public FarmerSchoolAdapter$FarmerSchoolViewHolder_ViewBinding(
      FarmerSchoolAdapter.FarmerSchoolViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or bound to a different view class,
    // naming the field in its message, so a broken item_farmer_school layout fails as soon as a
    // holder is created.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_image, "field 'mImage'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_type, "field 'mType'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_telephone, "field 'mTelephone'", TextView.class);
    target.mSurvey = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_survey, "field 'mSurvey'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmerSchoolAdapter.FarmerSchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mType = null;
    target.mTelephone = null;
    target.mSurvey = null;
  }
}
