/*
 * Shows a paged list of sticky work-display articles fetched through BranchConstructionModel into
 * a NewsListAdapter, with pull-to-refresh and load-more both driving getNews. pageNum and
 * isHasNextPage are shared between getNews, its success callback and the load-more listener to
 * track paging. Local broadcasts about praise, collect, hit and comment changes update the adapter
 * in place and are then re-announced as BRANCH_MORE_CHANGED, while an essence change reloads the
 * list from the first page. The receiver callbacks call into mAdapter, which is created in
 * initListView.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.NewsListAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.news.ArticleList;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.receiver.BranchWorkEssenceReceiver;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.CommentReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.view.ItemDividerBBS;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 党建之窗更多活动
 */
public class BranchWorkStickMoreActivity extends BaseActivity implements
        PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback,
        NewsHitReceiver.NewsHitCallback,
        CommentReceiver.CommentReceivedListener,
        BranchWorkEssenceReceiver.OnEssenceChangedListener {
    /**
     * Kept as a string because PageRequest.setPageSize takes a string.
     */
    private static final String PAGE_SIZE = "10";

    private BranchConstructionModel mBranchModel;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private NewsListAdapter mAdapter;

    /**
     * Next page number to request; reset to 1 on refresh and advanced only when the server reports
     * another page.
     */
    private int pageNum = 1;
    /**
     * Set from the server response; while false, load-more requests are skipped and only the
     * spinner is closed.
     */
    private boolean isHasNextPage = true;

    Toolbar mToolbar;

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;
    private CommentReceiver commentReceiver;
    private BranchWorkEssenceReceiver essenceReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_work_stick_more;
    }

    @Override
    public void initView() {
        mBranchModel = new BranchConstructionModel();
        initToolBar();
        initListView();
    }

    /**
     * The same receiver instances must be passed to both registerBroadcast and unRegisterBroadcast
     * so that LocalBroadcastManager can match them for removal.
     */
    @Override
    protected void initReceiver() {
        super.initReceiver();
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        commentReceiver = new CommentReceiver(this);
        essenceReceiver = new BranchWorkEssenceReceiver(this);
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Action strings must match exactly what the senders use; the comment and essence actions
        // do not contain the ".action." segment.
        IntentFilter praiseFilter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praiseFilter);

        IntentFilter intentFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, intentFilter);

        IntentFilter hitFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hitFilter);

        IntentFilter commentFilter = new IntentFilter("intent.local.NEWS_COMMENT");
        localBroadcastManager.registerReceiver(commentReceiver, commentFilter);

        IntentFilter essenceFilter = new IntentFilter("intent.local.BRANCH_WORK_RECEIVED");
        localBroadcastManager.registerReceiver(essenceReceiver, essenceFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
        localBroadcastManager.unregisterReceiver(commentReceiver);
        localBroadcastManager.unregisterReceiver(essenceReceiver);
    }

    @Override
    public void onPraiseReceived() {
        // The adapter updates its own rows, and the change is then forwarded so that screens
        // listening for BRANCH_MORE_CHANGED can refresh too.
        mAdapter.updatePraise();
        sendBranchRefresh();
    }

    @Override
    public void onCollectReceived(int collectCount) {
        mAdapter.updateCollect(collectCount);
        sendBranchRefresh();
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
        sendBranchRefresh();
    }

    @Override
    public void onCommentReceived(boolean isIncrease) {
        mAdapter.updateCommentCount(isIncrease);
        sendBranchRefresh();
    }

    @Override
    public void onEssenceChanged() {
        // Reloads from page one instead of patching rows, because an essence change can alter
        // which articles belong in the list.
        getNews(true);
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDividerBBS(mRes, (int) mRes.getDimension(R.dimen.item_divider_padding), 5));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        mAdapter.setTitle("党建之窗详情");
        mAdapter.setNewsSecondType(2);
        recyclerView.setAdapter(mAdapter);
        // Both gestures end in closeRefreshLayout, either directly or through the request's
        // onComplete.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage) {
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNews(true);
            }
        });
        // Loads the first page as soon as the list is built, without any pull-to-refresh gesture.
        getNews(true);
    }

    private void getNews(final boolean isRefresh) {
        // For example, after the last page has arrived a load-more gesture only stops its spinner,
        // while a refresh still goes through.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            // A refresh always starts again at page 1 and clears any earlier end-of-list state.
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);

        HashMap<String, String> map = new HashMap<>();
        // Limits the query to articles marked sticky.
        map.put("sticky", "1");

        request.setWhereMap(map);
        mBranchModel.getWorkDisplay(request, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity dataEntity) {
                ArticleList articleList = dataEntity.getArticleList();
                List<CmsArticle> list = articleList.getList();
                // Worked case: page 1 answers hasNextPage=true, so pageNum becomes 2 and the next
                // load-more asks for page 2; when a page answers false, pageNum stays put and
                // later load-mores stop in the guard.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the adapter's data, while load-more appends to it, so page
                // one is never duplicated.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Closes whichever indicator is showing once the request has completed.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each finish call is guarded so that this works after either gesture, or after the initial
     * load when neither indicator is active.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void sendBranchRefresh() {
        // Carries no extras; listeners are only told that something in this list changed.
        Intent intent = new Intent("intent.local.BRANCH_MORE_CHANGED");
        localBroadcastManager.sendBroadcast(intent);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
