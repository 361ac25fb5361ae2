/*
 * Shows PartyMeeting rows in a RecyclerView and wires each row's actions. onBindViewHolder fills a
 * holder from mData and uses the current user to decide whether swipe-to-edit and the leave button
 * are offered. Editing starts ThreeMeetingsAddActivity for a result, leave sends a request through
 * MeetingModel and updates the row on success, and tapping the content opens
 * MeetingDetailActivity. The meeting opened last is kept in currentMeeting so
 * replaceCurrentMeeting can later put an updated copy at the same position.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MeetingDetailActivity;
import com.pelvivex.zigongapp.activity.ThreeMeetingsAddActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder> {

	private Context mCtx;
	private Resources mRes;
	private LayoutInflater mInflater;
	private ArrayList<PartyMeeting> mData = new ArrayList<>();
	private PartyMeeting currentMeeting; //最近一次点击进入详情的会议

	private MeetingModel model = new MeetingModel();
	private PartyUser user;

	/**
	 * ctx must be an Activity whenever an edit action can appear, because the edit click casts it
	 * to start a screen for a result.
	 */
	public MeetingAdapter(Context ctx, PartyUser user) {
		mCtx = ctx;
		mRes = mCtx.getResources();
		mInflater = LayoutInflater.from(mCtx);
		this.user =user;
	}

	@Override
	public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_meeting, parent, false);
		return new MeetingViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MeetingViewHolder holder, int position) {

		final PartyMeeting meeting = mData.get(position);
		// Any meeting type other than 1 to 4, e.g. 0 or 5, falls back to the same icon as type 3.
		switch (meeting.getMeetingType()) {
			case 1:
				holder.mImage.setImageResource(R.mipmap.meeting_group);
				break;
			case 2:
				holder.mImage.setImageResource(R.mipmap.meeting_commitee);
				break;
			case 3:
				holder.mImage.setImageResource(R.mipmap.meeting_party_member);
				break;
			case 4:
				holder.mImage.setImageResource(R.mipmap.meeting_course);
				break;
			default:
				holder.mImage.setImageResource(R.mipmap.meeting_party_member);
				break;
		}
		holder.mTitle.setText(meeting.getMeetingTopic());
		//进行状态
		final int type = meeting.getMeetingStatus();
		// An unknown status code shows as an empty string.
		final String status = ActivityEntity.activityStatus.get(type, "");
		holder.mStatus.setText(status);
		if (2 == type) {
			holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
		} else if (1 == type) {
			holder.mStatus.setTextColor(mRes.getColor(R.color.meeting_not_start));
		} else {
			holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
		}
		holder.mStartTime.setText("时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(meeting.getStartTime())));
		holder.mAddress.setText("地址:" + meeting.getMeetingAddress());

		holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
		final boolean notStart = type == 1;
		final boolean leave = "1".equals(meeting.getIsLeave());

		final boolean edit = Authority.isCommittee(user) && meeting.getDeptId() == user.getDeptId();
		final boolean isFlow = "1".equals(user.getIsFlow());
		final boolean isGroup = meeting.getMeetingType() == 1;
		//是否为组长
		final boolean groupLeader = 1 == user.getIsGroupLeader();

		// Swipe-to-edit needs a not-started meeting and a user without the isFlow flag. It also
		// needs either committee rights in the meeting's department on a non-group meeting, or
		// group-leader status on a group meeting (type 1). For example, a group leader can swipe a
		// type 1 meeting with status 1 but not a type 2 one.
		if (!isFlow && notStart && ((edit && !isGroup) || (groupLeader && isGroup))) {
			holder.mSwipeLayout.setRightSwipeEnabled(true);

			holder.mEdit.setOnClickListener(view -> {
				Intent intent = new Intent(mCtx, ThreeMeetingsAddActivity.class);
				// The result returns to the hosting Activity under request code 222.
				intent.putExtra("key_meeting_modify", meeting);
				((Activity) mCtx).startActivityForResult(intent, 222);
			});
		} else {
			holder.mSwipeLayout.setRightSwipeEnabled(false);
		}

		//请假状态
		if (leave) {
			holder.mLeaveType.setVisibility(View.VISIBLE);
			holder.mLeaveType.setText(ActivityPojoUser.array.get(meeting.getLeaveStatus()));
		} else {
			holder.mLeaveType.setVisibility(View.GONE);
			// Recycled holders may still carry an earlier row's label, so the text is cleared as
			// well as hidden.
			holder.mLeaveType.setText(null);
		}

		//请假
		if (!isFlow && notStart && !leave) {
			// Leave is offered only for a not-started meeting the user has not already taken leave
			// from, and never when isFlow is set.
			holder.mBtn.setVisibility(View.VISIBLE);
			holder.mBtn.setOnClickListener(v -> {
				View dialogView = mInflater.inflate(R.layout.dialog_activity_leave, null, false);
				AlertDialog.Builder builder = new AlertDialog.Builder(mCtx).setTitle("请选择请假类型");

				RadioButton radio1 = dialogView.findViewById(R.id.dialog_activity_leave_1);
				RadioButton radio2 = dialogView.findViewById(R.id.dialog_activity_leave_2);
				RadioButton radio3 = dialogView.findViewById(R.id.dialog_activity_leave_3);

				builder.setView(dialogView);
				builder.setNegativeButton("取消", null);
				builder.setPositiveButton("确定", (dialog, which) -> {
					int leaveType = -1;
					if (radio1.isChecked()) {
						// The three radio buttons map to leave codes 4, 2 and 3 in that order.
						// With none checked, leaveType stays -1 and no request is sent.
						leaveType = 4;
					} else if (radio2.isChecked()) {
						leaveType = 2;
					} else if (radio3.isChecked()) {
						leaveType = 3;
					}

					if (leaveType != -1) {
						final int finalLeaveType = leaveType;
						model.leaveMeeting(meeting.getId(), leaveType, new CommonResultDisposer<EmptyEntity>() {
							@Override
							public void onSuccess(EmptyEntity result) {
								// The shared meeting object is updated in place, so the redraw
								// shows the leave label and hides the button without reloading the
								// list.
								meeting.setIsLeave("1");
								meeting.setLeaveStatus(String.valueOf(finalLeaveType));
								notifyDataSetChanged();
							}
						});
					}
				});

				final Dialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			});
		} else {
			holder.mBtn.setVisibility(View.GONE);
			// The listener is removed so a recycled holder cannot send leave for its previous
			// meeting.
			holder.mBtn.setOnClickListener(null);
		}
		//进入详情页面
		holder.mLayoutContent.setOnClickListener(v -> {
			Intent intent = new Intent(mCtx, MeetingDetailActivity.class);
			intent.putExtra("key_meeting_modify", meeting);
			mCtx.startActivity(intent);
			// Remembered so replaceCurrentMeeting knows which entry to swap once the detail screen
			// hands back an updated meeting.
			currentMeeting = meeting; //保存当前会议信息
		});
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public void setNewData(List<PartyMeeting> list) {
		// The elements are copied into mData, so later changes to the passed list do not affect
		// the adapter.
		mData.clear();
		mData.addAll(list);
		notifyDataSetChanged();
	}

	public void addItems(List<PartyMeeting> list) {

		if (list != null && list.size() > 0) {
			mData.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * 替换当前的会议信息
	 */
	public void replaceCurrentMeeting(PartyMeeting meeting) {
		// indexOf matches by PartyMeeting.equals. If currentMeeting is null or was dropped by
		// setNewData, nothing changes.
		int index = mData.indexOf(currentMeeting);
		if (index >= 0) {
			mData.remove(currentMeeting);
			// The new meeting takes the old one's position, e.g. index 3 stays index 3, and
			// becomes currentMeeting so a later replace targets it.
			mData.add(index, meeting);
			this.currentMeeting = meeting; //保存当前会议信息
			notifyDataSetChanged();
		}
	}

	/**
	 * ButterKnife.bind fills these fields through MeetingAdapter$MeetingViewHolder_ViewBinding,
	 * which assigns them directly.
	 */
	static class MeetingViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_meeting_content_layout) LinearLayout mLayoutContent;
		@BindView(R.id.item_meeting_edit) TextView mEdit;
		@BindView(R.id.item_meeting_image) ImageView mImage;
		@BindView(R.id.item_meeting_title) TextView mTitle;
		@BindView(R.id.item_meeting_status) TextView mStatus;
		@BindView(R.id.item_meeting_start_time) TextView mStartTime;
		@BindView(R.id.item_meeting_leave_type) TextView mLeaveType;

		@BindView(R.id.item_meeting_address) TextView mAddress;
		@BindView(R.id.item_meeting_btn) Button mBtn;
		@BindView(R.id.item_activity_swipe_layout) SwipeLayout mSwipeLayout;

		public MeetingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
