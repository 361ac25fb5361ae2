/*
 * Shows a searchable list of meeting members for one category and lets the user change who belongs
 * to it. The category is chosen by the int extra "key_select_type". The data is not owned here:
 * initUserList reads static lists on MeetingEndActivity and hands the relevant one to the adapter.
 * The displayed list is that category's members first, then a pool to pick from (unSelectedUsers
 * for types 1–5, flowList for types 7–9). The adapter reports back through the two listener
 * interfaces. onItemChanged recomputes the selected count from the static list's size, and
 * onItemUnselected resets the select-all control.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.MeetingEndSelectUserAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.pelvivex.zigongapp.view.SelectTextView;

import java.util.ArrayList;

/**
 * Implements both adapter listener interfaces so the adapter's callbacks land directly on this
 * activity.
 */
public class MeetingEndSelectUserActivity extends BaseActivity implements MeetingEndSelectUserAdapter.OnItemUnselectedListener,MeetingEndSelectUserAdapter.OnItemChangedListener
{
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.btn_select_all)
    SelectTextView mSelectAll;
    @BindView(R.id.activity_join_select_all_user_count)
    TextView mAllUserCount;
    @BindView(R.id.activity_join_selected_user_count)
    TextView mSelectedUserCount;
    @BindView(R.id.activity_join_selected_user_count_text)
    TextView mSelectedUserCountText;
    @BindView(R.id.activity_end_select_name)
    EditText mSelectName;
    @BindView(R.id.activity_end_select_search)
    ImageView mBtnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mUserList;

    /**
     * Defaults to 0 when the extra is absent. initUserList needs one of 1–5, 7, 8 or 9, because
     * every step after its switch uses mAdapter.
     */
    private int selectType = 0;
    private MeetingEndSelectUserAdapter mAdapter;

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_meeting_end_select_user;
    }

    @Override
    public void initView()
    {
        initToolBar();
        // Read before initUserList because the switch there depends on it.
        selectType = getIntent().getIntExtra("key_select_type",0);
        initUserList();
    }

    private void initToolBar()
    {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just installed, so enabling the up arrow applies
        // to mToolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //点击导航按钮返回
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    private void initUserList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        // Order matters here: members already in the category are added first, so they appear at
        // the top ahead of the pool.
        ArrayList users = new ArrayList<>();

        //根据类型设置
        switch (selectType)
        {
            case 1://缺席人员
                // The adapter receives the static category list itself. setSelectCount later reads
                // the size of that same list, so the count shows whatever it holds after each
                // change callback.
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.absenceUser,1);
                users.addAll(MeetingEndActivity.absenceUser);
                users.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 2://病假
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.sickLeaveUser,2);
                users.addAll(MeetingEndActivity.sickLeaveUser);
                users.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 3://公假
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.commonLeaveUser,3);
                users.addAll(MeetingEndActivity.commonLeaveUser);
                users.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 4://事假
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.affairLeaveUser,4);
                users.addAll(MeetingEndActivity.affairLeaveUser);
                users.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 5://晚到
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.lateLeaveUser,5);
                users.addAll(MeetingEndActivity.lateLeaveUser);
                users.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 7://主持人
                // The presenter and recorder cases use a constructor that takes the RecyclerView
                // and no preset list.
                mAdapter = new MeetingEndSelectUserAdapter(this,7,mUserList);
                // MeetingEndActivity.users may be null, so it is only copied when present.
                if (MeetingEndActivity.users != null) {
                    users.addAll(MeetingEndActivity.users);
                }
                if (MeetingEndActivity.presenter != null) {
                    // Moves the current presenter to the top. Example: users [A,B,P] and flowList
                    // [C] give [P,A,B,C].
                    if (users.contains(MeetingEndActivity.presenter)) {
                        users.remove(MeetingEndActivity.presenter);
                        users.add(0,MeetingEndActivity.presenter);
                        users.addAll(MeetingEndActivity.flowList);
                    } else {
                        // Works on a copy so removing the presenter leaves the static flowList
                        // intact. Example: users [A,B] and flowList [C,P] give [P,A,B,C]. A
                        // presenter found in neither list is not shown.
                        ArrayList arrayList = new ArrayList<>(MeetingEndActivity.flowList);
                        if (arrayList.contains(MeetingEndActivity.presenter)) {
                            arrayList.remove(MeetingEndActivity.presenter);
                            users.add(0,MeetingEndActivity.presenter);
                        }
                        users.addAll(arrayList);
                    }
                } else {
                    users.addAll(MeetingEndActivity.flowList);
                }
                break;
            case 8://记录人
                mAdapter = new MeetingEndSelectUserAdapter(this,8,mUserList);
                if (MeetingEndActivity.users != null) {
                    users.addAll(MeetingEndActivity.users);
                }
                if (MeetingEndActivity.recorder != null) {
                    if (users.contains(MeetingEndActivity.recorder)) {
                        users.remove(MeetingEndActivity.recorder);
                        users.add(0,MeetingEndActivity.recorder);
                        users.addAll(MeetingEndActivity.flowList);
                    } else {
                        // Same reordering as the presenter case, applied to the recorder. The copy
                        // keeps flowList unchanged.
                        ArrayList arrayList = new ArrayList<>(MeetingEndActivity.flowList);
                        if (arrayList.contains(MeetingEndActivity.recorder)) {
                            arrayList.remove(MeetingEndActivity.recorder);
                            users.add(0,MeetingEndActivity.recorder);
                        }
                        users.addAll(arrayList);
                    }
                } else {
                    users.addAll(MeetingEndActivity.flowList);
                }
                break;
            case 9://其他流程
                mAdapter = new MeetingEndSelectUserAdapter(this,MeetingEndActivity.flowSelectList,9);
                // Only the flow type switches the adapter into flow mode. Chosen flow entries come
                // first, then flowList.
                mAdapter.setFlow(true);
                users.addAll(MeetingEndActivity.flowSelectList);
                users.addAll(MeetingEndActivity.flowList);
                break;
            default:
                break;
        }


        mUserList.setLayoutManager(layoutManager);
        mUserList.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.setAdapter(mAdapter);
        mAdapter.setOnItemUnselectedListener(this);
        mAdapter.setOnItemChangedListener(this);
        mAdapter.setNewData(users);

        // Toggles the control first, then passes its new state to the adapter, so the list follows
        // what the control now shows.
        mSelectAll.setOnClickListener(view -> {
            mSelectAll.toggle();
            mAdapter.setAllSelected(mSelectAll.isAllSelected());
        });

        //搜索人员名字
        mSelectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //不用实现
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //不用实现
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                mAdapter.getFilter().filter(content);
            }
        });

        // The total comes from the adapter once, after setNewData. This class does not refresh it
        // later.
        mAllUserCount.setText(String.valueOf(mAdapter.getDataCount()));//初始化总数
        setSelectCount();//选中人员数

        // setSelectCount has no case for types 7 and 8, so the selected count would never be set.
        // These views are hidden for those types.
        if (selectType == 7 || selectType == 8) {
            mSelectAll.setVisibility(View.GONE);
            mSelectedUserCount.setVisibility(View.GONE);
            mSelectedUserCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemUnselected()
    {
        // Resets only the control's look and does not call the adapter. This differs from the
        // select-all click, which also updates the adapter.
        mSelectAll.setAllSelected(false);
    }

    @Override
    public void onItemChanged() {
        setSelectCount();
    }

    /**
     * Shows the size of the static list for the current type. For types 7, 8 and any unhandled
     * value, the text is left unchanged.
     */
    public void setSelectCount()
    {
        //根据类型设置
        switch (selectType)
        {
            case 1://缺席人员
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.absenceUser.size()));
                break;
            case 2://病假
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.sickLeaveUser.size()));
                break;
            case 3://公假
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.commonLeaveUser.size()));
                break;
            case 4://事假
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.affairLeaveUser.size()));
                break;
            case 5://晚到
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.lateLeaveUser.size()));
                break;
            case 9://其他流程
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.flowSelectList.size()));
                break;
        }
    }
}
