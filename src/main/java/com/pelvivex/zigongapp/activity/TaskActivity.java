/*
 * Shows a paged, pull-to-refresh list of tasks with a side drawer of tag filters and a title
 * search box. Every list load goes through getTaskList, which sends a PageRequest whose where-map
 * comes from getTaskParams: the title text plus three comma strings. The Confirm button rebuilds
 * those strings from the applied tag selections, and Reset clears them. Each filter group keeps
 * two index sets, a pending one that the tag listener writes and an applied one that Confirm
 * copies it into, and closing the drawer puts the tags back to the applied set. A local broadcast
 * hands an updated task to the adapter without reloading the list.
 */
package com.pelvivex.zigongapp.activity;

import android.content.IntentFilter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CategoryTaskAdapter;
import com.pelvivex.zigongapp.adapter.TaskAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.task.BranchTask;
import com.pelvivex.zigongapp.entity.task.BranchTaskDictionary;
import com.pelvivex.zigongapp.entity.task.BranchTaskList;
import com.pelvivex.zigongapp.entity.task.BranchTaskResult;
import com.pelvivex.zigongapp.model.TaskModel;
import com.pelvivex.zigongapp.receiver.TaskRefreshReceiver;
import com.pelvivex.zigongapp.view.ItemDivider;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements TaskRefreshListener so the receiver built in initReceiver can call onTaskRefresh on
 * this activity.
 */
public class TaskActivity extends BaseActivity implements TaskRefreshReceiver.TaskRefreshListener {

    Toolbar mToolbar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    DrawerLayout drawerLayout;
    LinearLayout mLayoutTaskFilter;
    TagFlowLayout mTagTaskType;
    TagFlowLayout mTagTaskStatus;
    TagFlowLayout mTagTaskAuditStatus;
    Button mBtnReset;
    Button mBtnConfirm;
    EditText mTitle;
    ImageView mBtnSearch;
    TextView mBtnFiltrate;

    private LayoutInflater mInflater;
    /**
     * Sent as a string in every PageRequest; refresh and load-more use the same size.
     */
    private static final String PAGE_SIZE = "10";
    private List<DictionaryType> types;
    /**
     * These sets hold positions in the dictionary lists types, status and auditStatus, not detail
     * values; selected* are pending picks and trueSelected* are the picks last applied by Confirm
     * or Reset.
     */
    private Set<Integer> selectedType;
    private Set<Integer> trueSelectedType;
    private List<DictionaryType> status;
    private Set<Integer> selectedStatus;
    private Set<Integer> trueSelectedStatus;
    private List<DictionaryType> auditStatus;
    private Set<Integer> selectedAuditStatus;
    private Set<Integer> trueSelectedAuditStatus;

    private CategoryTaskAdapter taskTypeAdapter;
    private CategoryTaskAdapter taskStatusAdapter;
    private CategoryTaskAdapter taskAuditStatusAdapter;

    /**
     * Comma strings with a leading comma, built on Confirm; an empty string means no filter for
     * that group.
     */
    private String taskType = "";
    private String taskStatus = "";
    private String taskAuditStatus = "";

    private TaskAdapter mAdapter;
    private TaskModel model;

    /**
     * Next page to request; it is set back to 1 on refresh and moves forward only after a response
     * that reports a further page.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    /**
     * Where-map of the last refresh, reused by load-more so later pages keep the same filters even
     * if the title box or tags have changed since.
     */
    private HashMap<String, String> lastWhereMap;

    private TaskRefreshReceiver mReceiver;

    @Override
    public void initView() {
        // The model must exist before initListView, which loads the first page at once, and before
        // getCondition, which asks the model for the filter dictionary.
        initToolBar();
        model = new TaskModel();
        mInflater = LayoutInflater.from(this);
        initListView();
        initDrawerLayout();
        getCondition();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first and leaves the screen only when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(mLayoutTaskFilter)) {
            drawerLayout.closeDrawer(mLayoutTaskFilter);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // registerBroadcast registers this object, so it must be created before that runs.
        mReceiver = new TaskRefreshReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Only local broadcasts with this action reach the receiver.
        IntentFilter filter = new IntentFilter("intent.local.TASK_REFRESHED");
        localBroadcastManager.registerReceiver(mReceiver,filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    public void onTaskRefresh(BranchTask task) {
        // The changed task goes to the adapter instead of a reload, so pageNum and lastWhereMap
        // are left as they are.
        mAdapter.replaceCurrentTask(task);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_task;
    }

    /**
     * Toggles the filter drawer; Confirm also calls it while the drawer is open, so there it
     * closes the drawer.
     */
    public void disposeDrawer() {
        if (drawerLayout.isDrawerOpen(mLayoutTaskFilter)) {
            drawerLayout.closeDrawer(mLayoutTaskFilter);
        } else {
            drawerLayout.openDrawer(mLayoutTaskFilter);
        }
    }

    public void search(){
        // Starts again from page 1 with the current title text and the applied filters; tags
        // picked but not confirmed are ignored because getTaskParams reads only the comma strings.
        getTaskList(true,getTaskParams());
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initDrawerLayout() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing without Confirm drops pending tag picks by restoring the applied sets.
                resetAdapter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * 重置adapter选中状态
     */
    private void resetAdapter() {
        // A group is restored only once its adapter exists, which needs a non-empty dictionary
        // list; a null applied set becomes empty so no tag shows as selected, and the pending
        // field then points at that same set object.
        if (taskTypeAdapter != null) {
            if (trueSelectedType == null) {
                trueSelectedType = new HashSet<>();
            }
            taskTypeAdapter.setSelectedList(trueSelectedType);
            selectedType = trueSelectedType;
        }
        if (taskStatusAdapter != null) {
            if (trueSelectedStatus == null) {
                trueSelectedStatus = new HashSet<>();
            }
            taskStatusAdapter.setSelectedList(trueSelectedStatus);
            selectedStatus = trueSelectedStatus;
        }
        if (taskAuditStatusAdapter != null) {
            if (trueSelectedAuditStatus == null) {
                trueSelectedAuditStatus = new HashSet<>();
            }
            taskAuditStatusAdapter.setSelectedList(trueSelectedAuditStatus);
            selectedAuditStatus = trueSelectedAuditStatus;
        }
    }

    /**
     * 获取筛选条件
     */
    private void getCondition() {
        // The listeners only record pending index sets; nothing is filtered until Confirm.
        mTagTaskType.setOnSelectListener(selectedType -> {
            this.selectedType = selectedType;
        });
        mTagTaskStatus.setOnSelectListener(selectedStatus -> {
            this.selectedStatus = selectedStatus;
        });
        mTagTaskAuditStatus.setOnSelectListener(selectedAuditStatus -> this.selectedAuditStatus = selectedAuditStatus);
        mBtnReset.setOnClickListener(view -> reset());
        mBtnConfirm.setOnClickListener(view -> {
           // Pending picks become the applied ones used by getTaskParams.
           trueSelectedType = selectedType;
           trueSelectedStatus = selectedStatus;
           trueSelectedAuditStatus = selectedAuditStatus;
           //得到选中的条件
            StringBuilder type = new StringBuilder();
            if (trueSelectedType != null) {
                for (Integer index : trueSelectedType) {
                    // The index is a position in the types list from the dictionary response, so
                    // it leads back to that entry's detail value.
                    DictionaryType typeEntity = types.get(index);
                    // A comma goes before every item and getTaskParams drops the first character. For
                    // example, details 1 and 3 give ",1,3".
                    type.append(",");
                    type.append(typeEntity.getDetail());
                }
            }
            // Stays empty when no tag is applied, so getTaskParams leaves the key out.
            taskType = type.toString();
            StringBuilder sts = new StringBuilder();
            if (trueSelectedStatus != null) {
                for (Integer index : trueSelectedStatus) {
                    DictionaryType statusEntity = status.get(index);
                    sts.append(",");
                    sts.append(statusEntity.getDetail());
                }
            }
            taskStatus = sts.toString();
            StringBuilder aus = new StringBuilder();
            if (trueSelectedAuditStatus != null) {
                for (Integer index : trueSelectedAuditStatus) {
                    DictionaryType statusEntity = auditStatus.get(index);
                    aus.append(",");
                    aus.append(statusEntity.getDetail());
                }
            }
            taskAuditStatus = aus.toString();
            //关闭抽屉
            disposeDrawer();
            //筛选图标选中
            mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            //筛选数据
            getTaskList(true,getTaskParams());
        });
        // Fills the three dictionary lists and attaches an adapter for each non-empty one; a null
        // or empty list leaves that tag group without an adapter, and resetAdapter and reset then
        // skip it.
        model.getFilterCondition(new ActivityResultDisposer<BranchTaskDictionary>() {

            @Override
            public void onSuccess(BranchTaskDictionary branchTaskDictionary) {
                types = branchTaskDictionary.getTaskType();
                status = branchTaskDictionary.getTaskStatsStatus();
                auditStatus = branchTaskDictionary.getTaskAuditStatus();
                if (types != null && types.size() > 0) {
                    taskTypeAdapter = new CategoryTaskAdapter(mCtx,types);
                    mTagTaskType.setAdapter(taskTypeAdapter);
                }
                if (status != null && status.size() > 0) {
                    taskStatusAdapter = new CategoryTaskAdapter(mCtx,status);
                    mTagTaskStatus.setAdapter(taskStatusAdapter);
                }
                if (auditStatus != null && auditStatus.size() > 0) {
                    taskAuditStatusAdapter = new CategoryTaskAdapter(mCtx,auditStatus);
                    mTagTaskAuditStatus.setAdapter(taskAuditStatusAdapter);
                }
            }
        });
    }

    /**
     * 重置
     */
    private void reset() {
        // Fresh empty sets are shared by the pending and applied fields, so both read as no
        // selection; the list itself reloads only on the next Confirm, search or refresh.
        selectedType = new HashSet<>();
        selectedStatus = new HashSet<>();
        selectedAuditStatus = new HashSet<>();
        trueSelectedType = selectedType;
        trueSelectedStatus = selectedStatus;
        trueSelectedAuditStatus = selectedAuditStatus;
        taskType = "";
        taskStatus = "";
        taskAuditStatus = "";
        //筛选图标未选中
        mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        if (taskAuditStatusAdapter != null) {
            taskAuditStatusAdapter.setSelectedList(trueSelectedAuditStatus);
        }
        if (taskStatusAdapter != null) {
            taskStatusAdapter.setSelectedList(trueSelectedStatus);
        }
        if (taskTypeAdapter != null) {
            taskTypeAdapter.setSelectedList(trueSelectedType);
        }
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(
                mRes.getDrawable(R.drawable.recycler_view_item_divider),0));
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TaskAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more reuses lastWhereMap; it is null only until the first refresh call,
                // which initListView makes straight away.
                if(isHasNextPage){
                    if(lastWhereMap!=null){
                        getTaskList(false,lastWhereMap);
                    }
                }else{
                    // With no further page, the load-more spinner is stopped without a request.
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTaskList(true, getTaskParams());
            }
        });
        //初始化加载
        getTaskList(true, getTaskParams());
    }

    /**
     * 加载数据
     */
    private void getTaskList(boolean isRefresh, HashMap<String, String> whereMap) {
        // A load-more after the last page only stops the spinner and sends nothing.
        if(!isHasNextPage && !isRefresh){
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            // A refresh always starts from the first page and assumes more pages until a response
            // says otherwise.
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(whereMap);
        if(isRefresh){
            lastWhereMap = whereMap;
        }
        model.cancel();
        model.getTaskList(pageRequest, new ActivityResultDisposer<BranchTaskResult>() {

            @Override
            public void onSuccess(BranchTaskResult branchTaskResult) {
                BranchTaskList pageInfo = branchTaskResult.getPageInfo();
                List<BranchTask> list = pageInfo.getList();
                // Example: a refresh loads page 1, and if the response reports a next page,
                // pageNum becomes 2 for the next load-more; on the last page pageNum stays put and
                // isHasNextPage turns false, which stops later load-mores in onLoadmore and at the
                // top of this method.
                isHasNextPage = pageInfo.isHasNextPage();
                if(isHasNextPage){
                    pageNum++;
                }
                if (isRefresh) {
                    // A refresh replaces the rows; a load-more appends its page after them.
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Stops whichever spinner is showing once the request completes.
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    /**
     * 关闭刷新布局
     */
    private void closeRefreshLayout(){
        // Both states are checked because refresh and load-more both end here.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取搜索参数
     */
    private HashMap<String, String> getTaskParams() {
        HashMap<String, String> whereMap = new HashMap<>();
        // A title of only spaces counts as empty and adds no key.
        String title = mTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            whereMap.put("task_title", title);
        }
        if (!TextUtils.isEmpty(taskType)) {
            // substring(1) drops the leading comma, so ",1,3" is sent as "1,3".
            whereMap.put("taskType", taskType.substring(1));
        }
        if (!TextUtils.isEmpty(taskStatus)) {
            whereMap.put("status", taskStatus.substring(1));
        }
        if (!TextUtils.isEmpty(taskAuditStatus)) {
            whereMap.put("auditStatus", taskAuditStatus.substring(1));
        }
        // An empty map asks for the unfiltered list.
        return whereMap;
    }
}
