/*
 * Creates a ManagementRuleModel and sets up the toolbar and a vertical list with dividers. It then
 * requests the rules once and hands them to ManagementRuleAdapter. The response is nested as
 * result, then page info, then list, and a missing level leaves the list unchanged. onDestroy
 * cancels the model.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ManagementRuleAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRule;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleList;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleListResult;
import com.pelvivex.zigongapp.model.ManagementRuleModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

/**
 * 管理办法: lists the management rules by title, loaded once. A row opens
 * ManagementRuleDetailActivity (see ManagementRuleAdapter).
 */
public class ManagementRuleActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ManagementRuleModel model;
    private ManagementRuleAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_management_rule;
    }

    @Override
    public void initView() {
        model = new ManagementRuleModel();
        initToolBar();
        // The adapter must exist before getRuleList, because its callback writes into the adapter.
        initListView();
        getRuleList();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // The divider drawable and its inset come from resources, and the dimension is truncated
        // to whole pixels.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(manager);
        mAdapter = new ManagementRuleAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
    }

    private void getRuleList() {
        model.getManagerList(new ActivityResultDisposer<ManagementRuleListResult>() {
            @Override
            public void onSuccess(ManagementRuleListResult result) {
                ManagementRuleList pageInfo = result.getPageInfo();
                // A null page info or list skips the update, so the list keeps its earlier rows,
                // which are none on the first load.
                if (pageInfo != null) {
                    List<ManagementRule> list = pageInfo.getList();
                    if (list != null) {
                        mAdapter.setNewData(list);
                    }
                }
            }
        });
    }
}
