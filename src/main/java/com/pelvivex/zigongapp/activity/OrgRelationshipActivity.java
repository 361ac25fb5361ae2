/*
 * Shows the user's organisation transfer records in a single, unpaged list with swipe-to-refresh.
 * initView creates the model, fills the list once through getList, and then wires the swipe
 * gesture to call getList again. Each fetch replaces the adapter's data only when records come
 * back, and each fetch's completion hides the refresh spinner.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.OrgRelationshipAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.branch.OrgRelationship;
import com.pelvivex.zigongapp.entity.branch.OrgRelationshipResult;
import com.pelvivex.zigongapp.model.BranchConstructionModel;

import java.util.List;

public class OrgRelationshipActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private OrgRelationshipAdapter mAdapter;
    private BranchConstructionModel model;

    @Override
    public void initView() {
        initToolBar();
        model = new BranchConstructionModel();
        initList();
        initRefresh();
    }

    private void initList(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrgRelationshipAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The first load runs before initRefresh sets up the swipe listener, and the spinner is
        // not shown for it.
        getList();
    }

    private void getList(){
        model.getTransferList(new ActivityResultDisposer<OrgRelationshipResult>(){

            @Override
            public void onSuccess(OrgRelationshipResult result) {
                List<OrgRelationship> orgRelationships = result.getList();
                // A null or empty result leaves the rows already shown in place instead of
                // clearing them.
                if (orgRelationships != null && orgRelationships.size() > 0){
                    mAdapter.setNewData(orgRelationships);
                }
            }

            @Override
            public void onComplete() {
                // Keeps the base completion handling, then stops the spinner.
                super.onComplete();
                closeRefresh();
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initRefresh(){
        // Swipe setup is skipped if the layout was not bound.
        if (refreshLayout != null){
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send,
                    R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Reloads only when a token is stored. Without one, the spinner that the swipe
                // started is closed at once.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getList();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh(){
        // Calls setRefreshing(false) only while a refresh is running, so completion of the first
        // load, which had no spinner, changes nothing.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_org_relationship;
    }
}
