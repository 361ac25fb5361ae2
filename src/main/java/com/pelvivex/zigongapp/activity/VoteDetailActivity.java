/*
 * Shows one vote's header fields and its list of options for the current user. These are filled
 * first from the vote passed in the intent, then from the server's detail response. getDetail
 * replaces the held vote with the returned one, works out how many votes the user has left from
 * the options marked voted, and passes both to the adapter. A swipe refresh repeats the request
 * and also broadcasts the updated vote locally under KEY_VOTE. When the intent carries no vote or
 * no user is available, nothing is fetched and the list gets no adapter.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.VoteItemAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.vote.PartyVote;
import com.pelvivex.zigongapp.entity.vote.PartyVoteItem;
import com.pelvivex.zigongapp.entity.vote.VoteItemResult;
import com.pelvivex.zigongapp.model.VoteModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.Date;
import java.util.List;

public class VoteDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.vote_detail_title)
    TextView mTitle;
    @BindView(R.id.vote_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.vote_detail_start_time)
    TextView mStartTime;
    @BindView(R.id.vote_detail_end_time)
    TextView mEndTime;
    @BindView(R.id.vote_detail_illustration)
    TextView mIllustration;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extra key under which a PartyVote is passed to this screen, to VoteIllustrationActivity and
     * in the refresh broadcast.
     */
    public static final String KEY_VOTE = "key_vote";
    private PartyVote entity;
    private VoteItemAdapter mAdapter;
    private VoteModel model;

    @Override
    public void initView() {
        initToolBar();
        entity = getIntent().getParcelableExtra(KEY_VOTE);
        // Created before initItemList, which starts the first fetch through it.
        model = new VoteModel();
        initInfo();
        initItemList();
        initRefresh();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initItemList(){
        // The adapter needs both the vote and the user, so without either the list stays empty and
        // no request is made.
        if (entity != null && user != null){
            LinearLayoutManager manager = new LinearLayoutManager(mCtx);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),0));
            recyclerView.setLayoutManager(manager);
            mAdapter = new VoteItemAdapter(mCtx,entity,user);
            recyclerView.setAdapter(mAdapter);
            // The first load passes false, so the initial fetch sends no broadcast.
            getDetail(false);
        }
    }

    private void getDetail(final boolean isRefresh){
        if (entity != null && user != null){
            model.getVoteDetail(user.getId(), entity.getId(), new ActivityResultDisposer<VoteItemResult>() {
                @Override
                public void onSuccess(VoteItemResult result) {
                    PartyVote vote = result.getVoteDetail();
                    if (vote != null){
                        // The returned vote replaces the one from the intent and the header is
                        // redrawn. If the response has no vote, the previous one is kept and still
                        // used below.
                        entity = vote;
                        initInfo();
                        if (isRefresh){
                            Intent intent = new Intent("intent.local.VOTE_REFRESHED");
                            intent.putExtra(KEY_VOTE,entity);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    }
                    List<PartyVoteItem> list = result.getItemList();
                    // An empty or missing item list leaves the adapter unchanged, including its
                    // vote.
                    if (list != null && list.size() > 0){
                        int count = 0;
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).isVoted()) count ++;
                        }
                        // Votes left are the allowed count minus the options already marked voted.
                        // With a vote number of 3 and two voted items, 1 is left.
                        entity.setVoteNumLeft(entity.getVoteNum() - count);
                        mAdapter.setVote(entity);
                        mAdapter.setNewData(list);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefresh();
                }
            });
        }
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // The detail is fetched only when a token is stored and the vote and user are known.
                if (!TextUtils.isEmpty(preferences.getToken()) && entity != null && user != null) {
                    getDetail(true);
                } else {
                    // Without those, the spinner the swipe started is stopped right away.
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh(){
        // Only stops the spinner when it is showing, as after a swipe; the first load shows none.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    private void initInfo(){
        if (entity != null){
            mTitle.setText(entity.getName());
            mPublishOrg.setText(entity.getSysDeptName());
            // The stored times go to new Date, which reads them as milliseconds since the epoch,
            // and are formatted with the shared ActivityUtil pattern.
            mStartTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(entity.getStartTime())));
            mEndTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(entity.getEndTime())));
            // The listener reads the entity field at click time, so it passes the latest vote.
            // Each initInfo call replaces the previous listener.
            mIllustration.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx,VoteIllustrationActivity.class);
                intent.putExtra(KEY_VOTE,entity);
                mCtx.startActivity(intent);
            });
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote_detail;
    }
}
