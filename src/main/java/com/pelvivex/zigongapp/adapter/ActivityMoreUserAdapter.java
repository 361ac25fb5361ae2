/*
 * Shows participants with an avatar, name and department, and adds a leave-type label for users
 * marked as on leave. setNewData replaces the list and redraws every row. Each bind picks the
 * avatar source and decides whether the label shows.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.ActivityMoreUserActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoreUserAdapter
    extends RecyclerView.Adapter<ActivityMoreUserAdapter.MoreUserViewHolder> {

  private Context mCtx;
  private ArrayList<ActivityPojoUser> mData = new ArrayList<>();

  public ActivityMoreUserAdapter(Context ctx) {
    mCtx = ctx;
  }

  @NonNull
  @Override
  public MoreUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_more_user, parent, false);
    return new MoreUserViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MoreUserViewHolder holder, int position) {
    ActivityPojoUser user = mData.get(position);
    String avatar = user.getAvatar();
    // A missing avatar loads the default image through Glide, which also replaces any load still
    // pending on the recycled view.
    if (!TextUtils.isEmpty(avatar)) {
      GlideApp.with(mCtx).load(avatar).error(R.mipmap.user_avatar_default).into(holder.mAvatar);
    } else {
      // Routing the default image through Glide rather than setting it directly keeps a late load
      // from an earlier row from overwriting it.
      GlideApp.with(mCtx).load(R.mipmap.user_avatar_default).into(holder.mAvatar);
    }
    holder.mTextUsername.setText(user.getPartyName());
    holder.mTextDeptName.setText(user.getDeptName());
    String isLeave = user.getLeaveStatus();
    int status = user.getStatus();
    // Only a leave status of exactly "1" shows the label, whose text is looked up in
    // ActivityMoreUserActivity.LEAVE_TYPE by the user's status. Any other value, including null,
    // hides the label.
    if ("1".equals(isLeave)) {
      holder.mTextLeaveType.setVisibility(View.VISIBLE);
      holder.mTextLeaveType.setText(ActivityMoreUserActivity.LEAVE_TYPE.get(status));
    } else {
      holder.mTextLeaveType.setVisibility(View.GONE);
      // The text is cleared as well, so a recycled row keeps no stale leave type.
      holder.mTextLeaveType.setText("");
    }
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  public void setNewData(List<ActivityPojoUser> users) {
    // The elements are copied into mData, so later changes to the caller's list do not alter what
    // is shown until setNewData is called again.
    mData.clear();
    mData.addAll(users);
    notifyDataSetChanged();
  }

  static class MoreUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_activity_join_user_avatar)
    RoundImageView mAvatar;
    @BindView(R.id.item_activity_more_user_name)
    TextView mTextUsername;
    @BindView(R.id.item_activity_more_user_dept_name)
    TextView mTextDeptName;
    @BindView(R.id.item_activity_more_user_leave_type)
    TextView mTextLeaveType;

    MoreUserViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
