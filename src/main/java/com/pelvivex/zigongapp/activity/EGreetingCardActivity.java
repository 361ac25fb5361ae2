/*
 * Shows a vertical list of e-greetings in an adapter. The list is fetched once, when the view is
 * built, and the toolbar's up arrow closes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.EGreetingAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.greeting.EGreeting;
import com.pelvivex.zigongapp.entity.greeting.EGreetingList;
import com.pelvivex.zigongapp.model.EGreetingModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.List;

public class EGreetingCardActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private EGreetingAdapter mAdapter;
    private EGreetingModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_card;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new EGreetingModel();
        initList();
    }

    /**
     * The divider and layout manager are set and the adapter attached before the fetch, so the
     * result can go straight into the adapter.
     */
    private void initList() {
        // 默认列表样式
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider_2),0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new EGreetingAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        getAllData();
    }

    /**
     * Has no paging and no refresh. A null or empty result leaves the adapter as it was, so any
     * earlier data stays.
     */
    private void getAllData(){
            model.getGreetingList(new ActivityResultDisposer<EGreetingList>() {
                @Override
                public void onSuccess(EGreetingList entity) {
                    List<EGreeting> results = entity.getList();
                    if (results != null && results.size() > 0) {
                        mAdapter.setNewData(results);
                    }
                }
            });
        }

    /**
     * The up arrow finishes this activity.
     */
    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
