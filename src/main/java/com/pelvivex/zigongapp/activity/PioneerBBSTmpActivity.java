/*
 * Shows a three-column grid of three function entries under a toolbar with a back arrow. initView
 * sets up the toolbar, then the grid, whose adapter takes its entries from getFunctions and
 * reports taps back to this activity as its listener. A tap on the first entry opens
 * PioneerBBSActivity and a tap on either other entry shows a toast. The click switch only works
 * because the entries are named with the same FUNCTION_ constants it compares against.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CommunicationAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

public class PioneerBBSTmpActivity extends BaseActivity implements CommunicationAdapter.OnItemClickListener {
    /**
     * Each constant is both the label stored in an entry and the case key in
     * onCommunicationItemClick, so editing one value changes both sides together.
     */
    public static final String FUNCTION_1 = "党建问答";
    public static final String FUNCTION_2 = "先锋影像";
    public static final String FUNCTION_3 = "党建杂谈";

    /**
     * Assigned by PioneerBBSTmpActivity_ViewBinding; initView reads both fields, so binding has to
     * have run before it.
     */
    @BindView(R.id.three_meeting_check_type_out_layout)
    Toolbar mToolbar;
    @BindView(R.id.pioneer_search_layout)
    RecyclerView functionList;

    //初始化
    @Override
    public void initView() {
        initToolBar();
        initFunctionList();
    }

    //设置视图ID
    @Override
    public int setContentViewId() {
        return R.layout.activity_pioneer_stick;
    }

    @Override
    public void onCommunicationItemClick(String item) {
        // The adapter passes the entry's name as set in getFunctions. Other names do nothing.
        switch (item) {
            case FUNCTION_1:
                ActivityUtil.launchActivity(this, PioneerBBSActivity.class);
                break;
            case FUNCTION_2:
                ToastUtil.textToast(this, "功能建设中");
                break;
            case FUNCTION_3:
                ToastUtil.textToast(this, "功能建设中");
                break;
        }
    }

    private void initFunctionList() {
        // Three columns with three entries puts every function on a single row.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 3);

        // Each call adds another decoration, so running initFunctionList twice would stack two
        // dividers.
        functionList.addItemDecoration(new RecyclerSpace(1,getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(manager);

        CommunicationAdapter ntAdapter = new CommunicationAdapter(mCtx, getFunctions());
        ntAdapter.setItemClickListener(this);
        functionList.setAdapter(ntAdapter);
    }

    /**
     * List order is grid order; onCommunicationItemClick matches the entries by name.
     */
    private List<NewsAggregationFunEntity> getFunctions(){
        List<NewsAggregationFunEntity> list = new ArrayList<>();
        NewsAggregationFunEntity nafEntity1 = new NewsAggregationFunEntity();
        nafEntity1.setImage(R.mipmap.bbs_qa_blue);
        nafEntity1.setName(FUNCTION_1);
        list.add(nafEntity1);

        NewsAggregationFunEntity nafEntity2 = new NewsAggregationFunEntity();
        nafEntity2.setImage(R.mipmap.bbs_video_blue);
        nafEntity2.setName(FUNCTION_2);
        list.add(nafEntity2);

        NewsAggregationFunEntity nafEntity3 = new NewsAggregationFunEntity();
        nafEntity3.setImage(R.mipmap.bbs_talk_blue);
        nafEntity3.setName(FUNCTION_3);
        list.add(nafEntity3);
        return list;
    }

    //初始化ToolBar
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes this activity instead of navigating to a declared parent.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
