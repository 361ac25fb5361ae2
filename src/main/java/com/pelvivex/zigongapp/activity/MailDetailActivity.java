/*
 * Reads a suggestion id from the intent and asks MailModel for its detail, which fills the title,
 * the formatted creation time, the content and the reply list. The reply RecyclerView and its
 * MailReplyAdapter are set up once in initView, and each load replaces the rows through
 * setNewData. getDetail uses mailModel, id and mAdapter from initView, and onDestroy cancels the
 * model.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.MailReplyAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.mail.MailDetail;
import com.pelvivex.zigongapp.entity.mail.MailReply;
import com.pelvivex.zigongapp.entity.mail.MailSuggestion;
import com.pelvivex.zigongapp.model.MailModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;
import java.util.List;

/**
 * Shows one mailbox suggestion with its replies. The detail is loaded on every resume, so a reply
 * sent from MailReplyActivity shows up on return.
 */
public class MailDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the suggestion id, which is read as a long.
     */
    public static final String KEY_MAIL_ID = "key_mail_id";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.mail_detail_title)
    TextView mTitle;
    @BindView(R.id.mail_detail_publish_time)
    TextView mPublishTime;
    @BindView(R.id.mail_detail_content)
    TextView mContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MailModel mailModel;
    private MailReplyAdapter mAdapter;

    /**
     * 0 when the intent carries no id; then nothing is requested.
     */
    private long id = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_mail_detail;
    }

    @Override
    public void initView() {
        mailModel = new MailModel();
        id = getIntent().getLongExtra(KEY_MAIL_ID, 0);
        initToolBar();
        initReplyList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    @Override
    public void onDestroy() {
        mailModel.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initReplyList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The list sits inside the scrolling page, so it does not scroll by itself.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the user object held by the base activity.
        mAdapter = new MailReplyAdapter(mCtx, user);
        recyclerView.setAdapter(mAdapter);
    }

    private void getDetail() {
        if (id == 0) {
            return;
        }
        mailModel.getMailDetail(id, new ActivityResultDisposer<MailDetail>() {
            @Override
            public void onSuccess(MailDetail detail) {
                // The header and the replies are checked separately, so a detail with only one of
                // them still fills that part.
                MailSuggestion suggestion = detail.getEntity();
                if (suggestion != null) {
                    mTitle.setText(suggestion.getSuggestionTitle());
                    // createDate is taken as epoch milliseconds and formatted with the shared
                    // FORMAT_DATE_TIME pattern.
                    mPublishTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(suggestion.getCreateDate())));
                    mContent.setText(suggestion.getSuggestionContent());
                }
                List<MailReply> replies = detail.getReplyList();
                // A null reply list leaves the rows from the previous load in place instead of
                // clearing them.
                if (replies != null) {
                    mAdapter.setNewData(replies);
                }
            }
        });
    }
}
