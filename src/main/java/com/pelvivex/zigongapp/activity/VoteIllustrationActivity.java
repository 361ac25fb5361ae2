/*
 * Shows a vote's title, publishing department, start and end dates and its full content text. All
 * of them are read once from the PartyVote passed under VoteDetailActivity's key. The toolbar's
 * back arrow closes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.vote.PartyVote;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;

public class VoteIllustrationActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.vote_detail_title)
    TextView mTitle;
    @BindView(R.id.vote_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.vote_detail_start_time)
    TextView mStartTime;
    @BindView(R.id.vote_detail_end_time)
    TextView mEndTime;
    @BindView(R.id.vote_illustration)
    TextView mIllustration;

    private PartyVote entity;

    @Override
    public void initView() {
        initToolBar();
        // The key constant is shared with VoteDetailActivity, which starts this screen with the
        // vote stored under it.
        entity = getIntent().getParcelableExtra(VoteDetailActivity.KEY_VOTE);
        initInfo();
    }

    private void initInfo(){
        // Without a vote extra, the fields keep their layout text.
        if (entity != null){
            mTitle.setText(entity.getName());
            mPublishOrg.setText(entity.getSysDeptName());
            // The dates are millisecond values turned into Date objects and formatted with the
            // same ActivityUtil pattern as the detail screen.
            mStartTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(entity.getStartTime())));
            mEndTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(entity.getEndTime())));
            mIllustration.setText(entity.getVoteContent());
        }
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote_illustration;
    }
}
