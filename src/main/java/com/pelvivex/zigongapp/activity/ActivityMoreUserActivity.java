/*
 * Lists all participants of an activity along with a total headcount and a leave count. initView
 * reads a join summary and an optional list of users added in a flow from the intent, then shows
 * both counts. initUserList fills a vertical RecyclerView with the join users followed by the flow
 * users. When the join summary extra is missing, nothing is shown beyond the toolbar.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityMoreUserAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.activities.ActivityJoinUser;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoreUserActivity extends BaseActivity {

    /**
     * Labels keyed by status code. Codes 2 to 4 are the three leave kinds that initView counts as
     * leave.
     */
    public final static ArrayMap<Integer, String> LEAVE_TYPE;

    @BindView(R.id.tool_bar) Toolbar mToolbar;
    @BindView(R.id.activity_more_user_count) TextView mTextUserCount;
    @BindView(R.id.activity_more_user_leave_count) TextView mTextLeaveCount;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private ActivityJoinUser joinUser;

    private ArrayList<ActivityPojoUser> flowUserList;


    static {
        LEAVE_TYPE = new ArrayMap<>();
        LEAVE_TYPE.put(1, "缺席");
        LEAVE_TYPE.put(2, "病假");
        LEAVE_TYPE.put(3, "公假");
        LEAVE_TYPE.put(4, "事假");
        LEAVE_TYPE.put(5, "迟到");
        LEAVE_TYPE.put(6, "正常参会人员");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_more_user;
    }

    @Override
    public void initView() {

        initToolBar();
        Intent intent = getIntent();
        joinUser = intent.getParcelableExtra("key_join_list");
        flowUserList = intent.getParcelableArrayListExtra("key_flow_list");
        if (joinUser != null) {
            // The headcount is the join count plus the flow users; for example, 10 joined and 3
            // added gives 13. It uses getJoinCount, not the size of the user list.
            int userSize = joinUser.getJoinCount();
            if (flowUserList != null) {
                // 流程中使用 名单为 参会人数 + 任务流程中添加的参会人员
                userSize += flowUserList.size();
            }
            mTextUserCount.setText(String.valueOf(userSize));
            List<ActivityPojoUser> users = joinUser.getActivityUsers();
            int leaveCounts = 0;
            // Only join users are checked for leave, and flow users are skipped. Statuses 1, 5 and
            // 6 do not count.
            for (ActivityPojoUser user : users) {
                if (user.getStatus() >= 2 && user.getStatus() <= 4) {
                    leaveCounts ++;
                }
            }
            mTextLeaveCount.setText(String.valueOf(leaveCounts));
            initUserList();
        }

    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // The up arrow closes the screen. setSupportActionBar must run first, or
        // getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    private void initUserList() {

        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        ActivityMoreUserAdapter adapter = new ActivityMoreUserAdapter(this);
        recyclerView.addItemDecoration(new ItemDivider(mRes
        .getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Join users come first, then flow users, in one new list handed to the adapter.
        ArrayList<ActivityPojoUser> all = new ArrayList<>();
        all.addAll(joinUser.getActivityUsers());
        if (flowUserList != null) {
            all.addAll(flowUserList);
        }
        adapter.setNewData(all);
    }
}
