/*
 * Shows exam ranking data from CreditModel.getExamRankParty as a vertical list backed by
 * ScoreRankAdapter. initView creates the model, sets up the toolbar and list, and starts the first
 * request; each pull-down refresh repeats it. A successful result holds one ExamScore, which is
 * wrapped into a single-row list. initView must run first, because getScoreList needs both
 * creditModel and mAdapter to be set. The completion callback stops whichever refresh or load-more
 * animation is running.
 */
package com.pelvivex.zigongapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ScoreRankAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.credit.ExamScore;
import com.pelvivex.zigongapp.entity.credit.ScoreRankResult;
import com.pelvivex.zigongapp.model.CreditModel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ScoreRankActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar mToolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in initView before initListView triggers the first request, so it is never null when
     * getScoreList runs.
     */
    private CreditModel creditModel;
    private ScoreRankAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        creditModel = new CreditModel();
        initToolBar();
        initListView();
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx
                , LinearLayoutManager.VERTICAL
                , false);

        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置 adapter
        mAdapter = new ScoreRankAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        // Load-more is left empty, so only a pull-down refresh requests the score again.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getScoreList();
            }
        });

        // The first load starts without the refresh animation, so closeRefreshLayout later finds
        // nothing running and does nothing.
        getScoreList();
    }

    private void getScoreList() {
        creditModel.getExamRankParty(new ActivityResultDisposer<ScoreRankResult>() {
            @Override
            public void onSuccess(final ScoreRankResult result) {

                // A non-null score replaces the adapter's data with a one-element list; a null
                // score leaves the rows already shown unchanged.
                ExamScore score = result.getExamScore();
                if (score != null) {
                    List<ExamScore> list = new ArrayList<>();
                    list.add(score);
                    mAdapter.setNewData(list);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The indicator is stopped here rather than in onSuccess, so a result without a
                // score still ends the spinner.
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        // Each finish call is guarded by its matching state check, so calling this when nothing is
        // animating has no effect.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_score_rank;
    }
}
