/*
 * Lets the user pick which attendees fall into one category of the end-of-activity record, chosen
 * by an int passed in the launching intent. The list it shows and the selection it edits come from
 * static collections on EndActivity, so the two screens share state through those fields. The
 * entries are ordered as selected members first, then the rest. A text box filters the adapter as
 * the user types. For most categories a select-all toggle and a live selected count are shown. The
 * presenter and recorder categories hide both and instead move the current holder to the top of
 * the list.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityEndSelectUserAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.pelvivex.zigongapp.view.SelectTextView;

import java.util.ArrayList;

/**
 * Receives two adapter callbacks: one when an item is unselected, which clears the select-all
 * state, and one when the selection changes, which refreshes the count.
 */
public class EndJoinUserSelectActivity extends BaseActivity
    implements ActivityEndSelectUserAdapter.OnItemUnselectedListener,
    ActivityEndSelectUserAdapter.OnItemChangedListener {

  /**
   * These fields are package-private so the companion view binding in the same package can assign
   * them.
   */
  Toolbar mToolbar;
  SelectTextView mSelectAll;
  //全部成员数量
  TextView mAllUserCount;
  //选中成员数量
  TextView mSelectedUserCount;
  /**
   * The label beside the selected count; it is hidden together with that count for categories 7
   * and 8.
   */
  TextView mSelectedUserCountText;
  EditText mSelectName;
  ImageView mBtnSearch;
  RecyclerView mUserList;

  private ActivityEndSelectUserAdapter mAdapter;

  /**
   * Category code taken from the intent. It picks which EndActivity static list the adapter edits
   * and which list size setSelectCount displays.
   */
  private int selectType = 0;

  @Override
  public int setContentViewId() {
    return R.layout.activity_join_user_select;
  }

  @Override
  public void initView() {
    initToolBar();
    // This must be read before initUserList, which switches on it to build the adapter and rows.
    selectType = getIntent().getIntExtra("key_select_type", 0);
    initUserList();
  }


  private void initToolBar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbar.setNavigationOnClickListener(v -> finish());
  }

  private void initUserList() {
    LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);

    // Insertion order here is the display order, with already-selected members placed ahead of
    // unselected ones.
    ArrayList userInfos = new ArrayList<>();

    switch (selectType) {
      //缺席
      case 1:
        // The adapter is handed the static absence list itself. setSelectCount later reads the
        // size of that same list after each change callback.
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.absenceUser,
            1);
        userInfos
            .addAll(EndActivity.absenceUser); //已选中成员在前，未选中成员在后，以下同理
        userInfos.addAll(EndActivity.unSelectedUsers);
        break;
      //病假
      case 2:
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.sickLeaveUser,
            2);
        userInfos.addAll(EndActivity.sickLeaveUser);
        userInfos.addAll(EndActivity.unSelectedUsers);
        break;
      //普通事假
      case 3:
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.commonLeaveUser,
            3);
        userInfos.addAll(EndActivity.commonLeaveUser);
        userInfos.addAll(EndActivity.unSelectedUsers);
        break;
      //公务请假
      case 4:
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.affairLeaveUser,
            4);
        userInfos.addAll(EndActivity.affairLeaveUser);
        userInfos.addAll(EndActivity.unSelectedUsers);
        break;
      //迟到
      case 5:
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.lateLeaveUser,
            5);
        userInfos.addAll(EndActivity.lateLeaveUser);
        userInfos.addAll(EndActivity.unSelectedUsers);
        break;
      //主讲人
      case 7:
        // The presenter case passes the RecyclerView instead of a selection list. The rows are
        // users plus flowList, with the current presenter moved to the front. For example, with
        // users [A,B,C], flowList [F] and presenter B, the rows are [B,A,C,F].
        mAdapter = new ActivityEndSelectUserAdapter(this, 7, mUserList);
        userInfos.addAll(EndActivity.users);
        if (EndActivity.presenter != null) {
          if (userInfos.contains(EndActivity.presenter)) {
            userInfos.remove(EndActivity.presenter);
            userInfos.add(0, EndActivity.presenter);
            userInfos.addAll(EndActivity.flowList);
          } else {
            // The presenter is not in users, so flowList is copied before removing from it, which
            // leaves the static list unchanged. With users [A,B], flowList [F] and presenter F,
            // the rows are [F,A,B]. A presenter found in neither list is not shown.
            ArrayList userInfos1 = new ArrayList<>(EndActivity.flowList);
            if (userInfos1.contains(EndActivity.presenter)) {
              userInfos1.remove(EndActivity.presenter);
              userInfos.add(0, EndActivity.presenter);
            }
            userInfos.addAll(userInfos1);
          }
        } else {
          userInfos.addAll(EndActivity.flowList);
        }
        break;
      //纪录员
      case 8:
        // Same ordering as the presenter case, but keyed on EndActivity.recorder.
        mAdapter = new ActivityEndSelectUserAdapter(this, 8, mUserList);
        userInfos.addAll(EndActivity.users);
        if (EndActivity.recorder != null) {
          if (userInfos.contains(EndActivity.recorder)) {
            userInfos.remove(EndActivity.recorder);
            userInfos.add(0, EndActivity.recorder);
            userInfos.addAll(EndActivity.flowList);
          } else {
            ArrayList userInfos1 = new ArrayList<>(EndActivity.flowList);
            if (userInfos1.contains(EndActivity.recorder)) {
              userInfos1.remove(EndActivity.recorder);
              userInfos.add(0, EndActivity.recorder);
            }
            userInfos.addAll(userInfos1);
          }
        } else {
          userInfos.addAll(EndActivity.flowList);
        }
        break;
      //参与流动人员
      case 9:
        mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.flowSelectList,
            9);
        // For the flow category, already-chosen flow members come first, followed by flowList.
        mAdapter.setFlow(true);
        userInfos.addAll(EndActivity.flowSelectList);
        userInfos.addAll(EndActivity.flowList);
        break;
      default:
        break;
    }

    mUserList.setLayoutManager(manager);
    //添加分割线
    mUserList.addItemDecoration(
        new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
    mUserList.setItemAnimator(new DefaultItemAnimator());
    mUserList.setAdapter(mAdapter);
    // The listeners are set before setNewData, so any callback raised while loading the data
    // reaches this activity.
    mAdapter.setOnItemUnselectedListener(this);
    mAdapter.setOnItemChangedListener(this);

    mAdapter.setNewData(userInfos);

    //全选
    mSelectAll.setOnClickListener(v -> {
      //全选按钮
      mSelectAll.toggle();
      //item
      mAdapter.setAllSelected(mSelectAll.isAllSelected());
    });
    mSelectName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The text is trimmed before filtering, so a query of only spaces filters with an empty
        // string.
        String name = s.toString().trim();
        mAdapter.getFilter().filter(name);
      }
    });
    //总成员数量
    mAllUserCount.setText(String.valueOf(mAdapter.getDataCount()));
    // Runs after the data is loaded, so the selected count matches the lists the adapter started
    // with.
    setSelectCount();

    // Presenter and recorder have no select-all or selected count, and setSelectCount has no case
    // for them either.
    if (selectType == 7 ||
        selectType == 8) {
      mSelectAll.setVisibility(View.GONE);
      mSelectedUserCount.setVisibility(View.GONE);
      mSelectedUserCountText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemUnselected() {
    // Unselecting any single item means not everything is selected, so the toggle is turned off to
    // match.
    mSelectAll.setAllSelected(false);
  }

  @Override
  public void onItemChanged() {
    setSelectCount();
  }

  /**
   * Shows the size of the static list for the current category. For 7, 8 or any other code it
   * leaves the text unchanged.
   */
  public void setSelectCount() {
    switch (selectType) {
      case 1:
        mSelectedUserCount.setText(String.valueOf(EndActivity.absenceUser.size()));
        break;
      case 2:
        mSelectedUserCount.setText(String.valueOf(EndActivity.sickLeaveUser.size()));
        break;
      case 3:
        mSelectedUserCount.setText(String.valueOf(EndActivity.commonLeaveUser.size()));
        break;
      case 4:
        mSelectedUserCount.setText(String.valueOf(EndActivity.affairLeaveUser.size()));
        break;
      case 5:
        mSelectedUserCount.setText(String.valueOf(EndActivity.lateLeaveUser.size()));
        break;
      case 9:
        mSelectedUserCount.setText(String.valueOf(EndActivity.flowSelectList.size()));
        break;
      default:
        break;
    }
  }

}
