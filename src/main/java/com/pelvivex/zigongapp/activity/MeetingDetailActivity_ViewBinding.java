/*
 * Binds the meeting detail screen's views to the activity's fields and releases them again. The
 * two-argument constructor looks up each view by its resource id under a source view, casts it to
 * the field's type and stores it on the activity. unbind nulls the same fields and the stored
 * target. The one-argument constructor uses the activity window's decor view as the source, so
 * binding has to happen after the layout is set, and unbind can succeed only once.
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

/**
 * Implementing Butter Knife's Unbinder lets the holder release every bound view through a single
 * unbind call.
 */
public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as released,
   * which is what the check in unbind tests.
   */
  private MeetingDetailActivity target;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set, otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field text only names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.meeting_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    target.mLeaveType = Utils.findRequiredViewAsType(source, R.id.item_meeting_leave_type, "field 'mLeaveType'", TextView.class);
    target.mTextOrgName = Utils.findRequiredViewAsType(source, R.id.activity_detail_publish_organization, "field 'mTextOrgName'", TextView.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduction, "field 'mTextIntroduction'", TextView.class);
    target.mTextJoinCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_join_count, "field 'mTextJoinCount'", TextView.class);
    // Four lists are bound here and below: this one under the plain recyclerView id, then the
    // photo list, the situation photo list and the file list, each under its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mUserMore = Utils.findRequiredViewAsType(source, R.id.activity_detail_user_more, "field 'mUserMore'", FrameLayout.class);
    target.mTextCheckIn = Utils.findRequiredViewAsType(source, R.id.activity_detail_check_in, "field 'mTextCheckIn'", TextView.class);
    target.mTextPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_photo_count, "field 'mTextPhotoCount'", TextView.class);
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.activity_detail_photos, "field 'mPhotosList'", RecyclerView.class);
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.activity_detail_record, "field 'mBtnRecord'", ImageView.class);
    target.mRecordContent = Utils.findRequiredViewAsType(source, R.id.activity_detail_record_content, "field 'mRecordContent'", TextView.class);
    // The situation controls mirror the photo controls above: an edit image, a cancel text, a list
    // and a count text, each under a separate id.
    target.mBtnSituationEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_edit_photo, "field 'mBtnSituationEditPhoto'", ImageView.class);
    target.mBtnSituationCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_cancel_edit_photo, "field 'mBtnSituationCancelEditPhoto'", TextView.class);
    target.mSituationPhotosList = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_photo, "field 'mSituationPhotosList'", RecyclerView.class);
    target.mSituationTextPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_situation_photo_count, "field 'mSituationTextPhotoCount'", TextView.class);
    target.mFileCount = Utils.findRequiredViewAsType(source, R.id.meeting_detail_file_count, "field 'mFileCount'", TextView.class);
    target.mListFile = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'mListFile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second unbind finds the target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so this binding drops its hold on the activity while
    // the local copy is still used below.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity holds no view
    // references after unbind.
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
    target.mLeaveType = null;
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
    target.mFileCount = null;
    target.mListFile = null;
  }
}
