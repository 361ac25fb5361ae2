/*
 * Searches forum topics by their content text and shows the results in a paged, pull-to-refresh
 * list. Every query goes through getList, which builds a page request from the shared pageNum and
 * isHasNextPage fields and then either replaces or extends the adapter's data: a refresh starts
 * again at page 1, and load-more continues from the stored page. When a refresh returns topics,
 * the query is added to a saved search history that is shown as tappable tags. Local broadcasts
 * about deleted or essence-changed topics are passed to the adapter, and coming back from a topic
 * detail screen with RESULT_OK runs the current search again.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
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
import com.pelvivex.zigongapp.adapter.PioneerBBSAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.bbs.ForumList;
import com.pelvivex.zigongapp.entity.bbs.ForumListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.receiver.BBSDeletedReceiver;
import com.pelvivex.zigongapp.receiver.BBSEssenceReceiver;
import com.pelvivex.zigongapp.util.SearchQueue;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import butterknife.BindView;
import me.gujun.android.taggroup.TagGroup;

public class SearchBBSActivity extends BaseActivity implements BBSDeletedReceiver.OnBBSDeletedListener, PioneerBBSAdapter.OnItemClickListener, BBSEssenceReceiver.OnBBSEssenceChangedListener {

    /**
     * Kept as a string because the page request takes its page fields as strings; each request
     * asks for up to ten topics.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Marks the detail screen launched from onItemClicked, so onActivityResult can tell its result
     * apart from others.
     */
    private static final int REQUEST_CODE_FOR_BLACK_LIST = 6666;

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

    private PioneerBBSAdapter mAdapter;
    private ForumModel forumModel;
    private SearchQueue searchHistory;

    /**
     * Next page to request; it is reset to 1 on refresh and advances only when the server reports
     * more pages.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    /**
     * The query reused by refresh, load-more and activity results; it changes only when a search
     * is submitted or a tag is tapped, not while the user types.
     */
    private String currentSearchText = "";

    private BBSDeletedReceiver bbsDeletedReceiver;
    private BBSEssenceReceiver bbsEssenceReceiver;


    @Override
    public int setContentViewId() {
        return R.layout.activity_search_bbs;
    }

    @Override
    public void initView() {
        forumModel = new ForumModel();
        // History is read under this key here and written back in onPause.
        searchHistory = new SearchQueue(this, "key_search_history_bbs");
        tagGroup.setTags(searchHistory.getSearchQueue());
        // Tapping a tag fills the box, sets the query and runs it again from page 1.
        tagGroup.setOnTagClickListener(text -> {
            mSearchText.setText(text);
            mSearchText.setSelection(text.length());
            currentSearchText = text;
            getList(true, currentSearchText);
        });

        mBtnBack.setOnClickListener(view -> finish());
        // Clears both the stored history and the visible tags; the cleared history is saved on the
        // next onPause.
        mClear.setOnClickListener(view -> {
            searchHistory.clear();
            tagGroup.setTags();
        });

        mBtnSearch.setOnClickListener(view -> {
            String currentText = mSearchText.getText().toString().trim();
            // Blank or whitespace-only input is ignored, so currentSearchText keeps the previous
            // query.
            if (!TextUtils.isEmpty(currentText)) {

                currentSearchText = currentText;

                getList(true, currentSearchText);
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows once there is non-blank text and hides when the trimmed
                // text is empty, so whitespace alone hides it.
                String content = editable.toString().trim();
                if (content.length() > 0) {
                    if (mClearEditText.getVisibility() == View.GONE) {
                        mClearEditText.setVisibility(View.VISIBLE);
                    }
                }
                if (content.length() == 0) {
                    mClearEditText.setVisibility(View.GONE);
                }
            }
        });
        mClearEditText.setOnClickListener(view -> {
            // Only empties the box; the list and currentSearchText keep the last search.
            mSearchText.setText("");
        });

        initListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here writes both the queries added by searches and the clears made by the clear
        // button.
        searchHistory.save();
    }

    @Override
    public void onBBSDeleted() {
        mAdapter.removeCurrent();
    }

    @Override
    public void onItemClicked(ForumTopic forumTopic) {
        Intent intent = new Intent(mCtx, PioneerBBSDetailActivity.class);
        intent.putExtra("key_detail_entity", forumTopic);
        // The result is handled in onActivityResult, which refreshes the list on RESULT_OK.
        startActivityForResult(intent, REQUEST_CODE_FOR_BLACK_LIST);
    }

    @Override
    public void onBBSEssenceChanged() {
        mAdapter.changeEssence();
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // These receivers must exist before registerBroadcast and unRegisterBroadcast use them.
        bbsDeletedReceiver = new BBSDeletedReceiver(this);
        bbsEssenceReceiver = new BBSEssenceReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter intentFilter = new IntentFilter("intent.local.BBS_TOPIC_DELETED");
        localBroadcastManager.registerReceiver(bbsDeletedReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("intent.local.BBS_TOPIC_ESSENCE");
        localBroadcastManager.registerReceiver(bbsEssenceReceiver, intentFilter2);
    }


    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(bbsDeletedReceiver);
        localBroadcastManager.unregisterReceiver(bbsEssenceReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the result code and this screen's request code must match, so other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FOR_BLACK_LIST) {
            getList(true, currentSearchText);
        }
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PioneerBBSAdapter(mCtx, this);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getList(true, currentSearchText);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // When there is no further page, the load-more spinner closes at once and no
                // request is sent.
                if (isHasNextPage)
                    getList(false, currentSearchText);
                else
                    closeRefreshLayout();
            }
        });
    }

    private void getList(final boolean isRefresh,String searchText) {

        // Without a query there is nothing to search, so only the spinner is stopped; this covers
        // a pull-to-refresh before any search.
        if (TextUtils.isEmpty(searchText)) {
            closeRefreshLayout();
            return;
        }

        // Load-more past the last page stops here; a refresh is still allowed and resets paging
        // below.
        if (!isHasNextPage) {
            if (!isRefresh) {
                closeRefreshLayout();
                return;
            }
        }

        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("content",searchText);

        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(whereMap);

        forumModel.getForumTopicList(pageRequest, new ActivityResultDisposer<ForumListResult>() {
            @Override
            public void onSuccess(ForumListResult forumListResult) {

                ForumList forumList = forumListResult.getTopicList();
                List<ForumTopic> items = forumList.getList();
                // Example: a first search that returns 10 topics with hasNextPage true moves
                // pageNum from 1 to 2, so the next load-more asks for page 2. On the last page
                // pageNum stays where it is and isHasNextPage blocks further loads.
                isHasNextPage = forumList.isHasNextPage();

                if (isHasNextPage)
                    pageNum++;

                // Items are copied into a new LinkedList before they are handed to the adapter.
                if (items != null && items.size() > 0) {
                    if (isRefresh)
                        mAdapter.setNewData(new LinkedList<>(items));
                    else
                        mAdapter.addItems(new LinkedList<>(items));

                    if (isRefresh) {
                        // Only a refresh that found topics records the query, so empty searches
                        // and load-more pages leave the history as it is.
                        searchHistory.add(searchText);
                        tagGroup.setTags(searchHistory.getSearchQueue());
                    }
                }

                if(items == null || items.size() == 0){
                    // An empty refresh clears the old results and an empty load-more keeps them,
                    // but the no-results toast shows in both cases.
                    if (isRefresh)
                        mAdapter.setNewData(new LinkedList<>());
                    ToastUtil.textToast(SearchBBSActivity.this,"没有搜索到结果");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever spinner, refresh or load-more, was running for this request.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each indicator is finished only if it is active, so calling this when nothing is spinning
     * does nothing.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

}
