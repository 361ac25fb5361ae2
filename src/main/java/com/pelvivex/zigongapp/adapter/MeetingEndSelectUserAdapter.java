/*
 * Shows meeting users as checkable rows and records the choices in a caller's list and in static
 * fields of MeetingEndActivity. The value of selectType chooses one of three modes. In mode 7 or
 * 8, one choice keeps a single user's presenter or recorder flag set. Any other value is a
 * multi-choice mode that moves users between selectTypeUser and
 * MeetingEndActivity.unSelectedUsers, or MeetingEndActivity.flowList once setFlow(true) has been
 * called. setNewData loads both the shown list and the full list, getFilter narrows the shown list
 * by name from the full list, and the two listeners report multi-choice changes.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MeetingEndActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;

import java.util.ArrayList;
import java.util.List;

public class MeetingEndSelectUserAdapter extends RecyclerView.Adapter<MeetingEndSelectUserAdapter.EndSelectUserViewHolder> implements Filterable {
    /**
     * The caller's list of users picked in multi-choice mode. The adapter adds and removes users
     * in it directly, so the caller sees each change. Only the first constructor sets it.
     */
    private ArrayList<ActivityPojoUser> selectTypeUser;//接受传入的类型列表参数，用于增删项
    private Context mCtx;
    private RecyclerView recyclerView;
    /**
     * The rows currently shown, which may be a filtered subset of originList. The positions in
     * onBindViewHolder index this list.
     */
    private ArrayList<ActivityPojoUser> mData = new ArrayList<>();
    //是否是记录人或主持人adapter，也就是是否单选
    private int selectType = 0;
    /**
     * The mData position of the chosen row in the single-choice modes, or -1 before any choice. It
     * is set both when a flagged row is bound and when the user checks a row.
     */
    private int selectedPos = -1;
    private boolean isAllSelected = false;
    /**
     * When true, multi-choice toggles and setAllSelected move users to and from
     * MeetingEndActivity.flowList instead of unSelectedUsers.
     */
    private boolean isFlow = false;
    //列表的当前全部人员，如果mData被过滤了，则需要这个列表来重新显示
    private ArrayList<ActivityPojoUser> originList = new ArrayList<>();
    /**
     * Called only when a row is unchecked in multi-choice mode.
     */
    private OnItemUnselectedListener itemUnselectedListener;
    /**
     * Called after each multi-choice toggle and after each setAllSelected call.
     */
    private OnItemChangedListener itemChangedListener;

    //出席人员adapter和流程环节adapter
    public MeetingEndSelectUserAdapter(Context ctx, ArrayList<ActivityPojoUser> selectTypeUser, int selectType) {
        // The multi-choice constructor. recyclerView stays null here, and only modes 7 and 8 use
        // it.
        mCtx = ctx;
        this.selectTypeUser = selectTypeUser;
        this.selectType = selectType;
    }

    //记录人和主持人adapter
    public MeetingEndSelectUserAdapter(Context mCtx, int selectType, RecyclerView recyclerView) {
        // The single-choice constructor. selectTypeUser stays null, so multi-choice toggles and
        // setAllSelected need the other constructor. recyclerView is used to find the holder of
        // the previously checked row.
        this.mCtx = mCtx;
        this.selectType = selectType;
        this.recyclerView = recyclerView;
    }

    @Override
    public EndSelectUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against its parent so the layout params apply, but it is not
        // attached, because RecyclerView adds it itself.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_end_select_user, parent, false);
        return new EndSelectUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EndSelectUserViewHolder holder, int position) {
        ActivityPojoUser userInfo = mData.get(position);
        //记录人和主持人adapter
        if (selectType == 7) {
            // Removes the recycled holder's old listener first, so the setChecked calls below do
            // not fire it and change the flags or static fields for another row.
            holder.mSelectUser.setOnCheckedChangeListener(null);
            // A tap anywhere on the row toggles the box, and the toggle runs the checked-change
            // listener that is set below.
            holder.itemView.setOnClickListener(v -> holder.mSelectUser.toggle());
            holder.mTextName.setText(userInfo.getPartyName());
            holder.mTextPosition.setText(userInfo.getPositionName());
            holder.mTelephone.setText(userInfo.getPhone());
            holder.mDeptName.setText(userInfo.getDeptName());
            //头像
            String imgUrl = userInfo.getAvatar();
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideApp.with(mCtx).load(imgUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                GlideApp.with(mCtx).clear(holder.mUserAvatar);
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            // Restores the check from the user's presenter flag. A checked row also becomes
            // selectedPos, so the last flagged row that was bound sets it.
            if (userInfo.isPresenterSelected()) {
                holder.mSelectUser.setChecked(true);
                selectedPos = position;
            } else {
                holder.mSelectUser.setChecked(false);
            }
            holder.mSelectUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {//选中
                    // When a visible previous row is unchecked here, that row's own listener runs
                    // first: it clears its flag and sets presenter to null, and presenter is then
                    // set to this row's user further down. Example: row 1 is chosen and row 4 is
                    // tapped. Row 1's box unchecks and presenter becomes null, then selectedPos
                    // becomes 4 and presenter becomes the row-4 user. If the old row is off
                    // screen, notifyItemChanged rebinds it later from its cleared flag.
                    if (selectedPos >= 0 && selectedPos != position && selectedPos < mData.size()) {
                        MeetingEndSelectUserAdapter.EndSelectUserViewHolder preViewHolder = (MeetingEndSelectUserAdapter.EndSelectUserViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                        mData.get(selectedPos).setPresenterSelected(false);
                        if (preViewHolder != null) {
                            preViewHolder.mSelectUser.setChecked(false);
                        } else {
                            notifyItemChanged(selectedPos);
                        }
                    }
                    // Also clears the flag on each user in the full list, including rows hidden by
                    // a filter, so only this row's user keeps the flag.
                    for (ActivityPojoUser user : originList) {
                        user.setPresenterSelected(false);
                    }
                    selectedPos = position;
                    mData.get(selectedPos).setPresenterSelected(true);
                    //设置参数
                    MeetingEndActivity.presenter = userInfo;
                } else {
                    // When the user unchecks their own row, this clears that row's flag and
                    // empties MeetingEndActivity.presenter.
                    mData.get(selectedPos).setPresenterSelected(false);
                    //设置参数
                    MeetingEndActivity.presenter = null;
                }
            });
        } else if (selectType == 8) {
            // The same single-choice flow as mode 7, applied to the recorder flag and
            // MeetingEndActivity.recorder.
            holder.mSelectUser.setOnCheckedChangeListener(null);
            holder.itemView.setOnClickListener(v -> holder.mSelectUser.toggle());
            holder.mTextName.setText(userInfo.getPartyName());
            holder.mTextPosition.setText(userInfo.getPositionName());
            holder.mTelephone.setText(userInfo.getPhone());
            holder.mDeptName.setText(userInfo.getDeptName());
            //头像
            String imgUrl = userInfo.getAvatar();
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideApp.with(mCtx).load(imgUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                GlideApp.with(mCtx).clear(holder.mUserAvatar);
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            if (userInfo.isRecorderSelected()) {
                holder.mSelectUser.setChecked(true);
                selectedPos = position;
            } else {
                holder.mSelectUser.setChecked(false);
            }
            holder.mSelectUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {//选中
                    if (selectedPos >= 0 && selectedPos != position && selectedPos < mData.size()) {
                        MeetingEndSelectUserAdapter.EndSelectUserViewHolder preViewHolder = (MeetingEndSelectUserAdapter.EndSelectUserViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                        mData.get(selectedPos).setRecorderSelected(false);
                        if (preViewHolder != null) {
                            preViewHolder.mSelectUser.setChecked(false);
                        } else {
                            notifyItemChanged(selectedPos);
                        }
                    }
                    for (ActivityPojoUser user : originList) {
                        user.setRecorderSelected(false);
                    }
                    selectedPos = position;
                    mData.get(selectedPos).setRecorderSelected(true);
                    //设置参数
                    MeetingEndActivity.recorder = userInfo;
                } else {
                    mData.get(selectedPos).setRecorderSelected(false);
                    //设置参数
                    MeetingEndActivity.recorder = null;
                }
            });
        } else {
            // A row is checked when the user's status equals this adapter's selectType. The
            // listener below sets status 0 on unchecked users.
            int status = userInfo.getStatus();
            holder.mSelectUser.setOnCheckedChangeListener(null);
            //是否选中
            if (selectType == status) {
                holder.mSelectUser.setChecked(true);
            } else {
                holder.mSelectUser.setChecked(false);
            }

            holder.mTextName.setText(userInfo.getPartyName());
            holder.mTextPosition.setText(userInfo.getPositionName());
            holder.mTelephone.setText(userInfo.getPhone());
            holder.mDeptName.setText(userInfo.getDeptName());
            //头像
            String imgUrl = userInfo.getAvatar();
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideApp.with(mCtx).load(imgUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                GlideApp.with(mCtx).clear(holder.mUserAvatar);
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            //进入item就选中，非样式上的选中
            holder.itemView.setOnClickListener(v -> holder.mSelectUser.toggle());
            //选中状态独立
            holder.mSelectUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Checking adds the user to selectTypeUser, sets its status to selectType and
                // removes it from the pool list, which is unSelectedUsers or, when isFlow is true,
                // flowList. Unchecking does the reverse with status 0 and then calls
                // itemUnselectedListener.
                if (isChecked && !isFlow) {
                    selectTypeUser.add(userInfo);
                    userInfo.setStatus(selectType);
                    //列表参与人员列表
                    MeetingEndActivity.unSelectedUsers.remove(userInfo);
                } else if (!isChecked && !isFlow) {
                    MeetingEndActivity.unSelectedUsers.add(userInfo);
                    userInfo.setStatus(0);
                    selectTypeUser.remove(userInfo);
                    if (itemUnselectedListener != null) {
                        itemUnselectedListener.onItemUnselected();
                    }
                } else if (isChecked && isFlow) {
                    selectTypeUser.add(userInfo);
                    userInfo.setStatus(selectType);
                    MeetingEndActivity.flowList.remove(userInfo);
                } else if (!isChecked && isFlow) {
                    MeetingEndActivity.flowList.add(userInfo);
                    userInfo.setStatus(0);
                    selectTypeUser.remove(userInfo);
                    if (itemUnselectedListener != null) {
                        itemUnselectedListener.onItemUnselected();
                    }
                }
                // Runs after whichever of the four branches was taken.
                if (itemChangedListener != null) {
                    itemChangedListener.onItemChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(ArrayList<ActivityPojoUser> data) {
        // Copies the given users into both lists, so later changes to the caller's list do not
        // change the rows. The user objects themselves are shared, so flag and status changes
        // reach the caller. New data also shows the full list again, replacing any filter result.
        this.mData.clear();
        this.mData.addAll(data);
        this.originList.clear();
        this.originList.addAll(mData);
        notifyDataSetChanged();
    }

    public void setFlow(boolean flow) {
        // Set this before rows are toggled or setAllSelected is called, because it decides which
        // pool list those moves use.
        this.isFlow = flow;
    }

    public void setAllSelected(boolean isAllSelected) {
        // Moves all users between selectTypeUser and the pool list in one step. Example with
        // isFlow false, 3 users picked and 5 unpicked: selecting all leaves 8 users in
        // selectTypeUser with status selectType and leaves unSelectedUsers empty, and deselecting
        // all does the reverse with status 0. The final notifyDataSetChanged rebinds each row,
        // which rechecks its box from the status.
        if (isAllSelected && !isFlow) {
            selectTypeUser.addAll(MeetingEndActivity.unSelectedUsers);
            MeetingEndActivity.unSelectedUsers.clear();
            for (ActivityPojoUser userInfo : selectTypeUser) {
                userInfo.setStatus(selectType);
            }
        } else if (!isAllSelected && !isFlow) {
            MeetingEndActivity.unSelectedUsers.addAll(selectTypeUser);
            selectTypeUser.clear();
            for (ActivityPojoUser userInfo : MeetingEndActivity.unSelectedUsers) {
                userInfo.setStatus(0);
            }
        }
        //流程环节
        else if (isAllSelected && isFlow) {
            selectTypeUser.addAll(MeetingEndActivity.flowList);
            MeetingEndActivity.flowList.clear();
            for (ActivityPojoUser userInfo : selectTypeUser) {
                userInfo.setStatus(selectType);
            }
        } else if (!isAllSelected && isFlow) {
            MeetingEndActivity.flowList.addAll(selectTypeUser);
            selectTypeUser.clear();
            for (ActivityPojoUser userInfo : MeetingEndActivity.flowList) {
                userInfo.setStatus(0);
            }
        }
        if (itemChangedListener != null) {
            itemChangedListener.onItemChanged();
        }
        notifyDataSetChanged();
    }

    public void setOnItemUnselectedListener(OnItemUnselectedListener listener) {
        this.itemUnselectedListener = listener;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.itemChangedListener = listener;
    }

    public int getDataCount() {
        // The size of the full list, whereas getItemCount counts only the rows left after
        // filtering.
        return originList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on the Filter's worker thread and reads originList, while
                // publishResults runs on the main thread.
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list. The query is trimmed and
                // lowercased only after this check, so a query of only spaces becomes empty and
                // matches each user, because every string contains the empty string. Example: " AB
                // " becomes "ab" and matches the party name "xabc".
                if (constraint != null && constraint.length() != 0) {
                    String newQuery = constraint.toString().trim().toLowerCase();
                    ArrayList<ActivityPojoUser> newValues = new ArrayList<>();
                    for (ActivityPojoUser userInfo : originList) {
                        if (userInfo.getPartyName().toLowerCase().contains(newQuery)) {
                            newValues.add(userInfo);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                } else {
                    ArrayList<ActivityPojoUser> copyList = new ArrayList<>(originList);
                    results.values = copyList;
                    results.count = copyList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown rows with the result list and redraws all of them.
                mData.clear();
                mData.addAll((List<ActivityPojoUser>) results.values);
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds one row's views, which ButterKnife fills through the generated binding class.
     */
    static class EndSelectUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_user)
        CheckBox mSelectUser;
        @BindView(R.id.item_select_user_avatar)
        ImageView mUserAvatar;
        @BindView(R.id.item_select_user_name)
        TextView mTextName;
        @BindView(R.id.item_select_user_position)
        TextView mTextPosition;
        @BindView(R.id.item_select_user_telephone)
        TextView mTelephone;
        @BindView(R.id.item_select_user_dept_name)
        TextView mDeptName;

        EndSelectUserViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view, and throws if any id is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen so it can react when a user leaves the picked list.
     */
    public interface OnItemUnselectedListener {
        void onItemUnselected();
    }

    public interface OnItemChangedListener {
        void onItemChanged();
    }
}
