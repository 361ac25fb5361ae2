/*
 * Shows a paged, searchable and filterable list of schools in a RecyclerView with pull-to-refresh
 * and load-more. initView creates the CourseModel, hooks the filter button to the drawer callback
 * and runs the first refresh. Each refresh builds its query from the trimmed search text ("name")
 * and the selected code ("code"), restarts at page 1 and keeps that query in lastWhereMap, so
 * load-more pages reuse it. Paging state sits in pageNum and isHasNextPage and changes only on a
 * successful reply. A local broadcast swaps an updated school into the adapter.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.FarmerSchoolAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolList;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolResult;
import com.pelvivex.zigongapp.entity.course.PartySchool;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.receiver.FarmerSchoolRefreshReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CourseSchoolFragment extends BaseFragment implements FarmerSchoolRefreshReceiver.FarmerSchoolRefreshedListener {

    @BindView(R.id.video_btn_filtrate)
    TextView mTextFiltrate;
    @BindView(R.id.video_search_title)
    EditText mSearchTitle;
    @BindView(R.id.item_btn_video_search)
    ImageView mBtnSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FarmerSchoolAdapter mAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept as a string because PageRequest's setters take strings, as the page number also shows.
     */
    private static final String PAGE_SIZE = "10";

    private CourseModel model;
    /**
     * Next page to ask for. Every refresh resets it to 1, and it advances only when the reply says
     * another page exists.
     */
    private int pageNum = 1;
    /**
     * Copied from the last successful reply and true until the first one. Once it is false,
     * load-more stops asking.
     */
    private boolean isHasNextPage = true;
    private String mParam1;
    private String mParam2;
    /**
     * Selected filter code with its first character already dropped. Empty means no filter.
     */
    private String codeFarmerSchool = "";
    /**
     * Stays null until setOperation is called, and until then the filter button does nothing.
     */
    public DrawerOperation drawerOperation;
    /**
     * Query of the last refresh. Load-more reuses it so that later pages match the first; it is
     * null before any refresh.
     */
    private HashMap<String, String> lastWhereMap;
    private FarmerSchoolRefreshReceiver mReceiver;


    public CourseSchoolFragment() {
    }

    public static CourseSchoolFragment newInstance(String param1, String param2) {
        CourseSchoolFragment fragment = new CourseSchoolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_school;
    }

    @Override
    public void initView() {
        model = new CourseModel();
        // 3 is passed through unchanged. The boolean is true when no filter code is set.
        mTextFiltrate.setOnClickListener(view -> {
            if (drawerOperation != null) {
                drawerOperation.operateDrawer(3, TextUtils.isEmpty(codeFarmerSchool));
            }
        });
        initListView();
    }

    @OnClick(R.id.item_btn_video_search)
    public void search() {
        // A search always starts over from page 1 with the current text and filter.
        getSchoolList(true, getParams());
    }

    @Override
    public void onFarmerSchoolRefreshed(PartySchool school) {
        mAdapter.replaceCurrentSchool(school);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Only local broadcasts with this action reach mReceiver. initReceiver must have created
        // it first, or a null receiver is registered.
        IntentFilter intentFilter = new IntentFilter("intent.local.SCHOOL_REFRESHED");
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        mReceiver = new FarmerSchoolRefreshReceiver(this);
    }

    public void setOperation(DrawerOperation operation) {
        this.drawerOperation = operation;
    }

    /**
     * Clears the highlight and the code but does not reload, so the shown rows stay until the next
     * request.
     */
    public void reset() {
        mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        codeFarmerSchool = "";
    }

    /**
     * Applies a drawer choice and reloads from page 1. A non-empty type loses its first character,
     * so "x12" gives code "12", while "x" gives an empty code that is still sent.
     */
    public void changeType(String type) {
        HashMap<String, String> params = getParams();
        if (TextUtils.isEmpty(type)) {
            reset();
            // getParams ran before reset, so it may still carry the old code; removing the key
            // drops that filter.
            params.remove("code");
        } else {
            mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            codeFarmerSchool = type.substring(1);
            // Overwrites any earlier code that getParams copied in.
            params.put("code", codeFarmerSchool);

        }
        getSchoolList(true, params);
    }

    /**
     * 初始化ListView
     **/
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new FarmerSchoolAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no stored query there is nothing to continue, so it returns without a
                // request.
                if (isHasNextPage) {
                    if (lastWhereMap == null) return;
                    getSchoolList(false, lastWhereMap);
                } else {
                    // No further pages, so only the loading indicator is stopped.
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSchoolList(true, getParams());
            }
        });
        // First load, using an empty search box and no code.
        getSchoolList(true, getParams());
    }

    /**
     * 获取农民夜校列表数据
     *
     * @param isRefresh true 刷新 false 加载更多
     * @param whereMap  查询条件
     */
    private void getSchoolList(boolean isRefresh, HashMap<String, String> whereMap) {
        // Load-more after the last page only closes the indicators, while a refresh always goes
        // ahead.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        // A refresh restarts paging: after three loaded pages, pageNum returns to 1 and
        // hasNextPage to true.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        // Only a refresh replaces the stored query; load-more keeps paging under the one the list
        // started with.
        if (isRefresh) {
            lastWhereMap = whereMap;
        }
        // The model is told to cancel its earlier request before this one is issued.
        model.cancel();
        model.getFarmerSchoolList(request, new FragmentResultDisposer<FarmerSchoolResult>() {
            @Override
            public void onSuccess(FarmerSchoolResult schoolResult) {
                FarmerSchoolList list = schoolResult.getPageInfo();
                List<PartySchool> records = list.getList();
                // pageNum moves on only when more pages exist. With page 1 loaded and more
                // available it becomes 2; on the last page it stays put.
                isHasNextPage = list.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the rows, while load-more appends them.
                if (isRefresh) {
                    mAdapter.setNewData(records);
                } else {
                    mAdapter.addItems(records);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends whichever indicator this request started.
                closeRefreshLayout();
            }
        });
    }

    /**
     * 关闭刷新，加载
     */
    private void closeRefreshLayout() {
        // Finishes only an indicator that is running, so one helper serves both refresh and
        // load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取筛选条件
     *
     * @return HashMap
     */
    private HashMap<String, String> getParams() {
        // A new map is built on each call, so changing it never alters lastWhereMap. Text is
        // trimmed, so "  ab " becomes "ab" and blank text adds no key.
        HashMap<String, String> params = new HashMap<>();
        String title = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            params.put("name", title);
        }
        if (!TextUtils.isEmpty(codeFarmerSchool)) {
            params.put("code", codeFarmerSchool);
        }
        return params;
    }

}
