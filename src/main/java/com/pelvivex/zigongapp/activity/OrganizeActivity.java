/*
 * Shows a paged list of activities in a pull-to-refresh layout, filtered by a horizontal status
 * strip. initView builds the model, toolbar, strip, list and add button, then loads page 1.
 * Pull-to-refresh, a strip click and an OK result from the add or edit screen all reload from page
 * 1, while load-more appends the page held in pageNum. The fields status, pageNum and
 * isHasNextPage are shared between the request builder and its success callback. A local broadcast
 * receiver swaps a single changed row in place without reloading.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityAdapter;
import com.pelvivex.zigongapp.adapter.ActivityStatusAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityList;
import com.pelvivex.zigongapp.entity.activities.ActivityResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.receiver.ActivityChangeReceiver;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 主题党日活动: lists activities page by page, filtered by the status picked in the strip above the
 * list (全部 or one ActivityEntity status). Rows come from ActivityAdapter, which opens the detail
 * screen and, for committee members, the edit form with request code 222.
 */
public class OrganizeActivity extends BaseActivity implements ActivityChangeReceiver.OnActivityChangedCallback,
        ActivityStatusAdapter.OnItemClickListener {

    /**
     * Request code of ActivityAdapter's edit action.
     */
    private static final int REQUEST_CODE_MODIFY = 222;
    /**
     * Request code of the add screen; an OK result from it reloads the list from page 1, like the
     * edit code.
     */
    private static final int REQUEST_CODE_ADD = 111;
    /**
     * PageRequest takes its values as strings, so the page size is kept as one; each load asks for
     * ten rows.
     */
    private static final String PAGE_SIZE = "10";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.organize_add)
    TextView mBtnAdd;
    @BindView(R.id.organize_status_list)
    RecyclerView mStatusList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ActivityAdapter mAdapter;
    /**
     * One model serves every list request; getActivityList cancels the previous request through
     * it, and onDestroy cancels whatever is still running.
     */
    private ActivitiesModel model;
    private ActivityChangeReceiver activityReceiver;

    /**
     * Position in the status strip: 0 for all, otherwise the activity status 1 to 4.
     */
    private int status = 0;
    /**
     * Next page to request: reset to 1 on each refresh, and advanced only after a successful load
     * that reports a further page.
     */
    private int pageNum = 1;
    /**
     * Copied from the last response; while false, load-more only closes the spinner instead of
     * sending a request.
     */
    private boolean isHasNextPage = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_organize;
    }

    @Override
    public void initView() {
        model = new ActivitiesModel();
        initToolBar();
        initStatus();
        initList();
        initAddButton();
        // initList must run before this first load, because the load's callback writes into
        // mAdapter.
        getActivityList(true);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // Kept in a field because the same instance must be passed to unregisterReceiver later.
        activityReceiver = new ActivityChangeReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter(CustomIntent.ACTION_ACTIVITY_CHANGED);
        // Only ACTION_ACTIVITY_CHANGED reaches this receiver, and only through the app-local
        // broadcast manager.
        localBroadcastManager.registerReceiver(activityReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(activityReceiver);
    }

    /**
     * The detail screen sends the updated activity; the row opened last is replaced in place.
     */
    @Override
    public void onActivityChanged(ActivityEntity activity) {
        if (activity != null) {
            mAdapter.replaceCurrentActivity(activity);
        }
    }

    /**
     * The status adapter never clears a previous mark, so a fresh one is set with the new
     * position.
     */
    @Override
    public void onStatusItemClicked(int position) {
        status = position;
        initStatus();
        getActivityList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (RESULT_OK == resultCode && (REQUEST_CODE_ADD == requestCode || REQUEST_CODE_MODIFY == requestCode)) {
            getActivityList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
        // The rows' deadline countdowns would otherwise keep running.
        mAdapter.cancelTimers();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initStatus() {
        // initStatus runs again on every strip click, but a RecyclerView keeps one layout manager,
        // so it is created only on the first pass.
        if (mStatusList.getLayoutManager() == null) {
            mStatusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        ActivityStatusAdapter statusAdapter = new ActivityStatusAdapter(this, status);
        statusAdapter.setOnItemClickListener(this);
        mStatusList.setAdapter(statusAdapter);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // initList runs only from initView, so this divider is added once and decorations do not
        // pile up.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new ActivityAdapter(this, user);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no next page the footer spinner still has to be stopped, or it would keep
                // spinning.
                if (isHasNextPage) {
                    getActivityList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getActivityList(true);
            }
        });
    }

    /**
     * Adding follows the same rule as editing in ActivityAdapter: a non-flow committee member.
     */
    private void initAddButton() {
        // A null user hides the button, and so does isFlow "1" even for a committee member.
        if (user != null && !"1".equals(user.getIsFlow()) && Authority.isCommittee(user)) {
            mBtnAdd.setVisibility(View.VISIBLE);
            mBtnAdd.setOnClickListener(v -> startActivityForResult(new Intent(this, OrganizeAddActivity.class), REQUEST_CODE_ADD));
        } else {
            mBtnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh restarts at page 1 and replaces the rows; otherwise the next page is appended.
     */
    private void getActivityList(boolean isRefresh) {
        // Example: after page 3 reports no next page, a later load-more sends nothing and only
        // stops the spinners.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        // Position 0 (全部) sends an empty where map with no status filter; positions 1 to 4 filter
        // by activitiesStatus.
        if (status > 0) {
            whereMap.put("activitiesStatus", String.valueOf(status));
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        // A filter change may leave an older request running; its page must not land on the new
        // list.
        model.cancel();
        model.getActivityList(request, new ActivityResultDisposer<ActivityResult>() {
            @Override
            public void onSuccess(ActivityResult result) {
                ActivityList pageInfo = result.getPageInfo();
                List<ActivityEntity> list = pageInfo.getList();
                // Example: pageNum 1 and a response with hasNextPage true make pageNum 2 for the
                // next load-more; on the last page pageNum stays as it is and the false flag
                // blocks further loads.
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
                // closeRefreshLayout checks each indicator, so one call ends whichever of refresh
                // or load-more started this request.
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
