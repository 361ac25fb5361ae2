/*
 * Shows a list of activity entries in a RecyclerView. Each row has a title, start time, status,
 * head count, a registration countdown and one action button chosen from the entry's state and the
 * current user. onBindViewHolder does all the per-row work. It derives flags from the entity and
 * user, enables swipe-to-edit for some users, and wires buttons that call ActivitiesModel to join
 * or to request leave. On success it marks the entity and redraws the whole list. A tapped row is
 * remembered so replaceCurrentActivity can swap in an updated copy, and every countdown started is
 * kept so cancelTimers can stop them together.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.pelvivex.zigongapp.activity.OrganizeAddActivity;
import com.pelvivex.zigongapp.activity.OrganizeDetailActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {

  private Context mCtx;

  /**
   * Backing list. setNewData replaces it, addItems extends it, and replaceCurrentActivity edits it
   * in place.
   */
  private ArrayList<ActivityEntity> mData = new ArrayList<>();
  private ActivitiesModel model;

  private Resources mRes;
  private LayoutInflater mInflater;

  /**
   * Entry whose row body was last tapped. It stays null until a tap, and replaceCurrentActivity
   * finds it through ActivityEntity.equals.
   */
  private ActivityEntity currentActivity;

  /**
   * Current user. Every bind reads it for edit rights, the flow restriction and the department
   * match, so it must not be null.
   */
  private PartyUser user;

  /**
   * Every countdown started by a bind, keyed by the timer's hashCode. cancelTimers can then reach
   * timers whose holders have since been rebound.
   */
  private SparseArray<CountDownTimer> timers = new SparseArray<>();

  /**
   * The edit action casts this context to Activity, so any other kind of context fails there.
   */
  public ActivityAdapter(Context context,PartyUser user) {
    mCtx = context;
    model = new ActivitiesModel();
    mRes = mCtx.getResources();
    mInflater = LayoutInflater.from(mCtx);
    this.user=user;
  }

  @Override
  public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_activity, parent, false);
    return new ActivityViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ActivityViewHolder holder, int position) {
    // Holders are recycled, so the code below sets visibility explicitly on each path instead of
    // relying on the inflated defaults.
    final ActivityEntity entity = mData.get(position);
    holder.mTitle.setText(entity.getActivitiesTitle());
    holder.mStartTime.setText("时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(entity.getStartTime())));
    // Status text comes from a lookup keyed by the status code. An unknown code gives an empty
    // label.
    String status = ActivityEntity.activityStatus.get(entity.getActivitiesStatus(), "");
    holder.mStatus.setText(status);
    if (ActivityEntity.STATUS_IN_PROGRESS == entity.getActivitiesStatus()) {
      holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
    } else {
      holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
    }

    if (ActivityEntity.STATUS_NOT_STARTED == entity.getActivitiesStatus()) {
      // A recycled holder may still be running the timer of its earlier entry. Cancelling it stops
      // that timer from writing into this row's deadline text.
      if (holder.countDownTimer != null) {
        holder.countDownTimer.cancel();
      }
      // Milliseconds left until the registration deadline. For example, a deadline 90000 ms ahead
      // starts a timer that updates the text about once a second for 90 seconds and then shows the
      // closed label.
      final long deadLine = entity.getActivitiesDeadline() -
        Calendar.getInstance().getTimeInMillis();
      holder.mDeadline.setVisibility(View.VISIBLE);
      holder.mDeadline.setText("");
      // If the deadline has already passed, no timer starts and the registration-closed text shows
      // at once.
      if (deadLine > 0) {
        holder.countDownTimer = new CountDownTimer(deadLine, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            holder.mDeadline.setText(TimeUtil.formatDuration(millisUntilFinished));
          }

          @Override
          public void onFinish() {
            holder.mDeadline.setText("报名截止");
          }
        };
        holder.countDownTimer.start();
        // Registering the timer lets cancelTimers stop it even after the holder has moved on to
        // another entry.
        timers.put(holder.countDownTimer.hashCode(),holder.countDownTimer);
      } else {
        holder.mDeadline.setText("报名截止");
      }
    } else {
      holder.mDeadline.setVisibility(View.GONE);
      holder.mDeadline.setText("");
    }

    // Counts arrive as strings, and Integer.parseInt throws NumberFormatException on null or
    // non-numeric values, which aborts the bind. For example, joinCount "5" and deptCount "3" give
    // 8 people.
    int peopleCount = Integer.parseInt(entity.getJoinCount()) + Integer.parseInt(entity.getDeptCount());

    // Capacity adds the department count to the person limit. With deptCount "3" and personLimit
    // 10 it is 13.
    int fullSize = Integer.parseInt(entity.getDeptCount()) + entity.getPersonLimit();

    // Attendance removes those on leave. 8 people with leaveCount 2 gives 6.
    int participationCount = peopleCount - entity.getLeaveCount();

    // Ended entries show joined/attended/capacity, such as 人数:8/6/13. Other entries show
    // joined/capacity, such as 人数:8/13.
    if (ActivityEntity.STATUS_ENDED == entity.getActivitiesStatus()) {

      holder.mCount.setText("人数:" + peopleCount +
        "/" + participationCount +
        "/" + fullSize);
    } else {

      holder.mCount.setText("人数:" + peopleCount + "/" + fullSize);
    }
    holder.mAddress.setText(entity.getDeptName());

    int curPeopleCount = peopleCount;

    holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

    long endTime = entity.getActivitiesDeadline();

    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    final long cuTime = calendar.getTimeInMillis();

    // Epoch milliseconds do not depend on the calendar's locale. The flag becomes true once the
    // registration deadline has passed.
    final boolean isDateEnd = cuTime - endTime > 0;

    // 13 of 13 already counts as full.
    final boolean isFull = curPeopleCount >= fullSize;

    final boolean isActJoin = "1".equals(entity.getIsJoin());

    // True only for not-started entries. Registering, leave, editing and the full label all
    // require it.
    final boolean isActivitying = entity.getActivitiesStatus() == ActivityEntity.STATUS_NOT_STARTED;
    final boolean isActivityClose = entity.getActivitiesStatus() == ActivityEntity.STATUS_ENDED ||
      entity.getActivitiesStatus() == ActivityEntity.STATUS_CANCELLED;


    boolean isActLeave = "1".equals(entity.getIsLeave());

    // Edit rights need a committee user whose department id, as a string, equals the entry's
    // department id.
    final boolean isEditShow = Authority.isCommittee(user) && entity.getDeptId().equals(String.valueOf(user.getDeptId()));
    final boolean isFlow = "1".equals(user.getIsFlow());

    if (isActJoin){
      holder.mImageParticipation.setVisibility(View.VISIBLE);
    }else{
      holder.mImageParticipation.setVisibility(View.GONE);
    }

    // The right swipe that exposes the edit view is enabled only for non-flow committee users of
    // the entry's department, and only while the entry has not started.
    if (isFlow || !isActivitying || !isEditShow || !entity.getDeptId().equals(String.valueOf(user.getDeptId()))) {
      holder.mSwipeLayout.setRightSwipeEnabled(false);
    } else {
      holder.mSwipeLayout.setRightSwipeEnabled(true);
      // Editing opens the organize form with the entity under key_modify and request code 222, so
      // the result goes to the hosting Activity.
      holder.mEdit.setOnClickListener(v -> {
        Intent intent = new Intent(mCtx, OrganizeAddActivity.class);
        intent.putExtra("key_modify", entity);
        ((Activity) mCtx).startActivityForResult(intent, 222);
      });
    }

    //判断按钮情况
    if (!isFlow && !isFull && !isDateEnd && !isActJoin && isActivitying) {
      // Branches are checked in order and the first match wins. The order is: register for a
      // not-full, not-joined, not-started entry before its deadline; leave for a joined entry; the
      // full label; the on-leave label; otherwise the button is hidden. Flow users never get
      // register or leave but can still see the full and on-leave labels.
      holder.mBtn.setVisibility(View.VISIBLE);
      holder.mBtn.setText("报名");
      holder.mBtn.setTextColor(mRes.getColor(android.R.color.white));
      holder.mBtn.setBackgroundResource(R.drawable.btn_common_selector);
      holder.mBtn.setOnClickListener(v -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("确定报名参加该活动？");
        builder.setNegativeButton("取消", null);
        // Joining runs only after the user confirms. On success the entity is marked joined and
        // the whole list rebinds, which normally moves this row to the leave branch.
        builder.setPositiveButton("确定", (dialog, which) ->
          model.joinActivity(entity.getId(), new CommonResultDisposer<EmptyEntity>() {

            @Override
            public void onSuccess(EmptyEntity data) {
              entity.setIsJoin("1");
              notifyDataSetChanged();
            }
          }));
        builder.show();
      });

    } else if (!isFlow && isActivitying && isActJoin && !isActLeave) {
      holder.mBtn.setVisibility(View.VISIBLE);
      holder.mBtn.setText("请假");
      holder.mBtn.setTextColor(mRes.getColor(android.R.color.white));
      holder.mBtn.setBackgroundResource(R.drawable.btn_common_selector);
      holder.mBtn.setOnClickListener(v -> {
        // The dialog view is inflated without a parent because the dialog gives it its own
        // container.
        View dialogView = mInflater.inflate(R.layout.dialog_activity_leave, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setTitle("请选择请假类型");
        RadioButton rb1 = dialogView.findViewById(R.id.dialog_activity_leave_1);
        RadioButton rb2 = dialogView.findViewById(R.id.dialog_activity_leave_2);
        RadioButton rb3 = dialogView.findViewById(R.id.dialog_activity_leave_3);
        builder.setView(dialogView);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialogInterface, which) -> {
          // Each radio button maps to a leave type code passed to leaveActivity. If none is
          // checked the type stays -1 and nothing is sent.
          int type;
          if (rb1.isChecked()) {
            type = 4;
          } else if (rb2.isChecked()) {
            type = 2;
          } else if (rb3.isChecked()) {
            type = 3;
          } else {
            type = -1;
          }
          if (type != -1) {
            model.leaveActivity(entity.getId(), type,
              new CommonResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity data) {
                  // Marking the entity as on leave and rebinding switches this row to the on-leave
                  // label.
                  entity.setIsLeave("1");
                  notifyDataSetChanged();
                }
              });
          }
        });
        Dialog dialog = builder.create();
        // Tapping outside the dialog dismisses it without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
      });
    } else if (isFull && isActivitying && !isActJoin) {
      holder.mBtn.setVisibility(View.VISIBLE);
      holder.mBtn.setText("已满");
      holder.mBtn.setTextColor(mRes.getColor(R.color.color_text_second_primary));
      // The full label cannot be clicked. It also appears for flow users.
      holder.mBtn.setClickable(false);
      holder.mBtn.setBackgroundResource(R.drawable.shape_btn_activity_full);
    } else if (isActLeave) {
      holder.mBtn.setVisibility(View.VISIBLE);
      holder.mBtn.setText("已请假");
      holder.mBtn.setBackgroundResource(android.R.color.transparent);
      holder.mBtn.setClickable(false);
      holder.mBtn.setTextColor(mRes.getColor(R.color.colorPrimary));
      // Both background calls leave the button transparent; this later colour call is the one that
      // takes effect.
      holder.mBtn.setBackgroundColor(mRes.getColor(android.R.color.transparent));
    } else {
      // Closed entries only hide the button. Other entries also reset text, colour, background and
      // listener.
      if (isActivityClose) {
        holder.mBtn.setVisibility(View.GONE);
      } else {
        holder.mBtn.setVisibility(View.GONE);
        holder.mBtn.setText("");
        holder.mBtn.setTextColor(mRes.getColor(R.color.color_text_second_primary));
        holder.mBtn.setBackgroundResource(android.R.color.transparent);
        holder.mBtn.setOnClickListener(null);
      }
    }
    // Tapping the row body opens the detail screen and remembers the entity, so
    // replaceCurrentActivity can later put an updated copy at the same position.
    holder.mLayoutContent.setOnClickListener(v -> {
      Intent intent = new Intent(mCtx, OrganizeDetailActivity.class);
      intent.putExtra("key_modify", entity);
      mCtx.startActivity(intent);
      currentActivity = entity;
    });


  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Replaces the whole list. data must not be null, because addAll on null throws
   * NullPointerException.
   */
  public void setNewData(List<ActivityEntity> data) {
    mData.clear();
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public void addItems(List<ActivityEntity> entities) {
    // Null or empty pages are ignored and cause no redraw.
    if (entities != null && entities.size() > 0) {
      mData.addAll(entities);
      notifyDataSetChanged();
    }
  }

  /**
   * Cancels every timer recorded by onBindViewHolder. The map is not emptied, so a repeat call
   * cancels the same timers again.
   */
  public void cancelTimers(){
    for (int i = 0; i < timers.size(); i++) {
      int key = timers.keyAt(i);
      CountDownTimer timer = timers.get(key);
      timer.cancel();
    }
  }

  /**
   * 替换当前活动
   */
  public void replaceCurrentActivity(ActivityEntity entity){
    // Looks up the last tapped entry with equals. If it is not found, including when nothing was
    // tapped, the call does nothing.
    int index = mData.indexOf(currentActivity);
    if (index>=0){
      mData.remove(currentActivity);
      // Inserting at the old index keeps the row's position. Making the new entity current lets a
      // later replace find it.
      mData.add(index,entity);
      currentActivity=entity;

      notifyDataSetChanged();
    }
  }

  /**
   * Per-row views filled by ButterKnife.bind, plus the row's own countdown, which onBindViewHolder
   * cancels before starting a new one.
   */
  static class ActivityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_activity_image)
    ImageView mImage;
    @BindView(R.id.item_activity_participation_flag)
    ImageView mImageParticipation;
    @BindView(R.id.item_activity_title)
    TextView mTitle;
    @BindView(R.id.item_activity_start_time)
    TextView mStartTime;
    @BindView(R.id.item_activity_status)
    TextView mStatus;
    @BindView(R.id.item_activity_count)
    TextView mCount;
    @BindView(R.id.item_activity_address)
    TextView mAddress;
    @BindView(R.id.item_activity_deadline)
    TextView mDeadline;
    @BindView(R.id.item_activity_btn)
    Button mBtn;
    @BindView(R.id.item_activity_swipe_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.item_activity_edit)
    TextView mEdit;
    @BindView(R.id.item_activity_content_layout)
    LinearLayout mLayoutContent;

    CountDownTimer countDownTimer;

    public ActivityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
