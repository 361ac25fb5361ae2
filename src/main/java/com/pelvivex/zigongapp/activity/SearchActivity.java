/*
 * Searches articles by a typed or picked keyword, pages the results into a NewsListAdapter and
 * keeps successful keywords as clickable history tags. A boolean intent extra picks the mode. When
 * it is set, the search calls BranchConstructionModel.getWorkDisplay with the key as exParams and
 * uses its own history store. Otherwise it calls NewsModel.getNews with the key as title. Every
 * search passes through getNews, which guards and resets paging, and then changeData, which
 * replaces or appends rows, records hasNextPage and stores the key. Login and local broadcasts for
 * praise, collect, hit and comment events are forwarded to the adapter or start a fresh search,
 * and a preference listener reloads the tags when the stored history changes.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.receiver.CollectBroadcastReceiver;
import com.pelvivex.zigongapp.receiver.CommentReceiver;
import com.pelvivex.zigongapp.receiver.NewsHitReceiver;
import com.pelvivex.zigongapp.receiver.PraiseBroadcastReceiver;
import com.pelvivex.zigongapp.util.SearchQueue;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import me.gujun.android.taggroup.TagGroup;

/**
 * 新闻搜索的 Activity
 */
public class SearchActivity
        extends BaseActivity
        implements PraiseBroadcastReceiver.PraiseBroadcastCallback
        , CollectBroadcastReceiver.CollectBroadcastCallback
        , NewsHitReceiver.NewsHitCallback
        , CommentReceiver.CommentReceivedListener {

    /**
     * Despite its name, this extra is read as a boolean: true switches on branch-work mode, with
     * its own request, adapter setup and history.
     */
    public static final String KEY_SEARCH_KEY = "key_search_key";
    /**
     * Boolean extra that is passed to the adapter through setOwner, only in branch-work mode.
     */
    public static final String KEY_IS_OWNER = "key_is_owner";

    @BindView(R.id.news_search_back)
    ImageView mBtnBack;

    @BindView(R.id.news_search_edit_text)
    EditText mSearchText;

    @BindView(R.id.news_search_btn)
    ImageView mBtnSearch;

    @BindView(R.id.news_search_tag_group)
    TagGroup tagGroup;

    @BindView(R.id.news_search_clear)
    TextView mClear;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.news_search_btn_clear)
    ImageView mClearEditText;

    /**
     * One-based page number of the next request; a refresh resets it to 1, and changeData advances
     * it only while the server reports more pages.
     */
    private int pageNum = 1;
    private static final String PAGE_SIZE = "10";
    /**
     * Starts true so the first load-more is allowed; every refresh sets it back to true before
     * requesting.
     */
    private boolean isHasNextPage = true;
    private NewsModel model;

    private SearchQueue searchHistory;
    private NewsListAdapter mAdapter;

    /**
     * Last submitted keyword, reused by refresh, load-more and login; while it is empty, getNews
     * returns without requesting.
     */
    private String currentSearchText = "";

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;
    private CommentReceiver commentReceiver;

    /**
     * Registered in initView and unregistered in onDestroy on the same preferences object.
     */
    private ShareListener shareListener = new ShareListener();

    private boolean isBranchWork = false;
    private boolean isOwner = false;
    private BranchConstructionModel mBranchModel;

    @Override
    public void initView() {
        Intent intent = getIntent();
        isBranchWork = intent.getBooleanExtra(KEY_SEARCH_KEY, false);
        isOwner = intent.getBooleanExtra(KEY_IS_OWNER, false);

        if (isBranchWork) {
            // Branch-work history is stored under a separate key, so the two modes never show each
            // other's tags.
            searchHistory = new SearchQueue(this, "key_search_history_branch");
        } else {
            searchHistory = new SearchQueue(this);
        }

        model = new NewsModel();
        mBranchModel = new BranchConstructionModel();

        tagGroup.setTags(searchHistory.getSearchQueue());
        // Picking a tag fills the box, sets the query and runs it again from page 1.
        tagGroup.setOnTagClickListener(tag -> {
            mSearchText.setText(tag);
            mSearchText.setSelection(tag.length());
            currentSearchText = tag;
            getNews(true, currentSearchText);
        });

        mBtnBack.setOnClickListener(v -> finish());
        // Empties the history and removes every tag from view; results already listed stay.
        mClear.setOnClickListener(v -> {
            searchHistory.clear();
            tagGroup.setTags();
        });

        mBtnSearch.setOnClickListener(v -> {
            String key = mSearchText.getText().toString().trim();
            // Blank or whitespace-only input is ignored, so currentSearchText keeps its previous
            // value.
            if (!TextUtils.isEmpty(key)) {
                currentSearchText = key;
                getNews(true, currentSearchText);
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString().trim();
                // The clear button appears once the trimmed text is non-empty and hides again when
                // it is empty; for example, typing only spaces keeps it hidden.
                if (text.length() > 0 && mClearEditText.getVisibility() == View.GONE) {
                    mClearEditText.setVisibility(View.VISIBLE);
                }

                if (text.length() == 0) {
                    mClearEditText.setVisibility(View.GONE);
                }
            }
        });

        mClearEditText.setOnClickListener(v -> {
            mSearchText.setText("");
        });

        preferences.registerListener(shareListener);

        // Must come after isBranchWork is read, because initListView configures the adapter from
        // that flag.
        initListView();

    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        commentReceiver = new CommentReceiver(this);
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, filter);

        IntentFilter collectFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collectFilter);

        IntentFilter hitFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hitFilter);

        IntentFilter commentFilter = new IntentFilter("intent.local.NEWS_COMMENT");
        localBroadcastManager.registerReceiver(commentReceiver, commentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Unregisters the same four instances registered in registerBroadcast.
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
        localBroadcastManager.unregisterReceiver(commentReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved on every pause, so this runs whenever the screen is left, not only when
        // it is destroyed.
        searchHistory.save();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        preferences.unRegisterListener(shareListener);
        model.cancel();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // After login the current keyword is searched again from page 1; with no keyword yet,
        // getNews just stops the indicator.
        getNews(true,currentSearchText);
    }

    /**
     * The four broadcast callbacks hand each event to the adapter, which updates its own rows.
     */
    @Override
    public void onPraiseReceived() {
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(final int num) {
        mAdapter.updateCollect(num);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    @Override
    public void onCommentReceived(final boolean isAdd) {
        mAdapter.updateCommentCount(isAdd);
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx
                , LinearLayoutManager.VERTICAL
                , false);

        // 设置分隔线
        recyclerView.addItemDecoration(new ItemDivider(mRes
                .getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen
                .item_divider_padding)));

        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置 adapter
        mAdapter = new NewsListAdapter(mCtx);
        // Branch-work mode gives the adapter a fixed title, secondary type 2 and the owner flag;
        // ordinary search keeps the adapter's defaults.
        if (isBranchWork) {
            mAdapter.setTitle("党建之窗详情");
            mAdapter.setNewsSecondType(2);
            mAdapter.setOwner(isOwner);
        }

        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // When the last response reported no further page, load-more only stops the
                // indicator and sends no request.
                if (isHasNextPage) {
                    getNews(false, currentSearchText);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getNews(true, currentSearchText);
            }
        });
    }

    private void getNews(boolean isRefresh, String key) {
        // An empty key, such as a pull-down before any search, sends no request and only stops the
        // indicator.
        if (TextUtils.isEmpty(key)) {
            closeRefreshLayout();
            return;
        }

        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        // A refresh restarts paging at page 1 and allows further pages again, whatever the
        // previous search reached.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        // article_type is always "article"; the keyword goes into exParams in branch-work mode and
        // into title otherwise.
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("article_type", "article");
        if (isBranchWork) {
            whereMap.put("exParams", key);
        } else {
            whereMap.put("title", key);
        }

        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        if (isBranchWork) {
            // Both paths send the same paged request and share changeData, differing only in the
            // model called.
            mBranchModel.getWorkDisplay(request, new ActivityResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(final NewsDataEntity result) {
                    changeData(isRefresh, result, key);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        } else {
            model.getNews(request, new ActivityResultDisposer<NewsDataEntity>() {
                @Override
                public void onComplete() {
                    closeRefreshLayout();
                }

                @Override
                public void onSuccess(final NewsDataEntity result) {
                    changeData(isRefresh, result, key);
                }
            });
        }

    }

    /**
     * Worked case: a refresh for "x" returns 10 rows with hasNextPage true, so the list is
     * replaced, pageNum becomes 2 and "x" is added to history. The next load-more asks for page 2
     * and gets 4 rows with hasNextPage false, so the rows are appended, pageNum stays 2 and later
     * load-mores stop in onLoadmore.
     */
    private void changeData(boolean isRefresh, NewsDataEntity result, String key) {
        ArticleList articleList = result.getArticleList();
        List<CmsArticle> cmsArticles = articleList.getList();

        isHasNextPage = articleList.isHasNextPage();

        if (isHasNextPage) {
            pageNum++;
        }

        if (isRefresh) {
            mAdapter.setNewData(cmsArticles);
        } else {
            mAdapter.addItems(cmsArticles);
        }

        // Only a refresh that returns rows adds the keyword to history, so keywords with no hits
        // and load-more pages never create tags.
        if (isRefresh && cmsArticles != null && cmsArticles.size() > 0) {
            searchHistory.add(key);
            tagGroup.setTags(searchHistory.getSearchQueue());
        }

        // An empty or null page, on refresh or load-more, shows a no-results toast.
        if (null == cmsArticles || cmsArticles.size() == 0) {
            ToastUtil.textToast(SearchActivity.this, "没有搜索到结果");
        }

    }

    private void closeRefreshLayout() {
        // Each finish call is guarded by its state check, so this can be called from any path
        // whether or not an animation is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_search;
    }

    /**
     * 监听 SearchHistory 的变化
     */
    private class ShareListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Acts only when "key_search_history" changes and the activity is neither destroyed nor
         * finishing. It then reloads the history data and redraws the tags, so views being torn
         * down are never touched.
         */
        @Override
        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
            if ("key_search_history".equals(key) && !isDestroyed() && !isFinishing
                    ()) {
                searchHistory.updateData();
                tagGroup.setTags(searchHistory.getSearchQueue());
            }
        }
    }
}
