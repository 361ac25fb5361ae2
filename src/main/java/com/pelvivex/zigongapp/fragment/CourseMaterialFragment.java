/*
 * Shows two article lists, each loaded by its own request for page 1 of five items filtered by a
 * category code, and header links that open NewsActivity on a full category. initView builds the
 * model and both adapters before the first load, since each load's callback fills the adapter and
 * toggles the section layout it was given. Pull-to-refresh runs the same two loads again, and
 * model.cancel() is called in onDestroy.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.NewsActivity;
import com.pelvivex.zigongapp.adapter.CourseMaterialAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.NewsModel;

import java.util.HashMap;
import java.util.List;

/**
 * Course materials: the newest articles of 两学一做 (0302) and 党内法规 (0303), each with a header
 * that opens the full category, plus a link to 党性教育基地 (0301). A section without articles is
 * hidden.
 */
public class CourseMaterialFragment extends BaseFragment {

    /**
     * Category codes sent as the "code" filter and passed to NewsActivity as its type extra; 0301
     * is only opened, never loaded here.
     */
    private static final String CODE_PARTY_SPIRIT = "0301";
    private static final String CODE_TWO_STUDY = "0302";
    private static final String CODE_LAW = "0303";
    private static final String TITLE_TWO_STUDY = "两学一做";
    private static final String TITLE_LAW = "党内法规";
    /**
     * Number of newest articles shown per section.
     */
    private static final String PAGE_SIZE = "5";

    @BindView(R.id.course_material_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.course_material_party_spirit_more)
    TextView mTextSpirit;
    @BindView(R.id.course_material_two_study_cover)
    TextView mTextTwoCover;
    @BindView(R.id.course_material_law_cover)
    TextView mTextLawCover;
    @BindView(R.id.recyclerViewTwoStudy)
    RecyclerView recyclerViewTwoStudy;
    @BindView(R.id.recyclerViewLaw)
    RecyclerView recyclerViewLaw;
    @BindView(R.id.course_material_two_study_layout)
    LinearLayout mLayoutTwoStudy;
    @BindView(R.id.course_material_party_law_layout)
    LinearLayout mLayoutLaw;

    private CourseMaterialAdapter twoStudyAdapter;
    private CourseMaterialAdapter lawAdapter;
    private NewsModel model;

    @Override
    public int setContentView() {
        return R.layout.fragment_course_material;
    }

    @Override
    public void initView() {
        // Model and adapters must exist before loadAll, which uses the model at once and hands the
        // adapters to its callbacks.
        model = new NewsModel();
        twoStudyAdapter = initList(recyclerViewTwoStudy, TITLE_TWO_STUDY);
        lawAdapter = initList(recyclerViewLaw, TITLE_LAW);
        mTextTwoCover.setText(TITLE_TWO_STUDY);
        mTextLawCover.setText(TITLE_LAW);
        mTextSpirit.setOnClickListener(v -> openCategory(CODE_PARTY_SPIRIT));
        mTextTwoCover.setOnClickListener(v -> openCategory(CODE_TWO_STUDY));
        mTextLawCover.setOnClickListener(v -> openCategory(CODE_LAW));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
        // A pull runs both loads again; the spinner stops on whichever request completes first.
        refreshLayout.setOnRefreshListener(this::loadAll);
        loadAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // model is only set in initView, so the check covers a fragment destroyed before its view
        // was built.
        if (model != null) {
            model.cancel();
        }
    }

    private CourseMaterialAdapter initList(RecyclerView recyclerView, String title) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        CourseMaterialAdapter adapter = new CourseMaterialAdapter(mCtx, title);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void openCategory(String code) {
        Intent intent = new Intent(mCtx, NewsActivity.class);
        intent.putExtra(NewsActivity.NEWS_TYPE, code);
        startActivity(intent);
    }

    /**
     * Two independent requests; their order of arrival is not fixed, and each section updates on
     * its own.
     */
    private void loadAll() {
        getArticles(CODE_TWO_STUDY, twoStudyAdapter, mLayoutTwoStudy);
        getArticles(CODE_LAW, lawAdapter, mLayoutLaw);
    }

    /**
     * Example: code 0303 sends pageNum 1, pageSize 5 and whereMap {code=0303}, so at most five law
     * articles come back.
     */
    private void getArticles(String code, CourseMaterialAdapter adapter, LinearLayout layout) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        PageRequest request = new PageRequest();
        request.setPageNum("1");
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);
        model.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity result) {
                List<CmsArticle> data = result.getArticleList().getList();
                // Three articles show the section with three rows; null or empty hides it. Only
                // success changes visibility, so a failed refresh leaves the section as it was.
                if (data != null && data.size() > 0) {
                    layout.setVisibility(View.VISIBLE);
                    adapter.setNewData(data);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both loads end here, so the first to complete stops the spinner while the other
                // may still be loading; the check skips the call when no refresh is shown, as on
                // the first load.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
