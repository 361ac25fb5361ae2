/*
 * Shows a filterable, sortable, paged list of articles with sticky items on top, and keeps it in
 * step with praise, collect, hit, comment and refresh broadcasts. Each full reload goes through
 * getStick, which fetches up to two sticky articles, builds the header rows, and then calls
 * getNews for page 1 of the filtered query from getParams_2. Load-more calls getNews directly with
 * lastRequest and appends the page. The filter drawer holds pending tag selections
 * (selectedType/selectedScope) until confirm copies them into the confirmed sets
 * (trueSelectedType/trueSelectedScope), which getParams_2 reads. pageNum, isHasNextPage and
 * lastRequest are shared paging state that every refresh resets.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CategoryTaskAdapter;
import com.pelvivex.zigongapp.adapter.NewsListAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.branch.BranchWorkTypeResult;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.entity.news.ArticleList;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.receiver.BranchWorkEssenceReceiver;
import com.pelvivex.zigongapp.receiver.BranchWorkMoreRefreshReceiver;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.CommentReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.view.ItemDividerBBS;
import com.pelvivex.zigongapp.view.ToggleCheckBox;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe：党建之窗
 */

public class BranchWorkActivity extends BaseActivity implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback, CommentReceiver.CommentReceivedListener, BranchWorkEssenceReceiver.OnEssenceChangedListener, BranchWorkMoreRefreshReceiver.BranchWorkMoreChangedListener {

    /**
     * Row type for header rows in the list: the "置顶" row before sticky items and the "全部" row
     * before the regular page.
     */
    public static final String TYPE_HEAD = "5";
    /**
     * Row type for the "查看更多" row that getStick appends after the sticky items when the sticky
     * request returns at least two of them.
     */
    public static final String TYPE_MORE = "6";
    /**
     * Page size for the main list, sent as a string because PageRequest takes string page fields;
     * load-more advances one page of this size at a time.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * The four sort states held in currentStatus; getParams_2 maps the DOWN states to sort
     * direction 0 and the UP states to direction 1, on create_date for TIME and hot_point for HOT.
     */
    private static final int TIME_DOWN = 0;
    private static final int TIME_UP = 1;
    private static final int HOT_DOWN = 2;
    private static final int HOT_UP = 3;
    /**
     * Intent extra read in initView and passed on to SearchActivity and the list adapter.
     */
    public static final String KEY_IS_OWNER = "key_is_owner";
    /**
     * Public label table keyed 1 to 4, filled once in the static block below; the initial capacity
     * matches the four entries.
     */
    public static final SparseArray<String> labels = new SparseArray<>(4);


    static {
        labels.put(1, "其他");
        labels.put(2, "党课");
        labels.put(3, "主题党日");
        labels.put(4, "党员大会");
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_layout_branch_work)
    LinearLayout mLayoutBranchWorkFilter;// 侧滑布局
    @BindView(R.id.branch_work_type_tag_group)
    TagFlowLayout mBranchWorkType; //分类标签
    @BindView(R.id.branch_work_scope_tag_group)
    TagFlowLayout mBranchWorkScope; //范围标签
    @BindView(R.id.branch_work_btn_reset)
    Button mBtnReset; //重置按钮
    @BindView(R.id.branch_work_btn_confirm)
    Button mBtnConfirm; // 确认按钮
    @BindView(R.id.branch_work_search_layout)
    LinearLayout mLayoutSearch; // 搜索布局
    @BindView(R.id.branch_work_btn_filtrate)
    TextView mBtnFiltrate; // 条件筛选
    @BindView(R.id.branch_work_toggle_time)
    ToggleCheckBox mToggleTime; // 时间排序
    @BindView(R.id.branch_work_toggle_hot)
    ToggleCheckBox mToggleHot; // 热度排序



    /**
     * Tag adapters for the drawer; typeAdapter stays null until the category request succeeds with
     * a non-empty list, so code that touches it checks for null.
     */
    private CategoryTaskAdapter typeAdapter; // 分类适配器
    private CategoryTaskAdapter scopeAdapter; // 范围适配器

    /**
     * Positions selected in the tag groups index into these lists: types comes from the server,
     * and scopes is the fixed two-entry list built in initScope.
     */
    private List<DictionaryType> types;
    private List<DictionaryType> scopes;

    /**
     * Pending selections, replaced by the tag groups' select listeners while the drawer is open;
     * they only take effect when confirm copies them.
     */
    private Set<Integer> selectedType; // 分类记录
    private Set<Integer> selectedScope; // 范围记录

    /**
     * Confirmed selections that getParams_2 reads; closing the drawer restores the tags to these,
     * which discards any unconfirmed picks.
     */
    private Set<Integer> trueSelectedType; // 分类确认记录
    private Set<Integer> trueSelectedScope; // 范围确认记录

    private BranchConstructionModel mBranchModel;
    private NewsListAdapter mAdapter;
    /**
     * Next page to request on load-more. getNews sets it to 1 on refresh and moves it past a page
     * only after that page succeeds and reports a next page.
     */
    private int pageNum = 1;
    /**
     * Cleared when the server reports no next page; load-more then only closes the footer, and
     * every refresh sets it back to true.
     */
    private boolean isHasNextPage = true;
    /** The request of the last refresh, which load-more continues. */
    private PageRequest lastRequest;

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;
    private CommentReceiver commentReceiver;
    private BranchWorkEssenceReceiver essenceReceiver;
    private BranchWorkMoreRefreshReceiver moreRefreshReceiver;
    /**
     * Holds one of TIME_DOWN, TIME_UP, HOT_DOWN or HOT_UP; it starts at 0, which is TIME_DOWN, so
     * the first load sorts by create_date with direction 0.
     */
    private int currentStatus = 0;// 默认 时间倒序 ，2 热点倒序

    /**
     * Confirmed category codes joined by confirm, each prefixed by a comma, for example ",a,b";
     * empty means no category filter. scopeStr is not read in this class.
     */
    private String typeStr ="";
    private String scopeStr ="";
    /**
     * isOwner is taken from the launching intent; isFrist makes getNews show the progress dialog
     * only for the very first load.
     */
    private boolean isOwner =false;
    private boolean isFrist =true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_work;
    }

    @Override
    public void initView() {
        // The model must exist before getCondition requests the categories, and isOwner must be
        // read before initSearch and initListView use it.
        mBranchModel = new BranchConstructionModel();
        Intent intent =getIntent();
        isOwner =intent.getBooleanExtra(KEY_IS_OWNER,false);
        initToolBar();
        initDrawerLayout();//init drawerLayout
        initSearch();
        initScope();
        initToggle();
        getCondition();
        // initListView runs last because its autoRefresh starts the first load, which reads
        // currentStatus, the scopes list and the confirmed filters set up by the calls above.
        initListView();
    }

    @Override
    protected void initReceiver() {
        // Each receiver gets this activity as its callback, so a matching broadcast lands in one
        // of the on...Received or on...Changed methods below.
        super.initReceiver();
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver =new NewsHitReceiver(this);
        commentReceiver =new CommentReceiver(this);
        essenceReceiver =new BranchWorkEssenceReceiver(this);
        moreRefreshReceiver =new BranchWorkMoreRefreshReceiver(this);


    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Each receiver is registered with the local broadcast manager for one action string, and
        // unRegisterBroadcast removes the same six receivers.
        IntentFilter intentPraise = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, intentPraise);
        IntentFilter intentCollect = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, intentCollect);
        IntentFilter intentHit =new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver,intentHit);
        IntentFilter intentComment =new IntentFilter("intent.local.NEWS_COMMENT");
        localBroadcastManager.registerReceiver(commentReceiver,intentComment);
        IntentFilter intentEssence =new IntentFilter("intent.local.BRANCH_WORK_RECEIVED");
        localBroadcastManager.registerReceiver(essenceReceiver,intentEssence);
        IntentFilter intentMoreChanged =new IntentFilter("intent.local.BRANCH_MORE_CHANGED");
        localBroadcastManager.registerReceiver(moreRefreshReceiver,intentMoreChanged);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
        localBroadcastManager.unregisterReceiver(commentReceiver);
        localBroadcastManager.unregisterReceiver(essenceReceiver);
        localBroadcastManager.unregisterReceiver(moreRefreshReceiver);
    }

    @Override
    public void onPraiseReceived() {
        // These four callbacks pass the change to the adapter without reloading, so list positions
        // and paging stay as they are.
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int status) {
        mAdapter.updateCollect(status);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    @Override
    public void onCommentReceived(boolean isIncreaseComment) {
        mAdapter.updateCommentCount(isIncreaseComment);
    }

    @Override
    public void onEssenceChanged() {
        // A change in essence or "more" items can change both the sticky block and the filtered
        // list, so both callbacks run a full reload from page 1 with the current filters and sort.
        getStick(true,getParams_2());
    }


    @Override
    public void onBranchWorkMoreChanged() {
        getStick(true,getParams_2());
    }


    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first, and only leaves the screen when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(mLayoutBranchWorkFilter)) {
            drawerLayout.closeDrawer(mLayoutBranchWorkFilter);
        }else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.branch_work_btn_filtrate)
    public void disposeDrawer() {
        // Bound to the filter button through the generated view binding, and also called by
        // confirm to close the drawer after applying the filters.
        if (!drawerLayout.isDrawerOpen(mLayoutBranchWorkFilter)) {
            //打开DrawerLayout
            drawerLayout.openDrawer(mLayoutBranchWorkFilter);
        } else {
            drawerLayout.closeDrawer(mLayoutBranchWorkFilter);
        }
    }


    private void initToggle(){
        // Both toggles write the same currentStatus field, so the one tapped last decides the
        // sort. Each up or down change triggers a full reload, while the reset callbacks leave
        // currentStatus and the list unchanged.
        mToggleTime.setOnToggleListener(new ToggleCheckBox.OnToggleListener() {
            @Override
            public void onToggleUp() {
                currentStatus =TIME_UP;
                getStick(true,getParams_2());
            }

            @Override
            public void onToggleDown() {
                currentStatus =TIME_DOWN;
                getStick(true,getParams_2());
            }

            @Override
            public void onToggleReset() {

            }
        });
        mToggleHot.setOnToggleListener(new ToggleCheckBox.OnToggleListener() {
            @Override
            public void onToggleUp() {
                currentStatus =HOT_UP;
                getStick(true,getParams_2());
            }

            @Override
            public void onToggleDown() {
                currentStatus =HOT_DOWN;
                getStick(true,getParams_2());
            }

            @Override
            public void onToggleReset() {

            }
        });
    }

    private void initSearch (){
        mLayoutSearch.setOnClickListener(v -> {
            // The search screen gets a flag extra and the owner flag, so it can show results in
            // the same mode as this list.
            Intent intent =new Intent(BranchWorkActivity.this, SearchActivity.class);
            intent.putExtra("key_search_key",true);
            intent.putExtra(KEY_IS_OWNER,isOwner);
            startActivity(intent);
        });
    }

    private void initScope() {
        scopes = new ArrayList<>();
        // Position 0 filters by the current user's department id under the key deptId, and
        // position 1 filters by essence=1; getParams_2 uses codeName as the map key and code as
        // the value.
        DictionaryType depart = new DictionaryType();
        depart.setCodeName("deptId");
        depart.setCode(String.valueOf(user.getDeptId()));
        depart.setDetailName("本支部");
        scopes.add(depart);
        DictionaryType essence = new DictionaryType();
        essence.setCodeName("essence");
        essence.setCode("1");
        essence.setDetailName("精选");
        scopes.add(essence);
        scopeAdapter = new CategoryTaskAdapter(mCtx, scopes);
        mBranchWorkScope.setAdapter(scopeAdapter);
    }



    private void initListView (){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // The divider takes its padding from the dimension resource; the adapter's title, owner
        // flag and second type are set before it is attached.
        recyclerView.addItemDecoration(new ItemDividerBBS(mRes, (int) mRes.getDimension(R.dimen.item_divider_padding), 5));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        mAdapter.setTitle("党建之窗详情");
        mAdapter.setOwner(isOwner);
        mAdapter.setNewsSecondType(2);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more continues lastRequest, the request object from the last refresh, so it
                // keeps that refresh's filters and sort even if the drawer selections have changed
                // since.
                if (isHasNextPage) {
                    getNews(false,lastRequest, new LinkedList<CmsArticle>());
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh rebuilds the request from the current confirmed filters and
                // sort, and reloads the sticky block and page 1.
                getStick(true,getParams_2());
            }
        });
        // Shows the refresh header and fires onRefresh above, which makes the first load.
        refreshLayout.autoRefresh();
    }

    private void initDrawerLayout (){
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer by any means, including confirm, resets the tags to the
                // confirmed sets, so picks made without confirming are dropped.
                resetAdapter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }


    /**
     * 当驻留参数还原的时候，重置FlowTag的选择，同时保留驻留参数
     */
    private void resetAdapter(){
        // 重置类型
        if (typeAdapter != null) {
            // The tag group and the pending field now share the same Set instance as the confirmed
            // one, until a select listener assigns a new set.
            if (trueSelectedType == null) {
                trueSelectedType = new HashSet<>();
            }
            typeAdapter.setSelectedList(trueSelectedType);
            selectedType = trueSelectedType;
        }
        // 重置范围
        if (scopeAdapter != null) {
            if (trueSelectedScope == null) {
                trueSelectedScope = new HashSet<>();
            }
            scopeAdapter.setSelectedList(trueSelectedScope);
            selectedScope = trueSelectedScope;
        }
    }

    private void getCondition (){
        //监听选中的标签
        mBranchWorkType.setOnSelectListener(selectPosSet -> selectedType = selectPosSet);
        mBranchWorkScope.setOnSelectListener(selectPosSet -> selectedScope = selectPosSet);
        //重置点击
        mBtnReset.setOnClickListener(v -> {
            reset();
        });
        //确认点击
        mBtnConfirm.setOnClickListener(v -> {
            // Confirm promotes the pending sets by reference, so the confirmed and pending fields
            // point at the same sets.
            trueSelectedType = selectedType;
            trueSelectedScope = selectedScope;
            StringBuilder typeMsg = new StringBuilder();
            if (trueSelectedType != null) {
                for (Integer value : trueSelectedType) {
                    // Each position looks up its category in types and adds ",detail", so two
                    // selected categories with details a and b give ",a,b".
                    DictionaryType type = types.get(value);
                    typeMsg.append(",").append(type.getDetail());
                }
            }
            typeStr = typeMsg.toString();
            disposeDrawer();
            // The filter button shows as selected when there is any category text or at least one
            // confirmed scope.
            if (TextUtils.isEmpty(typeStr) && (trueSelectedScope == null || trueSelectedScope.size() <= 0)) {
                //未筛选任何参数时，筛选按钮复原
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
            } else {
                //筛选参数时，筛选按钮选中
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            }
            // Applying the filters reloads from page 1, and that also resets the paging state.
            getStick(true,getParams_2());

        });
        // The category tags load asynchronously; until this succeeds with a non-empty list there
        // is no type adapter, and no category can be selected.
        mBranchModel.getWorkDisplayCate(new ActivityResultDisposer<BranchWorkTypeResult>(){
            @Override
            public void onSuccess(BranchWorkTypeResult result) {
                types = result.getDictionary();
                if (types != null && types.size() > 0) {
                    typeAdapter = new CategoryTaskAdapter(mCtx, types);
                    mBranchWorkType.setAdapter(typeAdapter);
                }
            }
        });//获取标签接口


    }



    /**
     * Clears the pending and confirmed selections together and takes effect immediately. The list
     * is not reloaded until the next confirm or refresh; load-more continues the last refresh.
     */
    private void reset() {
        // A single new set serves as both the pending and the confirmed value for each group, so
        // later picks made before confirm also change the confirmed set.
        selectedType = new HashSet<>();
        selectedScope = new HashSet<>();
        trueSelectedType = selectedType;
        trueSelectedScope = selectedScope;
        typeStr = "";
        mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        if (typeAdapter != null) {
            typeAdapter.setSelectedList(trueSelectedType);
        }
        if (scopeAdapter != null) {
            scopeAdapter.setSelectedList(trueSelectedScope);
        }
    }

    /**
     * 获取置顶数据
     */
    private void getStick(boolean isRefresh,PageRequest requestNews){
        // Only a refresh records the request, so that later load-mores continue with it.
        if (isRefresh) {
            lastRequest = requestNews;
        }
        // The sticky query is fixed: page 1 with size 2 and sticky=1, and it does not use the
        // chosen filters or sort.
        PageRequest request =new PageRequest();
        request.setPageNum("1");
        request.setPageSize("2");
        HashMap<String, String> hashMap =new HashMap<>();
        hashMap.put("sticky","1");
        request.setWhereMap(hashMap);
        mBranchModel.getWorkDisplay(request, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity result) {
                List<CmsArticle> articleList =result.getArticleList().getList();
                if (articleList!=null&&articleList.size()>0){
                    LinkedList<CmsArticle>articles =new LinkedList<>(articleList);
                    // With one sticky article the rows are [置顶, s1]; with two they are [置顶, s1,
                    // s2, 查看更多]. getNews then puts these rows ahead of the "全部" header.
                    if (articleList.size() >= 2){
                        CmsArticle more =new CmsArticle();
                        more.setArticleType(TYPE_MORE);
                        more.setArticleContent("查看更多");
                        articles.addLast(more);
                    }
                    CmsArticle head =new CmsArticle();
                    head.setArticleType(TYPE_HEAD);
                    head.setArticleContent("置顶");
                    articles.addFirst(head);
                    getNews(isRefresh,requestNews,articles);
                }else {
                    // With no sticky articles an empty head is passed, so the list starts directly
                    // at the "全部" header.
                    getNews(isRefresh,requestNews,new ArrayList<>());//当没有置顶列表时，head传为空
                }
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });
    }

    private void getNews(boolean isRefresh, PageRequest requestNews,List<CmsArticle> head) {
        // Only the first call ever shows the progress dialog; dismiss runs on both success and
        // completion.
        if (isFrist){
            isFrist =false;
            showProgress();
        }
        // A load-more with no next page stops here without a request, and only closes the footer.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        // The page number is captured before the call, so the success handler advances from the
        // page that was actually requested. requestNews is the same object as lastRequest, so its
        // page number is overwritten here.
        int requestedPage = pageNum;
        requestNews.setPageNum(String.valueOf(requestedPage));
        requestNews.setPageSize(PAGE_SIZE);
        mBranchModel.getWorkDisplay(requestNews, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity result) {
                ArticleList articleList = result.getArticleList();
                List<CmsArticle>cmsArticles=articleList.getList();
                // Example: page 1 reports hasNextPage, so pageNum becomes 2 and the next load-more
                // requests page 2; if it did not, pageNum stays put and load-more stops early.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum = requestedPage + 1;
                }
                if (isRefresh) {
                    // The refresh layout is the head rows, then "全部", then the page, for example
                    // [置顶, s1, 全部, a1 … a10] with one sticky article.
                    LinkedList<CmsArticle> resultList = new LinkedList<>(cmsArticles);
                    CmsArticle all = new CmsArticle();
                    all.setArticleType(TYPE_HEAD);
                    all.setArticleContent("全部");
                    resultList.addFirst(all);
                    if (head != null && head.size() > 0) {
                        resultList.addAll(0,head);
                    }
                    mAdapter.setNewData(resultList);
                }else {
                    // Load-more appends only the articles, with no header rows.
                    mAdapter.addItems(cmsArticles);
                }
                dismiss();
            }

            @Override
            public void onComplete() {
                // Runs after success or failure, so the refresh header and load-more footer are
                // always closed.
                closeRefreshLayout();
                dismiss();
            }
        });
    }



    //组装请求获取新闻
    private PageRequest getParams_2() {
        HashMap<String, String> whereMap = new HashMap<>();
        PageRequest requestNews = new PageRequest();
        // A value outside the four states leaves the sort key unset.
        switch (currentStatus) {
            case TIME_DOWN:
                // default

                requestNews.setSortKey("create_date");
                requestNews.setSortDirection(0);
                break;
            case TIME_UP:
                requestNews.setSortKey("create_date");
                requestNews.setSortDirection(1);
                break;
            case HOT_DOWN:
                requestNews.setSortKey("hot_point");
                requestNews.setSortDirection(0);
                break;
            case HOT_UP:
                requestNews.setSortKey("hot_point");
                requestNews.setSortDirection(1);
                break;
        }
        // The category filter is sent as the comma-joined string under the key codes, and only
        // when it is non-empty.
        if (!TextUtils.isEmpty(typeStr)) {
            whereMap.put("codes", typeStr);
        }

        // The loop breaks after the first entry, so at most one scope is sent, namely whichever
        // position the set yields first.
        if (trueSelectedScope != null) {
            for (Integer value : trueSelectedScope) {
                DictionaryType type = scopes.get(value);
                whereMap.put(type.getCodeName(), type.getCode());
                break;
            }
        }
        requestNews.setWhereMap(whereMap);
        return requestNews;
    }

    private void closeRefreshLayout() {
        // Only the animation that is running gets finished, so this is safe to call from both the
        // refresh and load-more paths.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    /**
     * 初始化toolBar
     */
    private void initToolBar() {
        // The home-up arrow is turned on and its navigation click finishes the activity.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
