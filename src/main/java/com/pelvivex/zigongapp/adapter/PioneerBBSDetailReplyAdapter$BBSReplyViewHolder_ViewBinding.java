/*
 * Looks up the seven views a reply row needs by resource id and stores them in the holder's
 * fields. Each lookup fails with the field's name in the message when the view is missing or has
 * another type. unbind nulls those fields and the stored target so the row's views are no longer
 * referenced. A second unbind throws IllegalStateException, so each binding may be unbound only
 * once.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class PioneerBBSDetailReplyAdapter$BBSReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null means unbind has already run.
   */
  private PioneerBBSDetailReplyAdapter.BBSReplyViewHolder target;

  @UiThread
  public PioneerBBSDetailReplyAdapter$BBSReplyViewHolder_ViewBinding(
      PioneerBBSDetailReplyAdapter.BBSReplyViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_bbs_detail_reply_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_bbs_reply_name, "field 'mName'", TextView.class);
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.item_bbs_reply_more, "field 'mBtnOperate'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_bbs_reply_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_bbs_reply_content, "field 'mContent'", TextView.class);
    target.mAllReplies = Utils.findRequiredViewAsType(source, R.id.item_bbs_all_replies, "field 'mAllReplies'", FrameLayout.class);
    target.mReplyList = Utils.findRequiredViewAsType(source, R.id.bbs_detail_reply_in_reply_list, "field 'mReplyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PioneerBBSDetailReplyAdapter.BBSReplyViewHolder target = this.target;
    // A null target here means unbind was called before, so the call is rejected rather than
    // silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mBtnOperate = null;
    target.mTime = null;
    target.mContent = null;
    target.mAllReplies = null;
    target.mReplyList = null;
  }
}
