/*
 * Shows the user's collected articles as a paged list inside a SmartRefreshLayout. Pull-to-refresh
 * and load-more both call getCollection, which asks UserModel for one page and then replaces or
 * appends the adapter data. pageNum and isHasNextPage carry the paging state from one call to the
 * next. Three local broadcast receivers are built in onCreate, registered and unregistered through
 * the base class's broadcast hooks, and each forwards its event to NewsListAdapter.
 */
package com.pelvivex.zigongapp.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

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
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

/**
 * 我的收藏: paged list of the articles the user has collected. A row opens the article detail
 * through NewsListAdapter; praise, collect and hit broadcasts from the detail screen keep the rows
 * in step.
 */
public class CollectionActivity extends BaseActivity implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback {

    /**
     * A String because PageRequest takes the page size as a string.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Next page to request, counting from 1. Reset by a refresh.
     */
    private int pageNum = 1;
    /**
     * Becomes false once the server reports no further page. Load-more then only closes its
     * indicator until a refresh sets this back to true.
     */
    private boolean isHasNextPage = true;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView and cancelled in onDestroy, before the base class tears down.
     */
    private UserModel userModel;
    private NewsListAdapter mAdapter;

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, which registers the broadcasts.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        userModel = new UserModel();
        initToolBar();
        initListView();
    }

    @Override
    public void onDestroy() {
        userModel.cancel();
        super.onDestroy();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // super runs first so that whatever the base class registers stays in place next to these
        // three receivers.
        localBroadcastManager.registerReceiver(praiseReceiver, new IntentFilter("intent.local.action.PRAISE"));
        localBroadcastManager.registerReceiver(collectReceiver, new IntentFilter("intent.local.action.COLLECT"));
        localBroadcastManager.registerReceiver(hitReceiver, new IntentFilter("intent.local.action.NEWS_HIT"));
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Mirrors registerBroadcast, so the same three receivers are removed together.
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    @Override
    public void onPraiseReceived() {
        // The event carries no argument. Working out which row changes is left to NewsListAdapter.
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int isCollect) {
        // The collect state from the broadcast is passed to the adapter unchanged.
        mAdapter.updateCollect(isCollect);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes this activity instead of navigating to a parent screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // The padding dimension is truncated to whole pixels before ItemDivider gets it.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // This check is repeated in getCollection, so a load-more past the last page never
                // starts a request.
                if (isHasNextPage) {
                    getCollection(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCollection(true);
            }
        });
        // The first page loads as a refresh.
        getCollection(true);
    }

    /**
     * @param isRefresh true replaces the list from page 1, false appends the next page
     */
    private void getCollection(boolean isRefresh) {
        // A refresh always goes ahead. Only a load-more stops once the last page has arrived.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        // A refresh restarts paging at page 1 and assumes there are more pages until the server
        // says otherwise.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        userModel.getCollection(pageRequest, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity data) {
                ArticleList articleList = data.getArticleList();
                // With no article list, the adapter and the paging state stay as they were.
                if (articleList == null) {
                    return;
                }
                List<CmsArticle> articles = articleList.getList();
                // pageNum moves on only while the server reports another page.
                isHasNextPage = articleList.isHasNextPage();
                // For example, page 1 with more after it moves pageNum to 2. If the server then
                // marks page 2 as the last, pageNum stays at 2 and load-more stops.
                if (isHasNextPage) {
                    pageNum++;
                }
                // isRefresh is captured per request, so each response is applied the way its own
                // request asked for.
                if (isRefresh) {
                    mAdapter.setNewData(articles);
                } else {
                    mAdapter.addItems(articles);
                }
            }

            @Override
            public void onComplete() {
                // Closes whichever indicator started this request.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Finishes whichever indicator is running.
     */
    private void closeRefreshLayout() {
        // Each finish call is guarded so that only a running indicator is stopped. Neither may be
        // running, for example on the first load, which initListView starts without a pull.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
