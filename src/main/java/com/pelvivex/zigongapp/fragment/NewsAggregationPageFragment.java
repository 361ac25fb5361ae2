/*
 * Shows one tab of a news list, chosen by the code passed to newInstance. It loads the first page
 * of 10 articles through one of three NewsModel calls, picked by that code, into a
 * NewsListAdapter. Loading happens when the view is built, on pull-to-refresh and after login.
 * Local broadcasts for praise, collect and hit keep the adapter's counters current. Only for code
 * "0115" the fragment also subscribes to EventBus. While that tab is visible, it saves a
 * last-viewed time for the "qxdt" module in preferences and posts an all-read event.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.NewsListAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.EventAllMsgRead;
import com.pelvivex.zigongapp.entity.LatestScan;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.EventNews;
import com.pelvivex.zigongapp.entity.news.EventQXDTRefresh;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.util.EventBusUtil;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsAggregationPageFragment extends BaseFragment implements PraiseBroadcastReceiver.PraiseBroadcastCallback, CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback {
    /**
     * A string because PageRequest takes strings. The page number is always "1", so each load
     * replaces the list rather than appending to it.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Both views are assigned by NewsAggregationPageFragment_ViewBinding and set back to null on
     * unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private NewsModel model;

    private NewsListAdapter mAdapter;
    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;
    private static final String ARG_NEWS_CODE = "news_code";
    private static final String ARG_PARAM2 = "param2";
    private String mNewsCode;
    private String mParam2;

    /**
     * The newest unviewed "qxdt" entry from the sticky EventNews. When it is set, its time is
     * saved instead of the current clock.
     */
    private LatestScan qxdtLatestScan;

    public NewsAggregationPageFragment() {
    }

    /**
     * Values go into the arguments Bundle so they survive fragment recreation. They are read back
     * in onCreate.
     */
    public static NewsAggregationPageFragment newInstance(String code, String param2) {
        NewsAggregationPageFragment fragment = new NewsAggregationPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NEWS_CODE, code);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerBroadcast hands these objects to the broadcast manager, so they are created
        // before anything else here.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsCode = getArguments().getString(ARG_NEWS_CODE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new NewsModel();

        // Registration and the unregister in onDestroy use the same test, so mNewsCode must not
        // change in between.
        if ("0115".equals(mNewsCode)) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        // The lambda parameter shadows the field. Each pull reloads page one from scratch.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getNews();
        });

        getNews();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_aggregation_page;
    }

    @Override
    public void onDestroy() {
        model.cancel();
        if ("0115".equals(mNewsCode)) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();

        // The action strings must match the ones the senders broadcast, or the adapter updates
        // never arrive.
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
        // Mirrors registerBroadcast. Each receiver registered there is removed here.
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    /**
     * A page built beside the shown one is marked read only once it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && "0115".equals(mNewsCode)) {
            onEventQXDT();
        }
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        getNews();
    }

    @Override
    public void onPraiseReceived() {
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int collectState) {
        mAdapter.updateCollect(collectState);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    /**
     * 数据请求
     */
    private void getNews() {
        //标记qxdt已查看并退出公告更新状态和未读取状态（只有区县动态这一栏，且是显示的那一页）
        if ("0115".equals(mNewsCode) && getUserVisibleHint()) {
            onEventQXDT();
        }
        // The same request, filtered by code, serves all three branches below.
        HashMap<String, String> whereMap = new HashMap<>();

        whereMap.put("code", mNewsCode);

        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum("1");
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(whereMap);

        //新要闻快递
        if ("0101_新要闻快递".equals(mNewsCode)) {
            model.getExpressNews(pageRequest, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity data) {
                    List<CmsArticle> list = data.getArticleList().getList();
                    // A null or empty list leaves the adapter's previous rows untouched, so a
                    // refresh that returns nothing keeps the old items.
                    if (null != list && list.size() > 0) {
                        mAdapter.setAggregationPage();
                        mAdapter.setNewData(list);
                        //设置NewsCode
                        mAdapter.setNewsCode(mNewsCode);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Stops the refresh indicator once the request finishes, so a pull-to-refresh
                    // does not keep spinning.
                    closeRefreshLayout();
                }
            });
        }
        //基层动态
        else if ("0102_基层动态".equals(mNewsCode)) {
            model.getGrassNews(pageRequest, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity data) {
                    List<CmsArticle> list = data.getArticleList().getList();
                    if (null != list && list.size() > 0) {
                        mAdapter.setAggregationPage();
                        mAdapter.setNewData(list);
                        //设置NewsCode
                        mAdapter.setNewsCode(mNewsCode);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        } else {
            model.getNews(pageRequest, new FragmentResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity data) {
                    List<CmsArticle> list = data.getArticleList().getList();
                    if (null != list && list.size() > 0) {
                        mAdapter.setAggregationPage();
                        mAdapter.setNewData(list);
                        //设置NewsCode
                        mAdapter.setNewsCode(mNewsCode);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        }

    }

    /**
     * 关闭刷新
     */
    private void closeRefreshLayout() {
        // Each indicator is finished only if it is active, so calling this after a plain initial
        // load does nothing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    /**
     * 标记qxdt已查看，退出公告更新状态以及未读取状态
     */
    public void onEventQXDT() {
        //保存qxdt最近查看时间
        String latestShowed = preferences.getString("key_latest_showed_qxdt");
        Gson gson = new Gson();
        LatestScan latestScan;
        // With nothing stored, a new LatestScan is filled in. Otherwise the stored JSON is decoded
        // and its module name and time are overwritten.
        if (TextUtils.isEmpty(latestShowed)) {
            latestScan = new LatestScan();
        } else {
            latestScan = gson.fromJson(latestShowed, LatestScan.class);
        }
        latestScan.setMoudleName("qxdt");
        // For example, if the sticky event carried latestTime T, T is saved. Before any event
        // arrives, the current time in milliseconds is saved instead.
        if (null != qxdtLatestScan) {
            latestScan.setLatestTime(qxdtLatestScan.getLatestTime());
        } else {
            latestScan.setLatestTime(new Date().getTime());
        }
        preferences.putString("key_latest_showed_qxdt", gson.toJson(latestScan));

        //更新ui，退出公告未读取状态
        EventAllMsgRead eventAllMsgRead = new EventAllMsgRead();
        eventAllMsgRead.isRead = true;
        eventAllMsgRead.type = 0;
        EventBusUtil.postEvent(eventAllMsgRead);
    }

    /**
     * Delivered on the main thread, and only to the "0115" tab, since only that tab registers. The
     * event is sticky, so a tab created after the scan answered still gets it when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setLatestQXDT(EventNews eventNews) {
        // Takes the first "qxdt" entry whose isLatest is false. If none matches, the previously
        // stored entry stays in place.
        for (LatestScan latestScan : eventNews.result) {
            if ("qxdt".equals(latestScan.getMoudleName()) && !latestScan.isLatest()) {
                qxdtLatestScan = latestScan;
                break;
            }
        }
    }

    //收到qxdt刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qxdtRefresh(EventQXDTRefresh eventQXDTRefresh) {
        // A refresh event marks the tab as read again, even when the tab is not visible.
        onEventQXDT();
    }

}
