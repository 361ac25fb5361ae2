/*
 * Looks up the six views of a video-detail list row, including the "playing" marker, and assigns
 * them to the holder's fields. unbind sets every field back to null, so the holder keeps no view
 * references. Each lookup throws if its id is missing from the row or names a different view type.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseVideoDetailAdapter$CourseVideoDetailViewHolder_ViewBinding implements Unbinder {
  private CourseVideoDetailAdapter.CourseVideoDetailViewHolder target;

  public CourseVideoDetailAdapter$CourseVideoDetailViewHolder_ViewBinding(
      CourseVideoDetailAdapter.CourseVideoDetailViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_duration, "field 'mDuration'", TextView.class);
    target.mHits = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_hits, "field 'mHits'", TextView.class);
    target.mPlaying = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_playing, "field 'mPlaying'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVideoDetailAdapter.CourseVideoDetailViewHolder target = this.target;
    // unbind may be called only once; a repeat call sees target already null and throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later call hit the guard above.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mPublishTime = null;
    target.mDuration = null;
    target.mHits = null;
    target.mPlaying = null;
  }
}
