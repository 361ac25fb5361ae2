/*
 * Binds the detail screen's widgets from its layout into the activity's fields, and releases them
 * again. The one-argument constructor uses the activity window's decor view as the search root, so
 * it only works after the content view has been set. The two-argument constructor looks up each id
 * under the given root, checks it against the declared widget type and assigns it to the matching
 * field. unbind() nulls all those fields and the stored target, so a binding object can be unbound
 * once; a second call throws.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class OrganizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private OrganizeDetailActivity target;

  @UiThread
  public OrganizeDetailActivity_ViewBinding(OrganizeDetailActivity target) {
    // The decor view is the top of the window hierarchy, so every view placed by setContentView
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeDetailActivity_ViewBinding(OrganizeDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later without the caller passing it again.
    this.target = target;

    // Each Butter Knife lookup throws if the id is absent under source or the view has a different
    // type, and the quoted field name appears in that error. If a layout change drops or retypes
    // one of these views, construction fails at once rather than causing a null or cast error
    // later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mImage'", ImageView.class);
    target.mImageParticipation = Utils.findRequiredViewAsType(source, R.id.item_activity_participation_flag, "field 'mImageParticipation'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_activity_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.item_activity_end_time, "field 'mEndTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_activity_status, "field 'mStatus'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_activity_count, "field 'mCount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_activity_address, "field 'mAddress'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.item_activity_deadline, "field 'mDeadline'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_activity_btn, "field 'mBtn'", Button.class);
    target.mTextOrgName = Utils.findRequiredViewAsType(source, R.id.activity_detail_publish_organization, "field 'mTextOrgName'", TextView.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduction, "field 'mTextIntroduction'", TextView.class);
    target.mTextJoinCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_join_count, "field 'mTextJoinCount'", TextView.class);
    // Unlike the neighbouring ids, this one has no screen prefix, so it must stay unique within
    // this layout for the lookup to return the intended list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mUserMore = Utils.findRequiredViewAsType(source, R.id.activity_detail_user_more, "field 'mUserMore'", FrameLayout.class);
    target.mTextCheckIn = Utils.findRequiredViewAsType(source, R.id.activity_detail_check_in, "field 'mTextCheckIn'", TextView.class);
    target.mTextPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_photo_count, "field 'mTextPhotoCount'", TextView.class);
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.activity_detail_photos, "field 'mPhotosList'", RecyclerView.class);
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.activity_detail_record, "field 'mBtnRecord'", ImageView.class);
    target.mRecordContent = Utils.findRequiredViewAsType(source, R.id.activity_detail_record_content, "field 'mRecordContent'", TextView.class);
    target.mBtnSituationEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_edit_photo, "field 'mBtnSituationEditPhoto'", ImageView.class);
    target.mBtnSituationCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_cancel_edit_photo, "field 'mBtnSituationCancelEditPhoto'", TextView.class);
    target.mSituationPhotosList = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_photo, "field 'mSituationPhotosList'", RecyclerView.class);
    target.mSituationTextPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_photo_count, "field 'mSituationTextPhotoCount'", TextView.class);
  }

  /**
   * Must run on an instance that is still bound; afterwards the activity's view fields are null,
   * and any code that reads them will see null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizeDetailActivity target = this.target;
    // Guard against a double unbind, which would otherwise silently null fields that a later
    // binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // even while the fields below are being reset.
    this.target = null;

    // Dropping these references keeps the activity's fields from holding the view hierarchy after
    // unbinding.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mImage = null;
    target.mImageParticipation = null;
    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mStatus = null;
    target.mCount = null;
    target.mAddress = null;
    target.mDeadline = null;
    target.mBtn = null;
    target.mTextOrgName = null;
    target.mTextIntroduction = null;
    target.mTextJoinCount = null;
    target.recyclerView = null;
    target.mUserMore = null;
    target.mTextCheckIn = null;
    target.mTextPhotoCount = null;
    target.mPhotosList = null;
    target.mBtnEditPhoto = null;
    target.mBtnCancelEditPhoto = null;
    target.mBtnRecord = null;
    target.mRecordContent = null;
    target.mBtnSituationEditPhoto = null;
    target.mBtnSituationCancelEditPhoto = null;
    target.mSituationPhotosList = null;
    target.mSituationTextPhotoCount = null;
  }
}
