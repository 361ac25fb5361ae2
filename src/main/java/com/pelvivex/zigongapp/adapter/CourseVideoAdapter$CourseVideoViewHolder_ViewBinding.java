/*
 * Looks up the five views of a course-video list row and stores them in the matching fields of the
 * holder, then sets those fields back to null on unbind. The constructor throws, through
 * Utils.findRequiredViewAsType, if an id is missing from the row or names a view of another type.
 * Each binding can be unbound only once.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class CourseVideoAdapter$CourseVideoViewHolder_ViewBinding implements Unbinder {
  private CourseVideoAdapter.CourseVideoViewHolder target;

  public CourseVideoAdapter$CourseVideoViewHolder_ViewBinding(
      CourseVideoAdapter.CourseVideoViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_video_course_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_video_course_image, "field 'mImage'", ImageView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.item_video_course_duration, "field 'mDuration'", TextView.class);
    target.mHits = Utils.findRequiredViewAsType(source, R.id.item_video_hits, "field 'mHits'", TextView.class);
    target.mEpisodes = Utils.findRequiredViewAsType(source, R.id.item_video_course_episode, "field 'mEpisodes'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVideoAdapter.CourseVideoViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding clears its
    // holder's fields exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mDuration = null;
    target.mHits = null;
    target.mEpisodes = null;
  }
}
