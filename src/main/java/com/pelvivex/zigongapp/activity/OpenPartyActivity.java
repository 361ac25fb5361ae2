/*
 * Shows a paged, pull-to-refresh list of open-party articles from BranchConstructionModel and
 * keeps the rows current through three local broadcasts. initView creates the model, the toolbar
 * and the list, and the list setup fires the first refresh. Each later refresh or load-more goes
 * through getNews, which reads and updates the shared pageNum and isHasNextPage fields. Praise,
 * collect and hit broadcasts arrive on their receivers and are passed to the adapter, so it can
 * update its rows without a reload.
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
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

public class OpenPartyActivity extends BaseActivity implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback{

    private static final String PAGE_SIZE = "10";
    /**
     * The next page to request, starting at 1. A refresh resets it, and a response raises it only
     * if it reports more pages.
     */
    private int pageNum = 1;
    /**
     * Once this is false, load-more only stops the indicator until a pull-down refresh sets it
     * back to true.
     */
    private boolean isHasNextPage = true;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private BranchConstructionModel mBranchModel;

    private NewsListAdapter mAdapter;

    /**
     * All three receivers call back into this activity and are registered together and
     * unregistered together.
     */
    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        // The receivers are built before super.onCreate so they are not null if the base onCreate
        // registers broadcasts.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mBranchModel = new BranchConstructionModel();
        initToolBar();
        initListView();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Each receiver gets its own action filter on the local broadcast manager, so it only sees
        // intents sent within this app.
        IntentFilter praiseFilter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praiseFilter);
        IntentFilter collectFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collectFilter);
        IntentFilter hitFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hitFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    @Override
    public void onPraiseReceived() {
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int newsId) {
        // Only this callback carries an id, which lets the adapter find the article whose collect
        // state changed.
        mAdapter.updateCollect(newsId);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int)mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        // The adapter is given a fixed title string and second type 1 before it is attached, so
        // the rows have these values from the first bind.
        mAdapter.setTitle("党务公开详情");
        mAdapter.setNewsSecondType(1);
        recyclerView.setAdapter(mAdapter);
        // Pull-down always reloads page 1. Pull-up fetches more only while another page is known,
        // and otherwise just closes the loading animation.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage){
                    getNews(false);
                }else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNews(true);
            }
        });
        getNews(true);
    }

    /**
     * For example, a refresh requests page 1, and a response with hasNextPage raises pageNum to 2
     * for the next pull-up. A later response without a next page leaves pageNum where it is, and
     * further pull-ups return at the guard.
     */
    private void getNews(boolean isRefresh){
        if (!isHasNextPage && !isRefresh){
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        mBranchModel.getOpenParty(pageRequest, new ActivityResultDisposer<NewsDataEntity>() {

            @Override
            public void onSuccess(NewsDataEntity data) {
                ArticleList list = data.getArticleList();
                List<CmsArticle> articles = list.getList();
                // Stores the server's answer so the next call's guard and the load-more listener
                // both see it.
                isHasNextPage = list.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the adapter's data, and load-more appends the page after the
                // rows already shown.
                if (isRefresh) {
                    mAdapter.setNewData(articles);
                } else {
                    mAdapter.addItems(articles);
                }
            }

            @Override
            public void onComplete() {
                // Ends whichever indicator started this request.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Checks refresh and load-more separately, so it can be called whatever state the layout is
     * in.
     */
    private void closeRefreshLayout(){
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_open_party;
    }
}
