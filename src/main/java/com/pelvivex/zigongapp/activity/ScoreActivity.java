/*
 * Loads a credit summary and a paged exam history. initView and pull-to-refresh both call
 * getCredit() and getExamList(true), while load-more calls getExamList(false). These calls share
 * pageNum and isHasNextPage. A refresh resets both; each successful page sets isHasNextPage from
 * the server and advances pageNum only when another page exists. closeRefreshLayout() ends the
 * gesture's indicator once a list request completes.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ScoreAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.credit.CreditResult;
import com.pelvivex.zigongapp.entity.credit.CreditResultList;
import com.pelvivex.zigongapp.entity.credit.CreditTotal;
import com.pelvivex.zigongapp.entity.credit.ExamUserHistory;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.CreditModel;

import java.util.List;

/**
 * 我的学分: this month's credit and rank above a paged list of the exams taken. The menu opens the
 * exam score ranking.
 */
public class ScoreActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.score_credit)
    TextView mTextCredit;
    @BindView(R.id.score_rank)
    TextView mTextRank;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept as a string because PageRequest takes its paging fields as strings; each page holds ten
     * rows.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Next page to request, counting from 1. Reset by a refresh.
     */
    private int pageNum = 1;
    /**
     * Starts true so that the first load runs. Each page the server returns sets it, and a refresh
     * resets it.
     */
    private boolean isHasNextPage = true;

    private CreditModel creditModel;
    private ScoreAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    public void initView() {
        creditModel = new CreditModel();
        initToolBar();
        initListView();
        // The credit and the first page are requested separately, and either reply may arrive
        // first.
        getCredit();
        getExamList(true);
    }

    @Override
    public void onDestroy() {
        creditModel.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.score_exam_rank) {
            startActivity(new Intent(mCtx, ScoreRankActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter draws its own header row.
        mAdapter = new ScoreAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    getExamList(false);
                } else {
                    // No request is made here, so closeRefreshLayout() has to end the spinner that
                    // the gesture started.
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads both the credit figures and page 1.
                getCredit();
                getExamList(true);
            }
        });
    }

    private void getCredit() {
        creditModel.getPartyCredit(new ActivityResultDisposer<CreditTotal>() {
            @Override
            public void onSuccess(CreditTotal total) {
                mTextCredit.setText("本月学分：" + total.getCredit());
                mTextRank.setText("排名：" + total.getRank());
            }
        });
    }

    /**
     * @param isRefresh true replaces the list from page 1, false appends the next page
     */
    private void getExamList(boolean isRefresh) {
        // Guards callers other than onLoadmore. A refresh always passes this check.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            // A refresh restarts at page 1 and assumes more pages exist until a reply says
            // otherwise.
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        creditModel.getPartyExamList(request, new ActivityResultDisposer<CreditResult>() {
            @Override
            public void onSuccess(CreditResult result) {
                CreditResultList pageInfo = result.getPageInfo();
                if (pageInfo == null) {
                    // Without pageInfo nothing changes: pageNum and isHasNextPage keep their
                    // values, and the next load-more asks for the same page again.
                    return;
                }
                List<ExamUserHistory> list = pageInfo.getList();
                // pageNum moves on only while the server reports another page.
                isHasNextPage = pageInfo.isHasNextPage();
                // With 23 exams at 10 a page, page 1 reports a next page and pageNum becomes 2,
                // then page 2 makes it 3. Page 3 reports none, so pageNum stays 3 and further
                // load-more calls stop at the guard.
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    // A refresh that brings a null list keeps the old rows instead of clearing
                    // them.
                    if (list != null) {
                        mAdapter.setNewData(list);
                    }
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This runs after each list request, whether refresh or load-more, so the
                // indicator that the gesture started is ended.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Finishes whichever indicator is running.
     */
    private void closeRefreshLayout() {
        // Both flags are checked because this one method serves refresh, load-more and the path
        // where no pages are left.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
