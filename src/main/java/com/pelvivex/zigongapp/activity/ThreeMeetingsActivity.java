package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.MeetingAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.meeting.MeetingList;
import com.pelvivex.zigongapp.entity.meeting.MeetingResult;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.receiver.MeetingChangeReceiver;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 三会一课: one tab per meeting type, each listing that type's meetings page by page. Rows come
 * from MeetingAdapter, which opens the detail screen and, for editors, the edit form with request
 * code 222.
 */
public class ThreeMeetingsActivity extends BaseActivity implements MeetingChangeReceiver.OnMeetingChangedCallback {

    /**
     * Meeting type code to display name. Type 1 is led by a group leader, types 2 to 4 by the
     * branch committee; type 4 has no sub-category.
     */
    public static final SparseArray<String> MEETING_TYPE = new SparseArray<>(4);

    static {
        MEETING_TYPE.put(1, "党小组会");
        MEETING_TYPE.put(2, "支委会");
        MEETING_TYPE.put(3, "党员大会");
        MEETING_TYPE.put(4, "党课");
    }

    /**
     * Request code of MeetingAdapter's edit action.
     */
    private static final int REQUEST_CODE_MODIFY = 222;
    private static final int REQUEST_CODE_ADD = 111;
    private static final String PAGE_SIZE = "10";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.three_meetings_add)
    TextView mBtnAdd;
    @BindView(R.id.three_meetings_tab)
    TabLayout mTab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MeetingAdapter mAdapter;
    private MeetingModel model;
    private MeetingChangeReceiver meetingReceiver;

    /**
     * Type of the selected tab, sent as the "meetingType" filter and passed to the add form.
     */
    private int meetingType = 1;
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings;
    }

    @Override
    public void initView() {
        model = new MeetingModel();
        initToolBar();
        initTabs();
        initList();
        initAddButton();
        getMeetingList(true);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        meetingReceiver = new MeetingChangeReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter(CustomIntent.ACTION_MEETING_CHANGED);
        localBroadcastManager.registerReceiver(meetingReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(meetingReceiver);
    }

    /**
     * The detail screen sends the updated meeting; the row opened last is replaced in place.
     */
    @Override
    public void onMeetingChanged(PartyMeeting meeting) {
        if (meeting != null) {
            mAdapter.replaceCurrentMeeting(meeting);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An added or edited meeting reloads the current tab from its first page.
        if (RESULT_OK == resultCode && (REQUEST_CODE_ADD == requestCode || REQUEST_CODE_MODIFY == requestCode)) {
            getMeetingList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initTabs() {
        for (int i = 0; i < MEETING_TYPE.size(); i++) {
            mTab.addTab(mTab.newTab().setText(MEETING_TYPE.valueAt(i)).setTag(MEETING_TYPE.keyAt(i)));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                meetingType = (Integer) tab.getTag();
                initAddButton();
                getMeetingList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new MeetingAdapter(this, user);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage) {
                    getMeetingList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMeetingList(true);
            }
        });
    }

    /**
     * Adding follows the same rule as editing in MeetingAdapter: a non-flow member who leads group
     * meetings (type 1) or sits on the committee (types 2 to 4).
     */
    private void initAddButton() {
        boolean canAdd = false;
        if (user != null && !"1".equals(user.getIsFlow())) {
            if (meetingType == 1) {
                canAdd = 1 == user.getIsGroupLeader();
            } else {
                canAdd = Authority.isCommittee(user);
            }
        }
        if (canAdd) {
            mBtnAdd.setVisibility(View.VISIBLE);
            mBtnAdd.setOnClickListener(v -> {
                Intent intent = new Intent(this, ThreeMeetingsAddActivity.class);
                intent.putExtra("key_meeting_type", meetingType);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            });
        } else {
            mBtnAdd.setVisibility(View.GONE);
            mBtnAdd.setOnClickListener(null);
        }
    }

    /**
     * A refresh restarts at page 1 and replaces the rows; otherwise the next page is appended.
     */
    private void getMeetingList(boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("meetingType", String.valueOf(meetingType));
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        // A tab switch may leave an older request running; its page must not land on the new tab.
        model.cancel();
        model.getMeetingList(request, new ActivityResultDisposer<MeetingResult>() {
            @Override
            public void onSuccess(MeetingResult result) {
                MeetingList pageInfo = result.getPageInfo();
                List<PartyMeeting> list = pageInfo.getList();
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
