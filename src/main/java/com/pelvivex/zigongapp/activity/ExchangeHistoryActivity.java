/*
 * Shows the user's party goods exchange history in a divided vertical list with pull-to-refresh.
 * initView creates the model, sets up the list and refresh handling, then makes the first request.
 * Each request replaces the adapter data only when the result has entries, and every request ends
 * by hiding the refresh spinner if it is showing. A manual refresh reloads only when a stored
 * token exists; otherwise it just closes the spinner.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ExchangeHistoryAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.rank.ExchangeHistoryResult;
import com.pelvivex.zigongapp.entity.rank.PartyGoodsExchangeDetail;
import com.pelvivex.zigongapp.model.RankModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

public class ExchangeHistoryActivity extends BaseActivity {

  Toolbar mToolbar;
  SwipeRefreshLayout refreshLayout;
  RecyclerView recyclerView;

  private ExchangeHistoryAdapter mAdapter;

  private RankModel rankModel;

  @Override
  public int setContentViewId() {
    return R.layout.activity_exchange_history;
  }

  @Override
  public void initView() {
    initToolBar();

    // The model must exist before getList runs at the end of initView.
    rankModel = new RankModel();
    initListView();
    initRefresh();
    getList();
  }

  private void initToolBar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbar.setNavigationOnClickListener(v -> {
      finish();
    });
  }

  private void initListView() {
    LinearLayoutManager manager = new LinearLayoutManager(mCtx, OrientationHelper.VERTICAL,
        false);
    recyclerView.addItemDecoration(new ItemDivider(
        mRes.getDrawable(R.drawable.recycler_view_item_divider),
        (int) mRes.getDimension(R.dimen.item_divider_padding)
    ));
    recyclerView.setLayoutManager(manager);
    mAdapter = new ExchangeHistoryAdapter(mCtx);
    recyclerView.setAdapter(mAdapter);
  }

  private void getList() {
    rankModel.getPartyExchangeGoodsHistory(new ActivityResultDisposer<ExchangeHistoryResult>() {
      @Override
      public void onSuccess(ExchangeHistoryResult result) {
        List<PartyGoodsExchangeDetail> list = result.getList();
        // A null or empty result leaves the rows already shown in place rather than clearing them.
        if (list != null && list.size() > 0) {
          mAdapter.setNewData(list);
        }
      }

      // Closing the spinner here covers both the initial load and pulls. closeRefresh acts only
      // while the spinner is showing, so calling it after the initial load is harmless.
      @Override
      public void onComplete() {
        // The spinner is closed here, after the request completes.
        super.onComplete();
        closeRefresh();
      }
    });
  }

  private void initRefresh() {
    if (refreshLayout != null) {
      refreshLayout.setColorSchemeResources(R.color.colorPrimary,
          R.color.color_text_send, R.color.color_announcement_badge);
      refreshLayout.setOnRefreshListener(() -> {
        // Without a token no request is made, and the spinner the user just pulled is stopped
        // right away.
        if (!TextUtils.isEmpty(preferences.getToken())) {
          getList();
        } else {
          closeRefresh();
        }
      });
    }
  }

  private void closeRefresh() {
    // The check avoids resetting the layout when nothing is refreshing.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
  }

}
