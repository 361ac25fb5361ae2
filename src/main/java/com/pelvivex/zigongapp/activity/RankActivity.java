/*
 * Shows the points ranking for the list picked in a radio group. initView builds the model,
 * toolbar and list, then registers the group listener before checking the overall button. As a
 * result, the first load goes through getRankList like any later switch. Each switch cancels the
 * model's pending request and loads one of three lists into RankAdapter, which also receives the
 * current user.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.RankAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.rank.ItemRank;
import com.pelvivex.zigongapp.entity.rank.RankListResult;
import com.pelvivex.zigongapp.model.RankModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

/**
 * 积分排行: the points ranking, switched between the overall, month and year lists. The user's
 * own row is highlighted by RankAdapter. The menu opens the goods exchange history.
 */
public class RankActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.rank_type_group)
    RadioGroup mTypeGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One model serves all three lists, which is why cancel() in getRankList can drop the request
     * for the previous choice.
     */
    private RankModel rankModel;
    private RankAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        rankModel = new RankModel();
        initToolBar();
        initListView();
        // The listener receives the checked button's id, which getRankList maps to one of the
        // three requests.
        mTypeGroup.setOnCheckedChangeListener((group, checkedId) -> getRankList(checkedId));
        // Checking the first button loads the overall list through the listener.
        mTypeGroup.check(R.id.rank_type_total);
    }

    @Override
    public void onDestroy() {
        rankModel.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rank, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items fall through to the base class.
        if (item.getItemId() == R.id.rank_exchange_history) {
            startActivity(new Intent(mCtx, ExchangeHistoryActivity.class));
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
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new RankAdapter(mCtx, user);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Loads the list for the checked button. A pending request for another list is cancelled, so a
     * late answer cannot replace the list just chosen.
     */
    private void getRankList(int checkedId) {
        rankModel.cancel();
        ActivityResultDisposer<RankListResult> disposer = new ActivityResultDisposer<RankListResult>() {
            @Override
            public void onSuccess(RankListResult result) {
                // A null list leaves the current rows in place. For example, after switching from
                // month to year, the month rows stay if the year reply has no list.
                List<ItemRank> list = result.getRankList();
                if (list != null) {
                    mAdapter.setNewData(list);
                }
            }
        };
        if (checkedId == R.id.rank_type_month) {
            rankModel.getMonthRankList(disposer);
        } else if (checkedId == R.id.rank_type_year) {
            rankModel.getYearRankList(disposer);
        } else {
            rankModel.getRankList(disposer);
        }
    }
}
