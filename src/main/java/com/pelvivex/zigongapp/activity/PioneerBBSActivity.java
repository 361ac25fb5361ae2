/*
 * Shows a paged, pull-to-refresh list of forum topics with sticky topics pinned on top, sortable
 * by publish or reply time and filterable from a tag drawer. Every load first calls
 * getExcellentPost for up to two sticky topics, which then hands that header block to getListImp
 * to fetch the page itself; a refresh rebuilds the adapter, while load-more appends. getParams_2
 * turns the sort state and confirmed filters into a PageRequest, and refreshes keep it in
 * lastRequest so load-more continues the same query. Local broadcasts either patch the adapter or
 * reload, and a moderator lookup at start stores a preference flag.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CategoryTaskAdapter;
import com.pelvivex.zigongapp.adapter.PioneerBBSAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.bbs.ForumCommon;
import com.pelvivex.zigongapp.entity.bbs.ForumHead;
import com.pelvivex.zigongapp.entity.bbs.ForumList;
import com.pelvivex.zigongapp.entity.bbs.ForumListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumMore;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwner;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwnerList;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.receiver.BBSBlackListReceiver;
import com.pelvivex.zigongapp.receiver.BBSDeletedReceiver;
import com.pelvivex.zigongapp.receiver.BBSEssenceReceiver;
import com.pelvivex.zigongapp.receiver.BBSStickReceiver;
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
 * Acts as the click listener for its own adapter and as the listener for the four receivers
 * created in initReceiver.
 */
public class PioneerBBSActivity extends BaseActivity implements
        BBSDeletedReceiver.OnBBSDeletedListener,
        PioneerBBSAdapter.OnItemClickListener,
        BBSEssenceReceiver.OnBBSEssenceChangedListener,
        BBSBlackListReceiver.OnBBSBlackListListener,
        BBSStickReceiver.OnStickListener
{

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.pioneer_drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.pioneer_right_layout)
    LinearLayout mDrawerRight;
    @BindView(R.id.pioneer_type_tag_group)
    TagFlowLayout mTypes;
    @BindView(R.id.pioneer_btn_reset)
    Button mBtnReset;
    @BindView(R.id.pioneer_btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pioneer_search_layout)
    LinearLayout mLayoutSearch;
    @BindView(R.id.pioneer_toggle_publish_time)
    ToggleCheckBox mPublishTime;
    @BindView(R.id.pioneer_toggle_reply_time)
    ToggleCheckBox mReplyTime;
    @BindView(R.id.pioneer_btn_filtrate)
    TextView mBtnFiltrate;

    private ForumModel forumModel;
    private PioneerBBSAdapter mAdapter;
    private BBSDeletedReceiver bbsDeletedReceiver;
    private BBSEssenceReceiver bbsEssenceReceiver;
    private BBSBlackListReceiver bbsBlackListReceiver;
    private BBSStickReceiver bbsStickReceiver;

    /**
     * Next page to ask for; a refresh sets it to 1, and a response advances it only when the
     * server reports another page.
     */
    private int pageNum = 1;
    private static final String PAGE_SIZE = "10";
    /**
     * Set from each list response; while false, load-more only closes the loading indicator.
     */
    private boolean isHasNextPage = true;
    /** The request of the last refresh, which load-more continues. */
    private PageRequest lastRequest;


    /**
     * Starts at 0, which is PUBLISH_TIME_DOWN, so the first request sorts by create_date with
     * direction 0.
     */
    private int currentStatus = 0;
    // 上升
    private static final int PUBLISH_TIME_UP = 1;
    // 下降
    private static final int PUBLISH_TIME_DOWN = 0;
    // 上升
    private static final int REPLY_TIME_UP = 3;
    // 下降
    private static final int REPLY_TIME_DOWN = 2;

    /**
     * Code name shared by the four category tags; their codes are merged into one comma-separated
     * value instead of overwriting each other.
     */
    private static final String PARAM_TYPE = "forumCategory";

    /**
     * The seven tags built by getTypes; both selection sets hold indices into this list.
     */
    private List<DictionaryType> types;
    private CategoryTaskAdapter typeAdapter;
    /**
     * Selection applied by the confirm button and read by getParams_2.
     */
    private Set<Integer> trueSelectedType;
    /**
     * Selection shown in the drawer but not yet applied; it is replaced by the confirmed set when
     * the drawer closes.
     */
    private Set<Integer> selectedType;
    private static final int REQUEST_CODE_FOR_PUBLISH = 5555;

    /**
     * Label of the head item placed just before the regular topics after each refresh.
     */
    public static final String ALL_BBS = "全部贴子";

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_pioneer_bbs;
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_bbs_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each of the four menu items opens the publish screen with type 1 to 4; the superclass
        // still sees every item.
        switch (item.getItemId()) {
            case R.id.menu_bbs_type_1:
                startPublishActivity(1);
                break;
            case R.id.menu_bbs_type_2:
                startPublishActivity(2);
                break;
            case R.id.menu_bbs_type_3:
                startPublishActivity(3);
                break;
            case R.id.menu_bbs_type_4:
                startPublishActivity(4);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void startPublishActivity(int type)
    {
        Intent intent = new Intent(PioneerBBSActivity.this, PublishBBSActivity.class);
        intent.putExtra("KEY_TYPE", type);
        // Started for a result so that a successful publish can reload the list.
        startActivityForResult(intent, REQUEST_CODE_FOR_PUBLISH);
    }

    @Override
    public void initView()
    {

        forumModel = new ForumModel();

        initToolBar();
        initListView();
        initSearch();
        initToggle();
        initDrawerLayout();
        initTypes();
        getForumModeratorList();

        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the publish request reloads from page 1 with the current sort and
        // filters; a cancelled publish leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FOR_PUBLISH:
                    getList(true, getParams_2());
                    break;
            }
        }
    }

    @Override
    public void onBBSDeleted()
    {
        // A deletion is handled in place through the adapter rather than by reloading.
        mAdapter.removeCurrent();
    }

    @Override
    public void onBBSEssenceChanged()
    {
        mAdapter.changeEssence();
    }

    @Override
    public void onBBSBlackListChanged()
    {
        // Black-list and stick changes can change which topics show or which are pinned, so both
        // this and onStickReceived reload from page 1 with a new sticky header.
        getList(true, getParams_2());
    }

    @Override
    public void onStickReceived()
    {
        getList(true, getParams_2());
    }

    @OnClick(R.id.pioneer_btn_filtrate)
    public void disposeDrawer()
    {
        operateDrawer();
    }

    @Override
    protected void initReceiver()
    {
        super.initReceiver();
        // Each receiver gets this activity as its listener.
        bbsDeletedReceiver = new BBSDeletedReceiver(this);
        bbsEssenceReceiver = new BBSEssenceReceiver(this);
        bbsBlackListReceiver = new BBSBlackListReceiver(this);
        bbsStickReceiver = new BBSStickReceiver(this);
    }

    @Override
    protected void registerBroadcast()
    {
        super.registerBroadcast();
        // Each receiver is registered on the local broadcast manager for one action string, so
        // only broadcasts sent inside the app reach it.
        IntentFilter filterBBSDeleted = new IntentFilter("intent.local.BBS_TOPIC_DELETED");
        localBroadcastManager.registerReceiver(bbsDeletedReceiver, filterBBSDeleted);

        IntentFilter filterBBSEssence = new IntentFilter("intent.local.BBS_TOPIC_ESSENCE");
        localBroadcastManager.registerReceiver(bbsEssenceReceiver, filterBBSEssence);

        IntentFilter filterBBSBlackList = new IntentFilter("intent.local.BBS_TOPIC_BLACK_LIST");
        localBroadcastManager.registerReceiver(bbsBlackListReceiver, filterBBSBlackList);

        IntentFilter filterBBSStick = new IntentFilter("intent.local.BBS_STICK_RECEIVED");
        localBroadcastManager.registerReceiver(bbsStickReceiver, filterBBSStick);
    }

    @Override
    protected void unRegisterBroadcast()
    {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(bbsDeletedReceiver);
        localBroadcastManager.unregisterReceiver(bbsEssenceReceiver);
        localBroadcastManager.unregisterReceiver(bbsBlackListReceiver);
        localBroadcastManager.unregisterReceiver(bbsStickReceiver);
    }

    @Override
    public void onItemClicked(ForumTopic topic)
    {
        // The tapped topic goes to the detail screen as an extra under key_detail_entity.
        Intent intent = new Intent(mCtx, PioneerBBSDetailActivity.class);
        intent.putExtra("key_detail_entity", topic);
        startActivity(intent);
    }

    public void operateDrawer()
    {
        if (mDrawer.isDrawerOpen(mDrawerRight)) {
            mDrawer.closeDrawer(mDrawerRight);
        } else {
            mDrawer.openDrawer(mDrawerRight);
        }
    }

    private void initSearch()
    {
        mLayoutSearch.setOnClickListener(v ->
                startActivity(new Intent(PioneerBBSActivity.this, SearchBBSActivity.class)));
    }

    private void initListView()
    {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new ItemDividerBBS(mRes, (int) mRes.getDimension(R.dimen
                .item_divider_padding), 0));
        recyclerView.setLayoutManager(manager);
        // Item clicks come back to onItemClicked.
        mAdapter = new PioneerBBSAdapter(mCtx, this);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                // Load-more reuses lastRequest, so it keeps the sort and filters of the last
                // refresh even if the user has changed them since.
                if (isHasNextPage) {
                    getList(false, lastRequest);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // A refresh always builds a new request from the current sort and confirmed
                // filters.
                getList(true, getParams_2());
            }
        });
    }

    private void getList(boolean isRefresh, PageRequest request)
    {
        // Only refreshes replace lastRequest. Load-more passes the stored object back, and
        // getListImp overwrites its page number in place.
        if (isRefresh) {
            lastRequest = request;
        }
        // Sticky topics are requested on every call, load-more included, but getListImp uses that
        // header only on a refresh.
        getExcellentPost(isRefresh, request);
    }

    private boolean isFrist = true;

    private void getListImp(boolean isRefresh, PageRequest requestNews, List<ForumCommon>
            header)
    {
        // The progress dialog appears only for the first list load of the screen.
        if (isFrist) {
            isFrist = false;
            showProgress();
        }
        // Stops load-more once the last page is reached; a refresh always goes ahead.
        if (isHasNextPage || isRefresh) {
        } else {
            closeRefreshLayout();
            return;
        }

        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        // Captured so the callback computes the next page from this request: page 2 with more
        // pages left sets pageNum to 3.
        int requestedPage = pageNum;
        requestNews.setPageNum(String.valueOf(requestedPage));
        requestNews.setPageSize(PAGE_SIZE);

        forumModel.getForumTopicList(requestNews, new ActivityResultDisposer<ForumListResult>()
        {
            @Override
            public void onSuccess(ForumListResult forumListResult)
            {
                ForumList topicList = forumListResult.getTopicList();
                List<ForumTopic> list = topicList.getList();
                // With no further page, pageNum stays at the page just loaded.
                isHasNextPage = topicList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum = requestedPage + 1;
                }

                // On a refresh the order is sticky block, then the ALL_BBS head, then this page;
                // two sticky topics and ten topics give 1 + 2 + 1 + 1 + 10 = 15 items.
                if (isRefresh) {
                    LinkedList<ForumCommon> items = new LinkedList<>(list);
                    ForumHead head = new ForumHead();
                    head.setHead(ALL_BBS);
                    items.addFirst(head);
                    if (header != null && header.size() > 0) {
                        // Inserted at index 0 so the sticky block comes before the ALL_BBS head.
                        items.addAll(0, header);
                    }
                    mAdapter.setNewData(items);
                } else {
                    // Load-more appends only the topics, without any head item.
                    mAdapter.addItems(new LinkedList<>(list));
                }
                dismiss();
            }

            @Override
            public void onComplete()
            {
                // Once the request completes, it closes whichever refresh or load-more indicator
                // is active and hides the progress dialog.
                super.onComplete();
                closeRefreshLayout();
                dismiss();
            }
        });
    }

    /**
     * 获取置顶帖，再加载帖子列表
     */
    private void getExcellentPost(boolean isRefresh, PageRequest requestNews)
    {
        // Asks for page 1 with at most two topics where sticky is 1, whatever the current sort and
        // filters are.
        PageRequest request = new PageRequest();
        request.setPageNum("1");
        request.setPageSize("2");
        HashMap<String, String> map = new HashMap<>();
        map.put("sticky", "1");
        request.setWhereMap(map);
        forumModel.getForumTopicList(request, new ActivityResultDisposer<ForumListResult>()
        {
            @Override
            public void onSuccess(ForumListResult forumListResult)
            {
                ForumList topicList = forumListResult.getTopicList();
                List<ForumTopic> list = topicList.getList();
                if (list != null && list.size() > 0) {
                    LinkedList<ForumCommon> items = new LinkedList<>(list);
                    // When the full two come back, a ForumMore item follows them; a single sticky
                    // topic gets none.
                    if (list.size() >= 2) {
                        items.addLast(new ForumMore());
                    }
                    ForumHead head = new ForumHead();
                    head.setHead("置顶贴子");
                    items.addFirst(head);
                    getListImp(isRefresh, requestNews, items);
                } else {
                    // With no sticky topics the header is empty, so the refreshed list starts at
                    // the ALL_BBS head.
                    getListImp(isRefresh, requestNews, new ArrayList<>());
                }

            }

            @Override
            public void onFailure(String s)
            {
                // If the sticky request fails, the topic list is never requested; only the
                // indicators are closed.
                super.onFailure(s);
                closeRefreshLayout();
            }

            @Override
            public void onException(Exception e)
            {
                super.onException(e);
                closeRefreshLayout();
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
            }
        });
    }

    private PageRequest getParams_2()
    {
        HashMap<String, String> params = new HashMap<>();
        PageRequest request = new PageRequest();
        // The UP constants give direction 1 and the DOWN constants give direction 0, on
        // create_date or last_reply_time.
        switch (currentStatus) {
            case PUBLISH_TIME_DOWN:
                request.setSortKey("create_date");
                request.setSortDirection(0);

                break;
            case PUBLISH_TIME_UP:
                request.setSortKey("create_date");
                request.setSortDirection(1);
                break;
            case REPLY_TIME_DOWN:
                request.setSortKey("last_reply_time");
                request.setSortDirection(0);
                break;
            case REPLY_TIME_UP:
                request.setSortKey("last_reply_time");
                request.setSortDirection(1);
                break;
        }
        if (trueSelectedType != null) {
            // Each confirmed index is looked up in types; indices 0, 3 and 5 give essence=1 and
            // forumCategory=1,3, with category codes joined in the set's iteration order.
            for (Integer index : trueSelectedType) {
                DictionaryType type = types.get(index);
                if (PARAM_TYPE.equals(type.getCodeName())) {
                    String temp = params.get(PARAM_TYPE);
                    if (TextUtils.isEmpty(temp)) {
                        params.put(PARAM_TYPE, type.getCode());
                    } else {
                        params.put(PARAM_TYPE, temp + "," + type.getCode());
                    }
                } else {
                    // Flag tags put their own code under their code name.
                    params.put(type.getCodeName(), type.getCode());
                }
            }
        }
        request.setWhereMap(params);
        return request;
    }

    private void closeRefreshLayout()
    {
        // Finishes whichever animation is running, so the same call serves both refresh and
        // load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initToggle()
    {
        mPublishTime.setOnToggleListener(new ToggleCheckBox.OnToggleListener()
        {
            @Override
            public void onToggleUp()
            {

                // Changing the sort always reloads from page 1 with a fresh request.
                currentStatus = PUBLISH_TIME_UP;
                getList(true, getParams_2());
            }

            @Override
            public void onToggleDown()
            {
                currentStatus = PUBLISH_TIME_DOWN;
                getList(true, getParams_2());

            }

            // A reset of either toggle changes nothing: currentStatus and the list stay as they
            // were.
            @Override
            public void onToggleReset()
            {

            }
        });
        mReplyTime.setOnToggleListener(new ToggleCheckBox.OnToggleListener()
        {
            @Override
            public void onToggleUp()
            {
                currentStatus = REPLY_TIME_UP;
                getList(true, getParams_2());
            }

            @Override
            public void onToggleDown()
            {
                currentStatus = REPLY_TIME_DOWN;
                getList(true, getParams_2());
            }

            @Override
            public void onToggleReset()
            {

            }
        });
    }

    private void initDrawerLayout()
    {
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {

            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                // Closing the drawer in any way drops unconfirmed picks: the tags show the
                // confirmed set again, and the pending set is pointed at it.
                resetAdapter();
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });
    }

    private void initTypes()
    {
        // The tags are built locally; nothing is fetched for them.
        types = getTypes();
        typeAdapter = new CategoryTaskAdapter(mCtx, types);
        mTypes.setAdapter(typeAdapter);
        // Picks only update the pending set; nothing is requested until confirm.
        mTypes.setOnSelectListener(selectedType -> this.selectedType = selectedType);
        mBtnReset.setOnClickListener(v -> reset());
        mBtnConfirm.setOnClickListener(v -> {
            // The pending set becomes the confirmed one before the drawer closes, so resetAdapter
            // on close keeps this choice.
            trueSelectedType = selectedType;
            disposeDrawer();
            // The button background shows whether any filter is active; null and empty both count
            // as none.
            if (trueSelectedType == null || trueSelectedType.size() <= 0) {
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
            } else {
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            }
            // 访问网络
            getList(true, getParams_2());
        });
    }

    /**
     * Clears both the pending and confirmed filters but makes no request. The list keeps its old
     * filter until the next refresh, and load-more continues it.
     */
    private void reset()
    {
        selectedType = new HashSet<>();
        trueSelectedType = selectedType;
        mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        if (typeAdapter != null) {
            typeAdapter.setSelectedList(trueSelectedType);
        }
    }

    private void resetAdapter()
    {
        if (typeAdapter != null) {
            if (trueSelectedType == null) {
                // Creates an empty confirmed set on first use so the adapter is never given null.
                trueSelectedType = new HashSet<>();
            }
            typeAdapter.setSelectedList(trueSelectedType);
            selectedType = trueSelectedType;
        }
    }

    private List<DictionaryType> getTypes()
    {
        // The order fixes the indices: 0 to 2 are flags with code 1 (essence, publishedByMe,
        // replyByMe), and 3 to 6 are forumCategory with codes 1 to 4, named from
        // PublishBBSActivity.BBS_TYPES.
        List<DictionaryType> result = new ArrayList<>();
        DictionaryType dic;

        dic = new DictionaryType();
        dic.setCode("1");
        dic.setCodeName("essence");
        dic.setDetailName("精选");
        result.add(dic);


        dic = new DictionaryType();
        dic.setCode(String.valueOf(1));
        dic.setCodeName("publishedByMe");
        dic.setDetailName("我发布的");
        result.add(dic);

        dic = new DictionaryType();
        dic.setCode(String.valueOf(1));
        dic.setCodeName("replyByMe");
        dic.setDetailName("我回复的");
        result.add(dic);

        dic = new DictionaryType();
        dic.setCode(String.valueOf(1));
        dic.setCodeName(PARAM_TYPE);
        dic.setDetailName(PublishBBSActivity.BBS_TYPES.get(1));
        result.add(dic);

        dic = new DictionaryType();
        dic.setCode(String.valueOf(2));
        dic.setCodeName(PARAM_TYPE);
        dic.setDetailName(PublishBBSActivity.BBS_TYPES.get(2));
        result.add(dic);

        dic = new DictionaryType();
        dic.setCode(String.valueOf(3));
        dic.setCodeName(PARAM_TYPE);
        dic.setDetailName(PublishBBSActivity.BBS_TYPES.get(3));
        result.add(dic);

        dic = new DictionaryType();
        dic.setCode(String.valueOf(4));
        dic.setCodeName(PARAM_TYPE);
        dic.setDetailName(PublishBBSActivity.BBS_TYPES.get(4));
        result.add(dic);

        return result;
    }

    /**
     * 获取权限
     */
    private void getForumModeratorList()
    {
        forumModel.getForumModeratorList(new ActivityResultDisposer<ForumTopicOwnerList>()
        {
            @Override
            public void onSuccess(ForumTopicOwnerList forumTopicOwnerList)
            {
                // The flag is true if any moderator entry has category id "1". It is written only
                // for a non-empty list, so an empty or null list leaves any earlier value.
                List<ForumTopicOwner> moderatorList = forumTopicOwnerList.getModeratorList();
                if (moderatorList != null && moderatorList.size() > 0) {
                    boolean isQaModerator = false;
                    for (ForumTopicOwner owner : moderatorList) {
                        if ("1".equals(owner.getCategoryId())) {
                            isQaModerator = true;
                            break;
                        }
                    }
                    preferences.putBoolean(ForumTopic.KEY_TYPE_QA_OWNER, isQaModerator);
                }
            }
        });
    }

    private void initToolBar()
    {
        setSupportActionBar(mToolbar);
        // The toolbar shows an up arrow, and tapping it finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
