/*
 * Lists votes page by page in a pull-to-refresh list and keeps entries current when a changed vote
 * is broadcast. A refresh gesture and the first load both request page one and replace the adapter
 * data, while a load-more gesture requests the next page and appends it. pageNum and isHasNextPage
 * are shared between these paths and change only on a refresh or when a response arrives. The
 * receiver is created in initReceiver, then added to and removed from the local broadcast manager
 * through the base-class hooks, filtered on the vote-refreshed action.
 */
package com.pelvivex.zigongapp.activity;

import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.VoteAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.vote.PartyVote;
import com.pelvivex.zigongapp.entity.vote.VoteResult;
import com.pelvivex.zigongapp.entity.vote.VoteResultList;
import com.pelvivex.zigongapp.model.VoteModel;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.receiver.VoteChangedReceiver;

import java.util.List;

public class VoteActivity extends BaseActivity implements VoteChangedReceiver.OnVoteChangedListener {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private VoteAdapter mAdapter;

    private VoteModel model;
    private VoteChangedReceiver voteReceiver;

    /**
     * Kept as a string because PageRequest takes its page fields as strings.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Number of the next page to request. It starts at 1 and every refresh resets it to 1.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    @Override
    public void initView() {
        initToolBar();
        model = new VoteModel();
        initListView();
    }

    @Override
    public void onVoteChanged(PartyVote vote) {
        mAdapter.replaceCurrentVote(vote);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        voteReceiver = new VoteChangedReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Registers the receiver created in initReceiver, so initReceiver must run before this
        // hook.
        localBroadcastManager.registerReceiver(voteReceiver, new IntentFilter(CustomIntent.ACTION_VOTE_REFRESHED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(voteReceiver);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new VoteAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The flag reflects the last response. With no next page, the footer is closed at
                // once and no request is sent.
                if (isHasNextPage){
                    getVoteList(false);
                }else{
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVoteList(true);
            }
        });
        // The initial load runs in refresh mode, so the list starts from page one.
        getVoteList(true);
    }

    /**
     * 获取网络数据
     * @param isRefresh true为刷新模式，false为追加模式
     */
    private void getVoteList(final boolean isRefresh){
        // Stops append calls made after the last page. Refresh calls always pass, because they
        // reset the paging state just below.
        if (!isHasNextPage && !isRefresh){
            closeRefreshLayout();
            return ;
        }
        if (isRefresh){
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        model.cancel();
        model.getVoteList(request, new ActivityResultDisposer<VoteResult>() {
            @Override
            public void onSuccess(VoteResult result) {
                VoteResultList voteList = result.getVoteList();
                List<PartyVote> list = voteList.getList();
                // The page counter moves on only when the server reports another page. If page 1
                // reports hasNextPage true, pageNum becomes 2 for the next load-more; if it
                // reports false, pageNum stays 1 and the checks above stop later load-more
                // gestures.
                isHasNextPage = voteList.isHasNextPage();
                if (isHasNextPage){
                    pageNum ++;
                }
                // A refresh replaces the whole list; a load-more appends the page to what is
                // already shown.
                if (isRefresh){
                    mAdapter.setNewData(list);
                }else{
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Ends whichever indicator is running once the request completes.
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout(){
        // Both states are checked because this runs after either a pull-to-refresh or a load-more
        // gesture, and also when no request is sent.
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote;
    }
}
