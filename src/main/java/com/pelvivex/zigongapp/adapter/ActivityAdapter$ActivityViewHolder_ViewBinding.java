/*
 * Fills the view fields of an ActivityAdapter.ActivityViewHolder from an inflated item row and
 * later clears them. The constructor looks up twelve views in the row by id and casts each one to
 * its field's type, so the holder is ready as soon as construction returns. unbind first drops the
 * holder reference and then nulls every field. Construction must come first, and unbind may run
 * only once.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.pelvivex.zigongapp.R;

public class ActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind is detected.
   */
  private ActivityAdapter.ActivityViewHolder target;

  public ActivityAdapter$ActivityViewHolder_ViewBinding(ActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the row
    // or the view has another type. A layout change therefore shows up here rather than as a later
    // null.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mImage'", ImageView.class);
    target.mImageParticipation = Utils.findRequiredViewAsType(source, R.id.item_activity_participation_flag, "field 'mImageParticipation'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_activity_start_time, "field 'mStartTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_activity_status, "field 'mStatus'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_activity_count, "field 'mCount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_activity_address, "field 'mAddress'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.item_activity_deadline, "field 'mDeadline'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_activity_btn, "field 'mBtn'", Button.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_activity_edit, "field 'mEdit'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_activity_content_layout, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityAdapter.ActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind hits the check above.
    this.target = null;

    // Nulling each field stops the holder from referring to the row's views.
    target.mImage = null;
    target.mImageParticipation = null;
    target.mTitle = null;
    target.mStartTime = null;
    target.mStatus = null;
    target.mCount = null;
    target.mAddress = null;
    target.mDeadline = null;
    target.mBtn = null;
    target.mSwipeLayout = null;
    target.mEdit = null;
    target.mLayoutContent = null;
  }
}
