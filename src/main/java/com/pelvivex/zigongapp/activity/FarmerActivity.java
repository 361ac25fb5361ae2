/*
 * Shows a paged list of training records for the user's department and keeps it current. Paging
 * state lives in pageNum and isHasNextPage, shared by pull-to-refresh, load-more and the
 * FARMER_CHANGED receiver, all of which go through getRecordList; a refresh resets both fields to
 * page 1. The add button is wired at once but shown only after a separate permission request
 * succeeds. The model's pending requests are cancelled in onDestroy.
 */
package com.pelvivex.zigongapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.FarmerAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordList;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordResult;
import com.pelvivex.zigongapp.entity.farmer.PermissionFarmer;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.FarmerModel;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 农民夜校 training records of the user's branch, page by page. The add action shows only when the
 * server grants save permission; a saved record (FARMER_CHANGED) reloads the list.
 */
public class FarmerActivity extends BaseActivity {

    private static final String PAGE_SIZE = "10";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.farmer_add)
    TextView mBtnAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FarmerAdapter mAdapter;
    private FarmerModel model;
    private BroadcastReceiver farmerReceiver;

    /**
     * The next page to request; it moves forward only when the server reports more pages.
     */
    private int pageNum = 1;
    /**
     * Starts true so the first load goes out; a refresh sets it true again.
     */
    private boolean isHasNextPage = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer;
    }

    @Override
    public void initView() {
        model = new FarmerModel();
        initToolBar();
        initList();
        initAddButton();
        getRecordList(true);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // Every FARMER_CHANGED broadcast reloads from page 1, so a newly saved record appears
        // without the user pulling to refresh.
        farmerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getRecordList(true);
            }
        };
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter(CustomIntent.ACTION_FARMER_CHANGED);
        // Registered through the local broadcast manager, so only broadcasts sent inside this
        // app's process arrive.
        localBroadcastManager.registerReceiver(farmerReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // The same receiver instance created in initReceiver is unregistered here.
        localBroadcastManager.unregisterReceiver(farmerReceiver);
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

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new FarmerAdapter(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no further pages no request goes out, so the load-more indicator is closed
                // here instead.
                if (isHasNextPage) {
                    getRecordList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecordList(true);
            }
        });
    }

    /**
     * The add action stays hidden until the server answers 1.
     */
    private void initAddButton() {
        mBtnAdd.setVisibility(View.GONE);
        // The click listener is set even while the button is hidden; a hidden view gets no taps.
        mBtnAdd.setOnClickListener(v -> ActivityUtil.launchActivity(mCtx, FarmerTrainingRecordAddActivity.class));
        model.hasSavePermission(new ActivityResultDisposer<PermissionFarmer>() {
            @Override
            public void onSuccess(PermissionFarmer result) {
                // A value other than 1 leaves the button hidden.
                if (result.getData() == 1) {
                    mBtnAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A refresh restarts at page 1 and replaces the rows; otherwise the next page is appended.
     */
    private void getRecordList(boolean isRefresh) {
        // This repeats the onLoadmore check, so any load-more call without further pages only
        // closes the indicator.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        // Rows are limited to the signed-in user's department.
        whereMap.put("deptId", String.valueOf(user.getDeptId()));
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        model.getTrainingRecordList(request, new ActivityResultDisposer<FarmerRecordResult>() {
            @Override
            public void onSuccess(FarmerRecordResult result) {
                FarmerRecordList recordList = result.getRecordList();
                List<FarmerEveningschoolTrainingRecords> list = recordList.getList();
                // Example: page 1 reports more pages, so pageNum becomes 2 and the next load-more
                // asks for page 2. Once a page reports none, pageNum stays and later load-mores
                // send nothing.
                isHasNextPage = recordList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    // Load-more appends the next page below the rows already shown.
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closing in onComplete ties the indicator to the end of the request rather than
                // to its data.
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        // Each indicator is finished only if it is active, so one helper serves refresh, load-more
        // and the early returns.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
