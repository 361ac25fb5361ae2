/*
 * Shows the current user's announcements in a paged list with pull-to-refresh and pull-up loading,
 * and keeps it in step with mark-as-read broadcasts. initView creates the model, the toolbar and
 * the list, and the list setup starts the first load. Each refresh or load-more goes through
 * getAnnouncements, which builds a request from the shared pageNum and isHasNextPage fields and
 * passes the page to the adapter. A local receiver calls onAsReadReceived, which has the adapter
 * update its items.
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
import com.pelvivex.zigongapp.adapter.AnnouncementAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.annoucement.AnnouncementList;
import com.pelvivex.zigongapp.entity.annoucement.AnnouncementResult;
import com.pelvivex.zigongapp.entity.annoucement.PartyAnnouncement;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.AnnouncementModel;
import com.pelvivex.zigongapp.receiver.MarkAsReadReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationActivity extends BaseActivity implements MarkAsReadReceiver.MarkAsReadCallback {

    /**
     * Sent with every request as a string, because PageRequest takes string values.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * The next page to request, starting at 1. A refresh resets it to 1, and it goes up only after
     * a response reports that more pages exist.
     */
    private int pageNum = 1;
    /**
     * Once the server reports no further page, load-more only closes the indicator until a refresh
     * sets this back to true.
     */
    private boolean isHasNextPage = true;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private AnnouncementAdapter mAdapter;
    private AnnouncementModel model;

    private MarkAsReadReceiver readReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the receiver is not null if the base onCreate calls
        // registerBroadcast.
        readReceiver = new MarkAsReadReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        model = new AnnouncementModel();
        initToolBar();
        initListView();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Listens for this one local action. The same receiver instance is removed in
        // unRegisterBroadcast.
        IntentFilter readFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT");
        localBroadcastManager.registerReceiver(readReceiver, readFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
    }

    @Override
    public void onAsReadReceived() {
        mAdapter.updateAnnouncement();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int)mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AnnouncementAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        // Pull-down reloads from page 1. Pull-up asks for a page only while one is known to exist,
        // and otherwise just stops the loading animation.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage){
                    getAnnouncements(false);
                }else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAnnouncements(true);
            }
        });
        // The first load takes the refresh path, so the list starts at page 1 and replaces any
        // adapter data.
        getAnnouncements(true);
    }

    /**
     * isRefresh chooses between starting over and appending. For example, the first call requests
     * page 1, and if the response has hasNextPage set, pageNum becomes 2. The next load-more then
     * requests page 2. If that response has no next page, pageNum stays 2 and later load-more
     * calls return early.
     */
    private void getAnnouncements(boolean isRefresh){
        if (!isHasNextPage && !isRefresh){
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        Map<String, String> map = new HashMap<>();
        // Limits the results to the logged-in user's id.
        map.put("partyId", String.valueOf(user.getId()));
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(map);
        model.getAnnouncementList(pageRequest, new ActivityResultDisposer<AnnouncementResult>() {

            @Override
            public void onSuccess(AnnouncementResult result) {
                AnnouncementList list = result.getPage();
                List<PartyAnnouncement> announcements = list.getList();
                // Replaces the flag with the server's answer so the guard above sees it on the
                // next call.
                isHasNextPage = list.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the list, and load-more appends the new page after the items
                // already shown.
                if (isRefresh) {
                    mAdapter.setNewData(announcements);
                } else {
                    mAdapter.addItems(announcements);
                }
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each indicator is finished only if it is running, so either gesture can call this, and so
     * can a moment when neither is active.
     */
    private void closeRefreshLayout(){
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_notification;
    }
}
