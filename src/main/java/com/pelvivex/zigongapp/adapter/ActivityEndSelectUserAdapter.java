/*
 * Lists users in a RecyclerView with one check box per row and keeps that choice in step with
 * static members of EndActivity. Modes 7 and 8 allow a single choice, the presenter or the
 * recorder. That choice is held as a flag on each user, in selectedPos, and in the matching static
 * field. Every other mode allows many choices: checking a row moves the user into selectTypeUser
 * and sets its status, and unchecking moves it back to unSelectedUsers, or to flowList after
 * setFlow(true). setNewData fills both the shown list and the full list. The filter rebuilds the
 * shown list from the full list by name, and two listeners report changes.
 */
package com.pelvivex.zigongapp.adapter;

import static com.pelvivex.zigongapp.activity.EndActivity.flowList;
import static com.pelvivex.zigongapp.activity.EndActivity.presenter;
import static com.pelvivex.zigongapp.activity.EndActivity.recorder;
import static com.pelvivex.zigongapp.activity.EndActivity.unSelectedUsers;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;

import java.util.ArrayList;
import java.util.List;

public class ActivityEndSelectUserAdapter
    extends RecyclerView.Adapter<ActivityEndSelectUserAdapter.EndSelectUserViewHolder>
    implements Filterable {

  private Context mCtx;
  /**
   * The rows currently shown, indexed by layout position. setNewData and every published filter
   * result replace it.
   */
  private ArrayList<ActivityPojoUser> mData = new ArrayList<>();
  /**
   * 7 means presenter mode and 8 means recorder mode. Any other value is both the status written
   * to a checked user and the status that makes a row bind as checked.
   */
  private int selectType = 0;
  /**
   * Layout position of the checked row in modes 7 and 8. It stays -1 until a row is checked, a
   * flagged row is bound, or a filter result containing a flagged row is published.
   */
  private int selectedPos = -1;
  private boolean isAllSelected = false;
  /**
   * Decides whether unchecked users are kept in flowList (true) or in unSelectedUsers (false).
   */
  private boolean isFlow = false;
  /**
   * Used in modes 7 and 8 to find the holder of the previously checked row. Only the first
   * constructor sets it.
   */
  private RecyclerView recyclerView;
  /**
   * The full data set from setNewData. Filtering searches it, mode 7 and 8 clear flags across it,
   * and getDataCount counts it.
   */
  private ArrayList<ActivityPojoUser> originList = new ArrayList<>();

  public ActivityEndSelectUserAdapter(Context ctx, int selectType, RecyclerView recyclerView) {
    mCtx = ctx;
    this.selectType = selectType;
    this.recyclerView = recyclerView;
  }


  /**
   * Keeps the caller's list object as selectTypeUser, so additions and removals made here are seen
   * by the caller.
   */
  public ActivityEndSelectUserAdapter(Context ctx,
      ArrayList<ActivityPojoUser> selectTypeUser, int selectType) {
    mCtx = ctx;
    this.selectTypeUser = selectTypeUser;
    this.selectType = selectType;
  }

  /**
   * Users checked in the many-choice modes. setAllSelected moves users in and out of it in bulk.
   */
  private ArrayList<ActivityPojoUser> selectTypeUser;
  private OnItemUnselectedListener itemUnselectedListener;

  @NonNull
  @Override
  public EndSelectUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mCtx)
        .inflate(R.layout.item_activity_end_select_user, parent, false);
    return new EndSelectUserViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull EndSelectUserViewHolder holder, int position) {
    ActivityPojoUser user = mData.get(position);
    if (selectType == 7) {
      // The listener is detached before setChecked, so restoring a recycled row's state does not
      // fire the callback left from the row it showed before.
      holder.mSelectUser.setOnCheckedChangeListener(null);
      // Tapping anywhere on the row toggles the box, which runs the listener attached below.
      holder.itemView.setOnClickListener(view -> holder.mSelectUser.toggle());
      holder.mTextName.setText(user.getPartyName());
      holder.mTextPosition.setText(user.getPositionName());
      holder.mTelephone.setText(user.getPhone());
      holder.mDeptName.setText(user.getDeptName());
      String avatar = user.getAvatar();
      if (!TextUtils.isEmpty(avatar)) {
        GlideApp.with(mCtx)
            .load(avatar)
            .error(R.mipmap.user_avatar_default)
            .into(holder.mUserAvatar);
      } else {
        // With no avatar, any pending Glide load on this recycled view is cleared, so an image
        // from an earlier row cannot land over the default.
        GlideApp.with(mCtx).clear(holder.mUserAvatar);
        holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
      }
      if (user.isPresenterSelected()) {
        holder.mSelectUser.setChecked(true);
        // Binding a flagged row records its position as the current single choice.
        selectedPos = position;
      } else {
        holder.mSelectUser.setChecked(false);
      }
      holder.mSelectUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecked) {
          // For example, row 2 is checked and the user checks row 5. Row 2's flag is cleared. If
          // its holder is on screen, its box is unchecked directly, which runs its own callback
          // and sets presenter to null; otherwise notifyItemChanged rebinds it later from the
          // cleared flag.
          if (selectedPos >= 0 && selectedPos != position) {
            EndSelectUserViewHolder vh = (EndSelectUserViewHolder) recyclerView
                .findViewHolderForLayoutPosition(selectedPos);
            mData.get(selectedPos).setPresenterSelected(false);
            if (vh != null) {
              vh.mSelectUser.setChecked(false);
            } else {
              notifyItemChanged(selectedPos);
            }
          }
          // Flags are cleared in the full list too, so a user hidden by the current filter cannot
          // stay flagged beside the new choice.
          for (ActivityPojoUser u : originList) {
            u.setPresenterSelected(false);
          }
          selectedPos = position;
          mData.get(selectedPos).setPresenterSelected(true);
          // presenter is set only after the previous row's callback has run, so that callback's
          // reset to null cannot undo the new choice.
          presenter = user;
        } else {
          // This runs only when the user unchecks a box. That is either the chosen row itself, or
          // the previous row being cleared from the branch above while selectedPos still points at
          // it.
          mData.get(selectedPos).setPresenterSelected(false);
          presenter = null;
        }
      });
    }else if(selectType == 8){
      holder.mSelectUser.setOnCheckedChangeListener(null);
      holder.itemView.setOnClickListener(view -> holder.mSelectUser.toggle());
      holder.mTextName.setText(user.getPartyName());
      holder.mTextPosition.setText(user.getPositionName());
      holder.mTelephone.setText(user.getPhone());
      holder.mDeptName.setText(user.getDeptName());
      String avatar = user.getAvatar();
      if (!TextUtils.isEmpty(avatar)) {
        GlideApp.with(mCtx)
            .load(avatar)
            .error(R.mipmap.user_avatar_default)
            .into(holder.mUserAvatar);
      } else {
        GlideApp.with(mCtx).clear(holder.mUserAvatar);
        holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
      }
      if (user.isRecorderSelected()) {
        holder.mSelectUser.setChecked(true);
        selectedPos = position;
      } else {
        holder.mSelectUser.setChecked(false);
      }
      holder.mSelectUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if(isChecked){
          if(selectedPos >= 0 && selectedPos != position){
            EndSelectUserViewHolder vh = (EndSelectUserViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
            mData.get(selectedPos).setRecorderSelected(false);
            if(vh != null){
              vh.mSelectUser.setChecked(false);
            }else{
              notifyItemChanged(selectedPos);
            }
          }
          for (ActivityPojoUser u : originList) {
            u.setRecorderSelected(false);
          }
          selectedPos = position;
          mData.get(selectedPos).setRecorderSelected(true);
          recorder = user;
        }else{
          mData.get(selectedPos).setRecorderSelected(false);
          recorder = null;
        }
      });
    }else{
      // A row binds as checked when the user's status equals selectType.
      int status = user.getStatus();
      holder.mSelectUser.setOnCheckedChangeListener(null);
      if (this.selectType == status) {
        holder.mSelectUser.setChecked(true);
      } else {
        holder.mSelectUser.setChecked(false);
      }
      holder.mTextName.setText(user.getPartyName());
      holder.mTextPosition.setText(user.getPositionName());
      holder.mTelephone.setText(user.getPhone());
      holder.mDeptName.setText(user.getDeptName());
      String avatar = user.getAvatar();
      if (!TextUtils.isEmpty(avatar)) {
        GlideApp.with(mCtx)
            .load(avatar)
            .error(R.mipmap.user_avatar_default)
            .into(holder.mUserAvatar);
      } else {
        GlideApp.with(mCtx).clear(holder.mUserAvatar);
        holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
      }
      holder.itemView.setOnClickListener(view -> holder.mSelectUser.toggle());
      holder.mSelectUser.setOnCheckedChangeListener(((buttonView, isChecked) -> {
        // Checking adds the user to selectTypeUser, sets its status to selectType and removes it
        // from the pool (unSelectedUsers, or flowList when isFlow). Unchecking reverses this, sets
        // the status to 0 and calls the unselected listener. Every branch then reaches the change
        // listener below.
        if (isChecked && !isFlow) {
          selectTypeUser.add(user);
          user.setStatus(selectType);
          unSelectedUsers.remove(user);
        } else if (!isChecked && !isFlow) {
          unSelectedUsers.add(user);
          user.setStatus(0);
          selectTypeUser.remove(user);
          if (itemUnselectedListener != null) {
            itemUnselectedListener.onItemUnselected();
          }
        } else if (isChecked && isFlow) {
          selectTypeUser.add(user);
          user.setStatus(selectType);
          flowList.remove(user);
        } else if (!isChecked && isFlow) {
          flowList.add(user);
          user.setStatus(0);
          selectTypeUser.remove(user);
          if (itemUnselectedListener != null) {
            itemUnselectedListener.onItemUnselected();
          }
        }
        if (itemChangedListener != null) {
          itemChangedListener.onItemChanged();
        }
      }));
    }

  }


  @Override
  public int getItemCount() {
    return mData.size();
  }

  public void setNewData(ArrayList<ActivityPojoUser> arr) {
    // The elements are copied into two separate lists that hold the same user objects, so a later
    // filter can narrow mData and still restore everything from originList.
    mData.clear();
    mData.addAll(arr);
    originList.clear();
    originList.addAll(mData);
    notifyDataSetChanged();
  }

  /**
   * 设置为流程处理数据，默认为 false
   * @param flow 是否为流程处理数据的标志
   */
  public void setFlow(boolean flow) {
    isFlow = flow;
  }

  /**
   * 添加或删除全部参会或流程处理人员
   * @param isAllSelected true为全选，false为取消全选
   */
  public void setAllSelected(boolean isAllSelected) {
    // Moves the whole pool into selectTypeUser or back, and sets each moved user's status. It then
    // notifies the change listener and rebinds every row, so each box redraws from the new status.
    if (isAllSelected && !isFlow) {
      selectTypeUser.addAll(unSelectedUsers);
      unSelectedUsers.clear();
      for (final ActivityPojoUser it : selectTypeUser) {
        it.setStatus(selectType);
      }
    } else if (!isAllSelected && !isFlow) {
      unSelectedUsers.addAll(selectTypeUser);
      selectTypeUser.clear();
      for (final ActivityPojoUser it : unSelectedUsers) {
        it.setStatus(0);
      }
    } else if (isAllSelected && isFlow) {
      selectTypeUser.addAll(flowList);
      flowList.clear();
      for (final ActivityPojoUser it : selectTypeUser) {
        it.setStatus(selectType);
      }
    } else if (!isAllSelected && isFlow) {
      flowList.addAll(selectTypeUser);
      selectTypeUser.clear();
      for (final ActivityPojoUser it : flowList) {
        it.setStatus(0);
      }
    }

    if (itemChangedListener != null) {
      itemChangedListener.onItemChanged();
    }
    notifyDataSetChanged();
  }

  private OnItemChangedListener itemChangedListener;

  public void setOnItemUnselectedListener(OnItemUnselectedListener listener) {
    itemUnselectedListener = listener;
  }

  public void setOnItemChangedListener(OnItemChangedListener listener) {
    itemChangedListener = listener;
  }

  public int getDataCount() {
    // This counts the full data set whatever the current filter is, unlike getItemCount, which
    // counts only the shown rows.
    return originList.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A null or empty query returns a copy of the full list.
        if (constraint == null || constraint.length() == 0) {
          List list = new ArrayList<>(originList);
          filterResults.values = list;
          filterResults.count = list.size();
        } else {
          // The query is trimmed and lower-cased. It is matched as a substring of the
          // lower-cased getPartyName.
          String prefixString = constraint.toString().trim().toLowerCase();
          List<ActivityPojoUser> newList = new ArrayList<>();
          // For example, the query "  AB " becomes "ab" and keeps a user whose party name is
          // "Cabin".
          for (final ActivityPojoUser userPojo : originList) {
            String value = userPojo.getPartyName();
            if (value.toLowerCase().contains(prefixString)) {
              newList.add(userPojo);
            }
          }
          filterResults.values = newList;
          filterResults.count = newList.size();
        }
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // The shown list is replaced, and the flagged row is searched again so that selectedPos
        // matches the new positions. In modes other than 7 and 8 the condition is always false and
        // selectedPos stays -1.
        mData.clear();
        mData.addAll((List<ActivityPojoUser>) results.values);
        selectedPos = -1;
        for (int i = 0; i < mData.size(); i++) {
          ActivityPojoUser u = mData.get(i);
          if (selectType == 7 ? u.isPresenterSelected() : selectType == 8 && u.isRecorderSelected()) {
            selectedPos = i;
          }
        }
        notifyDataSetChanged();
      }
    };
  }

  /**
   * Holds one row's views, which ButterKnife.bind fills through the binding class for this holder.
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

    EndSelectUserViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * 监听item未选中时的情况
   */
  public interface OnItemUnselectedListener {

    /**
     * Fires after a box is unchecked in the many-choice modes, before onItemChanged.
     */
    void onItemUnselected();
  }

  /**
   * 监听item改变的情况
   */
  public interface OnItemChangedListener {

    /**
     * Fires after every check change in the many-choice modes and after each setAllSelected call.
     */
    void onItemChanged();
  }
}
