/*
 * Connects the FarmerAdapter row holder to the eleven views of its row layout: one image, seven
 * text labels, the swipe container, the edit label and the content layout. The holder's
 * ButterKnife.bind call builds this binder. unbind later drops every reference so the holder no
 * longer points at the row's views.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.pelvivex.zigongapp.R;

public class FarmerAdapter$FarmerViewHolder_ViewBinding implements Unbinder {
  private FarmerAdapter.FarmerViewHolder target;

  public FarmerAdapter$FarmerViewHolder_ViewBinding(FarmerAdapter.FarmerViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated row with the given view class. Otherwise
    // findRequiredViewAsType throws and names the field in its message, so a renamed layout id
    // fails as soon as a row holder is created.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_farmer_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_farmer_title, "field 'mTitle'", TextView.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_study_time, "field 'mStudyTime'", TextView.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.item_farmer_course_type, "field 'mCourseType'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_farmer_count, "field 'mCount'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_create_time, "field 'mCreateTime'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_update_time, "field 'mUpdateTime'", TextView.class);
    target.mRecorder = Utils.findRequiredViewAsType(source, R.id.item_farmer_recorder, "field 'mRecorder'", TextView.class);
    // The swipe and edit ids use an item_activity prefix, unlike the other item_farmer ids, and
    // the item_farmer layout must still contain them under those names.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_activity_edit, "field 'mEdit'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_farmer_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmerAdapter.FarmerViewHolder target = this.target;
    // A binder can be unbound only once; target is nulled before the fields so a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mStudyTime = null;
    target.mCourseType = null;
    target.mCount = null;
    target.mCreateTime = null;
    target.mUpdateTime = null;
    target.mRecorder = null;
    target.mSwipeLayout = null;
    target.mEdit = null;
    target.mLayoutContent = null;
  }
}
