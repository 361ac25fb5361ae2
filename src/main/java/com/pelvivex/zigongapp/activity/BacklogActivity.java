/*
 * Lists the current user's backlog items in a pull-to-refresh RecyclerView. The list is loaded
 * once when the view is set up and again on each swipe, but a swipe reloads only when a login
 * token is stored. Every successful load broadcasts the backlog count locally, so other screens
 * can update, and replaces the adapter data when the result has a list.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.BacklogAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.branch.Backlog;
import com.pelvivex.zigongapp.entity.branch.BacklogResult;
import com.pelvivex.zigongapp.model.BranchConstructionModel;

import java.util.List;

public class BacklogActivity extends BaseActivity {

    /**
     * Extra key for the int count in the "intent.local.BACKLOG_REFRESHED" broadcast.
     */
    public static final String KEY_BACKLOG_COUNT = "key_backlog_count";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private BacklogAdapter mAdapter;
    private BranchConstructionModel model;

    @Override
    public void initView() {
        initToolBar();
        model = new BranchConstructionModel();
        initList();
        initRefresh();
    }

    private void initList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshLayout.setOnScrollChangeListener((view, i, i1, i2, i3) -> {

            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BacklogAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // The first load runs here without the token check that swipe refreshes use.
        getBacklogList();
    }

    private void getBacklogList() {
        model.getBacklog(new ActivityResultDisposer<BacklogResult>() {
            @Override
            public void onSuccess(BacklogResult backlogResult) {
                if (backlogResult != null) {
                    // The count is broadcast whenever a result arrives, even when its list is
                    // null.
                    int count = backlogResult.getCount();
                    Intent intent = new Intent("intent.local.BACKLOG_REFRESHED");
                    intent.putExtra(KEY_BACKLOG_COUNT, count);
                    localBroadcastManager.sendBroadcast(intent);

                    List<Backlog> list = backlogResult.getList();
                    if (list != null) {
                        // The adapter data is replaced, not appended, so each refresh shows only
                        // the latest list.
                        mAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the refresh spinner once the request has finished.
                closeRefresh();
            }
        });
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Without a token, the spinner is stopped at once instead of sending a request.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getBacklogList();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // setRefreshing(false) is called only when a refresh is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_backlog;
    }
}
