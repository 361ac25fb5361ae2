/*
 * Shows a paged, pull-to-refresh list of news articles for one category code taken from the
 * fragment arguments. initListView sets up the RecyclerView and refresh layout and loads the first
 * page. getNews builds a PageRequest from the shared pageNum and isHasNextPage state and picks one
 * of three NewsModel calls by the code. It then replaces or appends the adapter data and closes
 * the active refresh or load-more animation. Three local broadcast receivers pass praise, collect
 * and hit events to the adapter, and a login broadcast reloads from page one.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.NewsListAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.news.ArticleList;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class NewsFragment extends BaseFragment implements
        PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback,
        NewsHitReceiver.NewsHitCallback
{

    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept as a string because PageRequest takes its page size as text.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Next page to request, counting from 1; it is reset to 1 on refresh and advanced only after a
     * successful response reports more pages.
     */
    private int pageNum = 1;
    /**
     * Set from each response; once it is false, load-more only closes the footer until a refresh
     * sets it back to true.
     */
    private boolean isHasNextPage = true;

    private static final String NEWS_CODE = "news_code";

    private NewsListAdapter mAdapter;
    private NewsModel model;

    private String mNewsCode;
    private String mParam2;

    @BindView(R.id.news_view_list) RecyclerView recyclerView;
    @BindView(R.id.news_refresh) SmartRefreshLayout refreshLayout;

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;

    /**
     * Stores the category code and second parameter in the arguments bundle, so onCreate reads the
     * same values back even after the system recreates the fragment.
     */
    public static NewsFragment newInstance(String code, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_CODE, code);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receivers are built here because registerBroadcast hands these fields to the local
        // broadcast manager, so they must be non-null before it runs.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
        // Without arguments mNewsCode stays null; getNews then sends a null code and falls through
        // to the generic news call.
        if (getArguments() != null)
        {
            mNewsCode = getArguments().getString(NEWS_CODE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new NewsModel();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        initListView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Pending model requests are cancelled before the base class detaches.
        model.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Each filter matches one local action string; unRegisterBroadcast removes the same three
        // receivers, so the two methods must change together.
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
    public void onLoginReceived() {
        super.onLoginReceived();
        // Reloads with isRefresh true, so paging restarts at page one and the adapter data is
        // replaced.
        getNews(true);
    }

    /**
     * 点赞接收器的回调
     */
    @Override
    public void onPraiseReceived() {
        mAdapter.updatePraise();
    }

    /**
     * 收藏接收器的回调
     */
    @Override
    public void onCollectReceived(int position) {
        // Passes the position supplied by the collect receiver on to the adapter.
        mAdapter.updateCollect(position);
    }

    /**
     * 点击量更新接收器的回调
     */
    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    private void initListView()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // The divider padding comes from a dimension resource and is truncated to whole pixels.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int)mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skips the request when the last response said there are no more pages, so the
                // load-more animation is closed instead of left spinning.
                if (isHasNextPage) getNews(false);
                else closeRefreshLayout();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNews(true);
            }
        });

        // Initial load of page one as soon as the list is set up.
        getNews(true);
    }


    private void getNews(boolean isRefresh)
    {
        // A load-more with no pages left only closes the footer, while a refresh always goes ahead
        // because it resets the paging state.
        if (!isHasNextPage && !isRefresh)
        {
            closeRefreshLayout();
            return;
        }

        if (isRefresh)
        {
            pageNum = 1;
            isHasNextPage = true;
        }
        // The where map carries the category code under the key "code", next to the page number
        // and size.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", mNewsCode);
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);

        // Putting the literal first keeps the check safe when mNewsCode is null; this code goes to
        // getExpressNews.
        if ("0101_\u65b0\u8981\u95fb\u5feb\u9012".equals(mNewsCode))
        {
            model.getExpressNews(request, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity result) {
                    ArticleList entity = result.getArticleList();
                    List<CmsArticle> data = entity.getList();
                    // Worked example: a refresh requests page 1, and if hasNextPage is true
                    // pageNum becomes 2 for the next load-more. If it is false, pageNum stays put
                    // and later load-mores stop at the guard.
                    isHasNextPage = entity.isHasNextPage();
                    if (isHasNextPage)
                    {
                        pageNum++;
                    }
                    // isRefresh is captured from the enclosing call, so a refresh replaces the
                    // list and a load-more appends the new page.
                    if (isRefresh) mAdapter.setNewData(data);
                    else mAdapter.addItems(data);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Closing the animation in onComplete rather than onSuccess is meant to end
                    // the spinner whether or not data arrived.
                    closeRefreshLayout();
                }
            });

        } else if ("0102_\u57fa\u5c42\u52a8\u6001".equals(mNewsCode))
        {
            // The second fixed code uses getGrassNews with the same paging handling.
            model.getGrassNews(request, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity result) {
                    ArticleList entity = result.getArticleList();
                    List<CmsArticle> data = entity.getList();
                    isHasNextPage = entity.isHasNextPage();
                    if (isHasNextPage)
                    {
                        pageNum++;
                    }
                    if (isRefresh) mAdapter.setNewData(data);
                    else mAdapter.addItems(data);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        } else {
            // Every other code, including null, uses the generic getNews call.
            model.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity result) {
                    ArticleList entity = result.getArticleList();
                    List<CmsArticle> data = entity.getList();
                    isHasNextPage = entity.isHasNextPage();
                    if (isHasNextPage)
                    {
                        pageNum++;
                    }
                    if (isRefresh) mAdapter.setNewData(data);
                    else mAdapter.addItems(data);
                }

                @Override
                public void onComplete() {
                    closeRefreshLayout();
                }
            });
        }



    }

    private void closeRefreshLayout()
    {
        // Both states are checked because either a refresh or a load-more may have started the
        // request; only the animation that is active gets finished.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
    }

}
