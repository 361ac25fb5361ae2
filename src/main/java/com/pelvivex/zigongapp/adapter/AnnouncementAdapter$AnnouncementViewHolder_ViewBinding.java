/*
 * Binds the four text views of an announcement list item (title, badge, time and organization) to
 * AnnouncementViewHolder's fields by their view ids, and unbind sets all four fields and the held
 * target to null. Each lookup is required, so a layout lacking one of the ids fails at bind time,
 * and calling unbind twice throws IllegalStateException.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class AnnouncementAdapter$AnnouncementViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.AnnouncementViewHolder target;

  @UiThread
  public AnnouncementAdapter$AnnouncementViewHolder_ViewBinding(
      AnnouncementAdapter.AnnouncementViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_announcement_title, "field 'mTitle'", TextView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.item_announcement_badge, "field 'mBadge'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_announcement_time, "field 'mTime'", TextView.class);
    target.mOrganization = Utils.findRequiredViewAsType(source, R.id.item_announcement_org, "field 'mOrganization'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementAdapter.AnnouncementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBadge = null;
    target.mTime = null;
    target.mOrganization = null;
  }
}
