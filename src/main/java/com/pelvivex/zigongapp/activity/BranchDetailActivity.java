/*
 * Shows one branch's detail screen: a header image and name, three counts, a horizontal committee
 * member list and a paged news list, all keyed by the department id from the launching intent.
 * initView wires the views and fires the first requests. Brief info is stored in allData, which
 * then fills the header and committee list and feeds the two buttons that open BranchInfoActivity
 * and BranchActivityFieldActivity. News paging state (pageNum, isHasNextPage) is shared by
 * pull-to-refresh, load-more and the outer swipe refresh. Each request's onComplete callback calls
 * closeRefreshLayout so the spinners stop.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.BranchCommitteeMemberAdapter;
import com.pelvivex.zigongapp.adapter.NewsListAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.branch.BranchResult;
import com.pelvivex.zigongapp.entity.branch.DeptIntroduction;
import com.pelvivex.zigongapp.entity.map.CountResult;
import com.pelvivex.zigongapp.entity.news.ArticleList;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.model.MapModel;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class BranchDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.branch_detail_swipe_refresh)
    SwipeRefreshLayout detailRefreshLayout;
    @BindView(R.id.branch_detail_image)
    ImageView mImage;
    @BindView(R.id.branch_detail_title)
    TextView mTitle;

    /**
     * 统计数据
     */
    @BindView(R.id.branch_detail_count_party_member_count)
    TextView mPartyMemberCount;
    @BindView(R.id.branch_detail_count_three_meeting_count)
    TextView mThreeMeetingCount;
    @BindView(R.id.branch_detail_count_org_life_count)
    TextView mOrgLifeCount;

    //支部委员会部分
    @BindView(R.id.branch_con_committee_member_list)
    RecyclerView recyclerViewCommittee;
    /**
     * 分页
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NewsListAdapter mAdapter;

    private BranchCommitteeMemberAdapter mCommitteeAdapter;

    private MapModel model;
    private BranchConstructionModel mBranchModel;

    /**
     * Passed as the page size on every PageRequest; it is text because the request setter takes a
     * String.
     */
    private static final String PAGE_SIZE = "50";
    /**
     * Next news page to request, starting at 1; reset to 1 on refresh and advanced only when the
     * server reports another page.
     */
    private int pageNum = 1;
    /**
     * Becomes false once a response says there is no further page; load-more then stops without a
     * request until a refresh sets it back to true.
     */
    private boolean isHasNextPage = true;

    /**
     * Stays -1 if the intent has no key_dept_id extra; getBranchInfo makes no request unless this
     * is positive.
     */
    private long deptId = -1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        deptId = getIntent().getLongExtra("key_dept_id", -1);

        model = new MapModel();
        mBranchModel = new BranchConstructionModel();

        // The models and deptId must be set before initListView, because it calls getNews(true) at
        // once, which reads both; the committee adapter must exist before getBranchInfo's success
        // callback reaches setCommittee.
        initCommittee();
        //初始化刷新部件
        initRefresh();
        //初始化recyclerView
        initListView();
        //请求数据
        getBranchInfo();
    }

    /**
     * Tapping the title opens the full branch name in a dialog; nothing happens while the title is
     * still empty, as before brief info has loaded.
     */
    public void showBranchName() {
        String name = mTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.branch_con_branch_name_popup, null, false);
        TextView nameTextView = contentView.findViewById(R.id.branch_con_popup_title);
        nameTextView.setText(name);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // verticalMargin is a fraction of the container height, so with TOP gravity the dialog
        // sits about 15% of the height below the top edge.
        layoutParams.verticalMargin = .15f;
        window.setGravity(Gravity.TOP);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Both launchers do nothing until brief info is in allData; the extra keys must match the ones
     * the opened activities read.
     */
    public void showBranchInfo() {
        if(allData != null) {
            Intent intent = new Intent(mCtx, BranchInfoActivity.class);
            intent.putExtra("key_branch_construction_branch_info", allData.getDeptIntroduction());
            startActivity(intent);
        }
    }

    public void showActivityField() {
        if(allData != null) {
            Intent intent = new Intent(mCtx, BranchActivityFieldActivity.class);
            intent.putExtra("key_branch_construction_activity_field_description", allData.getDeptPosition());
            intent.putExtra("key_branch_construction_activity_field_photos", allData.getPositionPhoto());
            startActivity(intent);
        }
    }

    /**
     * Latest brief info result; null until the first success and replaced on each refresh.
     */
    private BranchResult allData;

    /**
     * Starts two independent requests, brief info and counts. Each one's completion calls
     * closeRefreshLayout, so the swipe spinner stops when the first of the two finishes.
     */
    private void getBranchInfo() {
        if(deptId > 0) {
            mBranchModel.getBriefInfo(deptId, new ActivityResultDisposer<BranchResult>() {
                @Override
                public void onSuccess(BranchResult branchResult) {
                    //赋值
                    allData = branchResult;
                    initHead();
                    setCommittee();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });

            model.getCount(deptId, new ActivityResultDisposer<CountResult>() {
                @Override
                public void onSuccess(CountResult countResult) {
                    initCount(countResult);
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
     * Loads one news page for this department, sorted by hot_point. A refresh restarts at page 1
     * and replaces the list; otherwise the page is appended. Example: page 1 replies hasNextPage
     * true, so pageNum becomes 2 and the next load-more asks for page 2; if that reply says false,
     * pageNum stays 2 and later load-more calls only close the layout.
     */
    private void getNews(final boolean isRefresh) {
        // A load-more past the last page only stops the spinner and sends no request.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        if(isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        PageRequest request = new PageRequest();
        request.setSortKey("hot_point");
        request.setSortDirection(0);
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);

        HashMap<String, String> whereMap = new HashMap<>();
        // deptId is sent even when it is -1, unlike getBranchInfo, which skips that case.
        whereMap.put("deptId", String.valueOf(deptId));
        request.setWhereMap(whereMap);

        model.getWorkDisplayMap(request, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                ArticleList articleList = newsDataEntity.getArticleList();
                List<CmsArticle> newsList = articleList.getList();
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }

                if (isRefresh) {
                    mAdapter.setNewData(newsList);
                } else {
                    mAdapter.addItems(newsList);
                }
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });
    }

    /**
     * Sets up the vertical news list with dividers, routes pull-to-refresh and load-more to
     * getNews, then requests the first page.
     */
    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new NewsListAdapter(mCtx);
        mAdapter.setTitle("党建之窗详情");
        mAdapter.setNewsSecondType(2);
        recyclerView.setAdapter(mAdapter);

        //下拉刷新部件处理加载更多
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNews(true);
            }
        });
        getNews(true);
    }

    /**
     * A null result leaves the previous counts on screen.
     */
    private void initCount(CountResult countResult) {
        if(countResult != null) {
            mPartyMemberCount.setText(String.valueOf(countResult.getPartyNum()));
            mThreeMeetingCount.setText(String.valueOf(countResult.getMeetingNum()));
            mOrgLifeCount.setText(String.valueOf(countResult.getActivityNum()));
        }
    }

    /**
     * Builds the committee strip with first secretaries at the front, then committee members in
     * server order, each person once. The set records who is already listed, so a first secretary
     * who is also on the committee is not added again; membership follows PartyUser's equals and
     * hashCode. Example: [A committee, B first secretary and committee] gives B, A. With several
     * first secretaries, later ones end up ahead of earlier ones.
     */
    private void setCommittee() {
        if(allData != null) {
            ArrayList<PartyUser> userArrayList = allData.getPartyMembers();
            LinkedList<PartyUser> committeeMembers = new LinkedList<>();
            HashSet<PartyUser> hashSet = new HashSet<>();
            for (PartyUser user : userArrayList) {
                if ("1".equals(user.getIsFirstSecretary())) {
                    committeeMembers.addFirst(user);
                    hashSet.add(user);
                }

                if (Authority.isCommittee(user) && hashSet.add(user)) {
                    committeeMembers.add(user);
                }
            }

            // An empty result keeps whatever list the adapter already shows.
            if (committeeMembers.size() > 0) {
                mCommitteeAdapter.setNewData(committeeMembers);
            }
        }
    }

    private void initCommittee() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCommittee.setLayoutManager(layoutManager);
        mCommitteeAdapter = new BranchCommitteeMemberAdapter(mCtx);
        recyclerViewCommittee.setAdapter(mCommitteeAdapter);
    }

    /**
     * The Glide load is skipped once the activity is no longer alive, but the title is still set;
     * a failed image load shows none_picture.
     */
    private void initHead() {
        if(allData != null) {
            DeptIntroduction introduction = allData.getDeptIntroduction();
            String photo = introduction.getDeptPhoto();
            if(isActivityAlive()) {
                GlideApp.with(this).load(photo)
                        .override(120, 90)
                        .error(R.mipmap.none_picture)
                        .centerCrop()
                        .into(mImage);
            }
            mTitle.setText(introduction.getName());
        }
    }

    /**
     * Stops only the indicators that are active: the news list's refresh and load-more states and
     * the outer swipe refresh.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (detailRefreshLayout.isRefreshing()) {
            detailRefreshLayout.setRefreshing(false);
        }
    }

    private void initRefresh() {
        if (detailRefreshLayout != null) {
            detailRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge);
            // A swipe reloads branch info and the first news page only when a token is stored;
            // without one it just stops the spinner.
            detailRefreshLayout.setOnRefreshListener(() -> {
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getBranchInfo();
                    getNews(true);
                } else {
                    closeRefreshLayout();
                }
            });
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
