/*
 * Shows a meeting's attendance: a total head count, a count of people on leave, and one list with
 * the meeting's own users followed by users added through the flow list. Both lists arrive as
 * Parcelable extras in the starting Intent. initView reads them, fills the two counters, then
 * calls initUserList. initUserList reuses the joinUser field, so the list is built only when that
 * extra is present.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityMoreUserAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinUserInfo;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议签到情况，包含本身已有人员和新增人员
 */
public class MeetingMoreUserActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_more_user_count)
    TextView mTextUserCount;
    @BindView(R.id.activity_more_user_leave_count)
    TextView mTextLeaveCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Maps each attendance status code to its display label. Codes 2 to 4 are the leave kinds
     * counted in initView; 1 (absent), 5 (late) and 6 (normal attendee) are not counted.
     */
    public static final ArrayMap<Integer, String> LEAVE_TYPE = new ArrayMap<>();

    static {
        LEAVE_TYPE.put(1,"缺席");
        LEAVE_TYPE.put(2,"病假");
        LEAVE_TYPE.put(3,"公假");
        LEAVE_TYPE.put(4,"事假");
        LEAVE_TYPE.put(5,"迟到");
        LEAVE_TYPE.put(6,"正常参会人员");
    }


    private MeetingJoinUserInfo joinUser;
    private ArrayList<ActivityPojoUser> flowUserList;

    @Override
    public void initView() {
        initToolBar();
        Intent intent = getIntent();
        //1.获取页面用户信息
        joinUser = intent.getParcelableExtra("key_join_list");
        //2.获取流程用户信息
        flowUserList = intent.getParcelableArrayListExtra("key_flow_list");


        // Without the join info nothing is filled in: both counters and the list stay as the
        // layout left them.
        if (null != joinUser) {
            // The total is the join count plus the number of added users. For example, a join
            // count of 10 and 3 flow users shows 13; a missing flow list adds nothing.
            int size = joinUser.getJoinCount();
            if (null != flowUserList) {
                size += flowUserList.size();
            }
            //显示参会总人数
            mTextUserCount.setText(String.valueOf(size));

            //显示请假人数
            List<ActivityPojoUser> users = joinUser.getMeetingPojoUsers();
            int leave = 0;
            // Only the meeting's own users are checked, so added flow users never count toward
            // leave. A status of 1 or 5 falls outside the 2 to 4 range and is skipped.
            for (ActivityPojoUser user : users) {
                if (user.getStatus() >= 2 && user.getStatus() <= 4) {
                    leave++;
                }
            }
            mTextLeaveCount.setText(String.valueOf(leave));

            //显示人员列表
            initUserList();
        }

    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            //返回上一页面
            finish();
        });
    }

    private void initUserList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ActivityMoreUserAdapter adapter = new ActivityMoreUserAdapter(this);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //先显示已有列表用户，然后是新增的用户
        ArrayList<ActivityPojoUser> list = new ArrayList<>();
        list.addAll(joinUser.getMeetingPojoUsers());
        if (null != flowUserList) {
            list.addAll(flowUserList);
        }

        adapter.setNewData(list);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_more_user;
    }
}
