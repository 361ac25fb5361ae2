/*
 * Shows the current user's messages in a paged list with pull-to-refresh and load-more. getMessage
 * is the single entry point for both. A refresh resets to page 1 and replaces the list; a
 * load-more appends the next page. pageNum and isHasNextPage carry the paging state between calls.
 * After a refresh that returns messages, the first message's id is saved as the user's last read
 * position and a local broadcast announces it.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.MyMessageAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.message.MessageEntity;
import com.pelvivex.zigongapp.entity.message.MessageList;
import com.pelvivex.zigongapp.entity.message.MessageResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private MyMessageAdapter mAdapter;
    private UserModel userModel;
    /**
     * Next page to request, starting at 1; it advances only when the server reports another page.
     */
    private int pageNum = 1;
    /**
     * Set from each response. When false, load-more ends at once without a request until a refresh
     * resets it.
     */
    private boolean isHasNextPage = true;

    private static final String PAGE_SIZE = "10";
    /**
     * Suffix of the preferences key for the last read message id. The key is the user id followed
     * by this text, so user 7 gives "7key_last_read_id".
     */
    public static final String KEY_LAST_READ_ID = "key_last_read_id";



    @Override
    public void initView() {
        userModel = new UserModel();
        initToolBar();
        initList();
    }

    @Override
    public void onDestroy() {
        userModel.cancel();
        super.onDestroy();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyMessageAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page the load-more spinner is simply stopped; getMessage makes
                // the same check.
                if (isHasNextPage) {
                    getMessage(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMessage(true);
            }
        });
        // The first page is fetched right away as a refresh, so the list fills when the page
        // opens.
        getMessage(true);

    }


    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            //返回上一页面
            finish();
        });
    }

    private void getMessage(boolean isRefresh) {

        // Guards against load-more after the last page. A refresh always passes this check and
        // resets the paging state.
        if (!isHasNextPage && !isRefresh) {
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

        userModel.getMyMessage(pageRequest, new ActivityResultDisposer<MessageResult>() {
            @Override
            public void onComplete() {
                closeRefreshLayout();
            }

            @Override
            public void onSuccess(MessageResult response) {

                MessageList pageInfo = response.getPageInfo();
                List<MessageEntity> entityList = pageInfo.getList();
                // Trace: page 1 reports a next page, so pageNum becomes 2. Page 2 reports none, so
                // pageNum stays 2 and later load-mores stop at the guard.
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    mAdapter.setNewData(entityList);

                    // Only a refresh that returns at least one message moves the read position, to
                    // the id of its first entry. Load-more pages never change it.
                    if(null != entityList && entityList.size()>0){
                        //更新消息阅读位置,持久化到文件
                        Editor edit = preferences.getPreferencesOther().edit();
                        edit.putLong(user.getId()+KEY_LAST_READ_ID,entityList.get(0).getId()).apply();
                        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.MESSAGE_READ"));
                    }

                } else {
                    mAdapter.addItems(entityList);
                }

            }
        });
    }

    /**
     * Stops whichever of the two animations is running; if neither is running, nothing happens.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_message;
    }
}
