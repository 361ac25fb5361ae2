/*
 * Shows a paged list of sticky forum topics, ten per page, requested with a where-filter of
 * "sticky" = "1". initView sets up the toolbar and model, then builds the list, which loads page 1
 * at once. Pull-to-refresh and the local stick broadcast reload from page 1 and replace the list.
 * Load-more appends the next page only while the last response reported one. pageNum and
 * isHasNextPage are shared by these paths. Tapping a topic opens the detail screen with the topic
 * as an extra.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.PioneerBBSAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.bbs.ForumList;
import com.pelvivex.zigongapp.entity.bbs.ForumListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.receiver.BBSStickReceiver;
import com.pelvivex.zigongapp.view.ItemDividerBBS;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PioneerStickActivity extends BaseActivity implements PioneerBBSAdapter.OnItemClickListener, BBSStickReceiver.OnStickListener {

    private PioneerBBSAdapter mAdapter;
    private ForumModel forumModel;
    /**
     * 1-based number of the next page to request; it rises only after a successful response says
     * another page exists.
     */
    private int pageNum = 1;
    /**
     * Kept as a string because the request's page size is set as text.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Copied from the last response; while false, load-more stops the spinner without sending a
     * request.
     */
    private boolean isHasNextPage = true;
    private BBSStickReceiver bbsStickReceiver;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    public void initView() {
        initToolBar();
        // The model must exist before initListView, because that method fires the first request.
        forumModel = new ForumModel();
        initListView();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_pioneer_stick;
    }


    @Override
    public void onItemClicked(ForumTopic topic) {
        Intent intent = new Intent(mCtx, PioneerBBSDetailActivity.class);
        intent.putExtra("key_detail_entity", topic);
        startActivity(intent);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // registerBroadcast and unRegisterBroadcast both use this instance, so the same receiver
        // is added and removed.
        bbsStickReceiver = new BBSStickReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter intentFilter = new IntentFilter("intent.local.BBS_STICK_RECEIVED");
        // Only broadcasts sent within this app through the local manager reach the receiver.
        localBroadcastManager.registerReceiver(bbsStickReceiver, intentFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(bbsStickReceiver);
    }


    @Override
    public void onStickReceived() {
        // Each stick broadcast reloads from page 1 and replaces the shown list.
        getList(true, getParams_2());
    }

    //初始化布局
    private void initListView() {

        LinearLayoutManager manager = new LinearLayoutManager(mCtx,
                LinearLayoutManager.VERTICAL, false);
        // The padding dimension is truncated to whole pixels by the int cast.
        ItemDividerBBS divider = new ItemDividerBBS(mRes,
                (int) mRes.getDimension(R.dimen.item_divider_padding), 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(manager);
        mAdapter = new PioneerBBSAdapter(mCtx, this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    getList(false, getParams_2());
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true, getParams_2());
            }
        });

        getList(true, getParams_2());
    }

    //获取列表
    private void getList(final boolean isRefresh, PageRequest request) {

        // Also guards callers other than onLoadmore, such as onStickReceived, from requesting past
        // the last page.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            // Example: after pages 1 and 2 loaded with more remaining, pageNum is 3; a refresh
            // resets it to 1 so page 1 is requested again.
            pageNum = 1;
            isHasNextPage = true;
        }
        request.setPageNum(pageNum + "");
        request.setPageSize(PAGE_SIZE);
        forumModel.getForumTopicList(request, new ActivityResultDisposer<ForumListResult>() {

            @Override
            public void onSuccess(ForumListResult data) {
                ForumList forumList = data.getTopicList();
                List<ForumTopic> topicList = forumList.getList();
                // Example: page 1 returns hasNextPage true, so pageNum becomes 2 and the next
                // load-more sends "2". If page 2 returns false, pageNum stays 2 and later
                // load-mores only close the spinner.
                isHasNextPage = forumList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                //填充数据
                if (isRefresh) {
                    // Both branches wrap the topics in a new LinkedList, so the adapter holds its
                    // own list object rather than the response's.
                    mAdapter.setNewData(new LinkedList<>(topicList));
                } else {
                    mAdapter.addItems(new LinkedList<>(topicList));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs for both refresh and load-more; closeRefreshLayout finishes whichever
                // animation is active.
                closeRefreshLayout();
            }
        });
    }

    //请求参数2(置顶贴)
    private PageRequest getParams_2() {
        // A new request is built on every call, so the page number and size that getList sets
        // never carry over between calls.
        Map<String, String> whereMap = new HashMap<>();
        PageRequest request = new PageRequest();
        whereMap.put("sticky", "1");
        request.setWhereMap(whereMap);
        return request;
    }


    //关闭刷新布局刷新
    private void closeRefreshLayout() {
        // Each animation is finished only if it is running, so one helper serves both refresh and
        // load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    //初始化ToolBar
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }
}
