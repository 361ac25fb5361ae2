/*
 * Shows a paged list of video course categories, narrowed by a search title and by filter codes
 * chosen in a drawer. Every fresh query goes through getCourseVideoList with isRefresh true, which
 * restarts at page one and remembers the query map. Load-more calls reuse that map and the page
 * counter that the last response advanced. The filter label asks the host, through
 * DrawerOperation, to open a drawer, and the chosen codes come back through changeType. A single
 * CourseModel serves all requests, and it is cancelled before each new request and when the
 * fragment detaches.
 */
package com.pelvivex.zigongapp.fragment;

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
import com.pelvivex.zigongapp.adapter.CourseVideoAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.course.CmsCategory;
import com.pelvivex.zigongapp.entity.course.VideoCourseList;
import com.pelvivex.zigongapp.entity.course.VideoCourseResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

public class CourseVideoFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Held as a string because PageRequest takes the page size as text; each request asks for ten
     * items.
     */
    private static final String PAGE_SIZE = "10";
    TextView mTextFiltrate;
    EditText mSearchTitle;
    ImageView mBtnSearch;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private String mParam1;
    private String mParam2;
    public DrawerOperation drawerOperation;
    private CourseVideoAdapter mAdapter;
    private CourseModel model;
    /**
     * Page to request next; reset to 1 on refresh and advanced only after a response that reports
     * another page.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    /**
     * Query map of the last refresh, reused by load-more so later pages keep the same filters even
     * if the search box has changed since.
     */
    private HashMap<String, String> lastWhereMap;
    /**
     * Currently applied filter codes, empty when no filter is active; always sent as the "codes"
     * entry of a query.
     */
    private String codesSelected = "";


    public CourseVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseVideoFragment.
     */
    public static CourseVideoFragment newInstance(String param1, String param2) {
        CourseVideoFragment fragment = new CourseVideoFragment();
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
        return R.layout.fragment_course_video;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        model.cancel();
    }

    @Override
    public void initView() {
        model = new CourseModel();
        mTextFiltrate.setOnClickListener(v -> {
            if (drawerOperation != null) {
                // needReset is true when no filter codes are applied.
                drawerOperation.operateDrawer(1, TextUtils.isEmpty(codesSelected));
            }
        });
        initListView();
    }

    public void search() {
        getCourseVideoList(true, getParams());
    }

    public void setOperation(DrawerOperation operation) {
        this.drawerOperation = operation;
    }


    public void changeType(String codes) {
        // At this point getParams still holds the previous codes; the "codes" entry is overwritten
        // below once codesSelected has been updated.
        HashMap<String, String> params = getParams();
        if (!TextUtils.isEmpty(codes)) {
            mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            codesSelected = codes;
        } else {
            // Empty codes clear the filter, so the query below goes out with an empty codes value.
            reset();
        }
        params.put("codes", codesSelected);
        getCourseVideoList(true, params);
    }

    public void reset() {
        mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        codesSelected = "";
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CourseVideoAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCourseVideoList(true, getParams());
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once the last page has been reached, load-more makes no request and just stops
                // the loading indicator.
                if (isHasNextPage) {
                    if (lastWhereMap != null)
                        getCourseVideoList(false, lastWhereMap);
                } else {
                    closeRefreshLayout();
                }
            }
        });
        getCourseVideoList(true, getParams());
    }

    private void getCourseVideoList(boolean isRefresh, HashMap<String, String> whereMap) {
        // Same guard as in onLoadmore, for calls that reach here directly.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        if (isRefresh) {
            lastWhereMap = whereMap;
        }
        // Cancels any request still pending in the model before this one is issued.
        model.cancel();
        model.getVideoCateByCodes(request, new FragmentResultDisposer<VideoCourseResult>() {
            @Override
            public void onSuccess(VideoCourseResult result) {
                VideoCourseList pageInfo = result.getPageInfo();
                List<CmsCategory> list = pageInfo.getList();
                // Example: a refresh requests page 1. If the response reports another page,
                // pageNum becomes 2 and the next load-more requests page 2. Once a response
                // reports no further page, pageNum stays where it is and load-more stops
                // requesting.
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the list, while a load-more appends to it.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    /**
     * Ends whichever indicator is active, so the same call works after a refresh, a load-more or
     * both.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The title filter is added only when the trimmed text is non-empty, while codes are
        // always present, possibly as an empty string.
        String nameLike = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(nameLike)) {
            params.put("name", nameLike);
        }
        params.put("codes", codesSelected);
        return params;
    }
}
