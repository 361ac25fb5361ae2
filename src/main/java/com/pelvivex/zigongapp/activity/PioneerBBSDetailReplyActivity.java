/*
 * Shows one forum reply as a header (author avatar, name, time, decoded content) and, below it, a
 * paged list of its sub-replies fetched by the reply's id as parentId. initView reads the parent
 * reply from the intent, then fills the header, builds the list and wires pull-to-refresh.
 * Scrolling the NestedScrollView to its bottom loads the next page. pageNum, isHasNextPage and
 * isLoadingMore are shared between refresh and load-more requests. A popup editor posts a reply to
 * the parent or to a sub-reply's author. A bottom sheet offers report, blacklist and delete, and a
 * successful blacklist or delete of the parent closes the page.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.PioneerBBSDetailReplyAdapter;
import com.pelvivex.zigongapp.adapter.PioneerBBSReplyAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumBlackListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumComplaintResult;
import com.pelvivex.zigongapp.entity.bbs.ForumReply;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.entity.bbs.ReplyListInfo;
import com.pelvivex.zigongapp.entity.bbs.ReplyListResult;
import com.pelvivex.zigongapp.entity.bbs.ReplyResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.util.ClickSpanUtil;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.util.UserNicknameUtil;
import com.pelvivex.zigongapp.view.CommentPopupWindow;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 总回复列表页面
 */

public class PioneerBBSDetailReplyActivity extends BaseActivity implements PioneerBBSDetailReplyAdapter
        .OnReplyListener {

    /**
     * Intent extra key under which the parent ForumReply arrives as a Parcelable; initView reads
     * it into entity.
     */
    public static final String KEY_REPLY = "key_reply";
    /**
     * Page size sent as a string in every PageRequest; pageNum moves forward one page at a time,
     * only while the server reports more pages.
     */
    private static final String PAGE_SIZE = "10";

    Toolbar mToolbar;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    PioneerBBSReplyAdapter mAdapter;

    ImageView mAvatar;
    TextView mName;
    TextView mTime;
    TextView mContent;
    TextView mCount;
    ImageView mMore;
    /**
     * Paging state: pageNum is the next page to request, starting at 1 and reset to 1 by each
     * refresh; isHasNextPage stops load-more after the last page; isLoadingMore blocks a second
     * load-more while one is running.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    private boolean isLoadingMore = false;
    /**
     * Reply count shown in the header as "回复(n)"; a refresh sets it to the server total, and
     * onReplyCountChanged adds deltas to it.
     */
    private int totalCount = 0;
    /**
     * Read from preferences once in initView; the blacklist option is offered only when it is
     * true.
     */
    private boolean isOwner = false;
    private boolean notSelf = true;

    /**
     * Non-null only while the reply editor is open or being built; dismissPopup sets it back to
     * null, so the next open builds a fresh window.
     */
    private CommentPopupWindow popupWindow;
    /**
     * Parent reply taken from the intent; when it is null the header, the list and the reply box
     * all stay empty.
     */
    private ForumReply entity;

    private ForumModel forumModel;

    private HashMap<String, String> lastWhereMap;

    @Override
    public void initView() {
        // Order matters: entity and forumModel must be set before initBasicInfo and initReplyList,
        // which read them, and initRefresh comes last.
        initToolBar();
        entity = getIntent().getParcelableExtra(KEY_REPLY);
        forumModel = new ForumModel();
        isOwner = preferences.getBoolean(ForumTopic.KEY_TYPE_QA_OWNER);
        initBasicInfo();
        initReplyList();
        initRefresh();
    }

    /*事件回调*/
    @Override
    public void onReplyCountChanged(int count) {
        // count is a delta, not a total: for example, a total of 12 and a count of -1 gives 11,
        // and the header is redrawn at once.
        totalCount += count;
        setNewCount();
    }

    @Override
    public void onItemClicked(final ForumReply item) {
        // 回复评论，自己对自己无效
        PartyUser replyUser = item.getPartyMember();
        // A tap on one of your own sub-replies does nothing; a tap on anyone else's opens the
        // editor prefilled with that author's name.
        long myId = user.getId();
        if (myId == replyUser.getId())
            return;
        else {
            // 回复评论
            showCommentPopupWindow(true, item);
        }
    }

    @Override
    public void onOperatorShow(ForumReply entity) {
        // Passing false marks a sub-reply, so a successful blacklist reloads the list and a delete
        // removes just that item instead of closing the page.
        showOpDialog(false, entity);
    }

    /**
     * Opens the editor without the "回复 name :" prefix and addresses the reply to the parent's
     * author, because the parent is passed as the target.
     */
    public void reply() {
        showCommentPopupWindow(false, this.entity);
    }

    private void setNewCount() {
        mCount.setText("回复(" + totalCount + ")");
    }

    /*初始化数据*/
    private void initBasicInfo() {
        if (this.entity != null) {
            this.notSelf = this.entity.getPartyMember() == null
                    || user.getId() != this.entity.getPartyMember().getId();
            PartyUser authorUser = this.entity.getPartyMember();
            if (authorUser != null) {
                // The Glide load is skipped once the activity is no longer alive; a failed load
                // shows the default avatar.
                if (isActivityAlive()) {
                    GlideApp.with(this).load(authorUser.getAvatar()).error(R.mipmap.user_avatar_default).into
                            (mAvatar);
                }
                mName.setText(UserNicknameUtil.getNickName(authorUser));
                mTime.setText(TimeUtil.getTimeFormatText2(this.entity.getCreateDate()));
                try {
                    // Content is stored URL-encoded as UTF-8, matching the URLEncoder call on
                    // send, so it is decoded before display; if decoding throws, the content view
                    // keeps its previous text.
                    mContent.setText(URLDecoder.decode(this.entity.getContent(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The header's more button opens the sheet with isMain true, so blacklisting or
            // deleting the parent ends this screen.
            mMore.setOnClickListener(v -> showOpDialog(true, entity));
        }
    }

    private void initReplyList() {
        // The list and its adapter are built only when the parent and its author exist; otherwise
        // mAdapter stays null and nothing is fetched.
        if (this.entity != null && this.entity.getPartyMember() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                    false);
            recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                    (int) mRes.getDimension(R.dimen.item_divider_padding)));
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the list scrolls as part of the NestedScrollView,
            // which is why load-more is driven by the scroll view's listener.
            recyclerView.setNestedScrollingEnabled(false);
            mAdapter = new PioneerBBSReplyAdapter(this, this.entity.getPartyMember());
            mAdapter.setOnReplyListener(this);
            recyclerView.setAdapter(mAdapter);

            nestedScrollView.setOnScrollChangeListener(new NestedScrollView
                    .OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
                        oldScrollY) {
                    // Fires only at the exact bottom: with content 2400px tall in a 1600px
                    // viewport, it triggers when scrollY is 800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (isHasNextPage)
                            getSubReplies(false, getReplyParams());
                    }
                }
            });

            // The first page is fetched right away as a refresh, which also sets totalCount.
            getSubReplies(true, getReplyParams());
        }
    }

    /**
     * 查找评论子评论
     *
     * @param needRefresh 是否为刷新
     * @param params      查询参数
     */
    final void getSubReplies(boolean needRefresh, HashMap<String, String> params) {
        // Load-more is dropped after the last page or while another load-more is running; a
        // refresh always goes ahead.
        if (!isHasNextPage && !needRefresh)
            return;
        if (!needRefresh && isLoadingMore)
            return;
        // Only load-more sets the busy flag; a refresh instead resets paging so it asks for page 1
        // again.
        isLoadingMore = !needRefresh;
        if (needRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(params);
        if (needRefresh)
            lastWhereMap = params;
        forumModel.getSubForumReplyListByParam(request, new ActivityResultDisposer<ReplyListResult>() {
            @Override
            public void onSuccess(ReplyListResult result) {
                ReplyListInfo listInfo = result.getReplyList();
                List<ForumReply> data = listInfo.getList();
                // pageNum grows only when another page exists: page 1 with hasNextPage true leaves
                // pageNum at 2 for the next load-more, and after the last page it stays put.
                isHasNextPage = listInfo.isHasNextPage();
                if (isHasNextPage)
                    pageNum++;
                // A refresh replaces the adapter's data and resets the count from the server
                // total; load-more appends the page to the end.
                if (needRefresh) {
                    totalCount = listInfo.getTotal();
                    setNewCount();
                    mAdapter.setNewData(data);
                } else
                    mAdapter.addItems(data);
                // Tells the adapter that the list has ended, once the server reports no further
                // page.
                if (!isHasNextPage) {
                    mAdapter.setEnd();
                }
            }

            @Override
            public void onComplete() {
                // Clears the load-more flag and stops the spinner, so the next scroll to the
                // bottom can request again.
                super.onComplete();
                if (!needRefresh)
                    isLoadingMore = false;
                closeRefresh();
            }
        });
    }

    final HashMap<String, String> getReplyParams() {
        // parentId is the only filter; when entity is null the map is empty.
        HashMap<String, String> params = new HashMap<>();
        if (this.entity != null) {
            params.put("parentId", String.valueOf(this.entity.getId()));
        }
        return params;
    }

    /*回复框*/
    private void showCommentPopupWindow(boolean reply, ForumReply entity) {
        // Both the parent and the target need authors, because the request sends the parent's ids
        // and the target author's id.
        if (this.entity == null || this.entity.getPartyMember() == null || entity == null || entity
                .getPartyMember() == null)
            return;
        View view = View.inflate(this, R.layout.dialog_reply_layout, null);

        // Works as a toggle: if the editor is already showing, this call only closes it and opens
        // nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        } else {
            ClickSpanUtil clickSpanUtil = new ClickSpanUtil();
            popupWindow = new CommentPopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight((int) mRes.getDimension(R.dimen.news_detail_pop_window));
            popupWindow.setBackgroundDrawable(mRes.getDrawable(R.drawable.shape_pop_comment_background));
            popupWindow.setFocusable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setContentView(view);
            popupWindow.setClippingEnabled(true);
            popupWindow.setOutsideTouchable(true);

            EditText etReplayComment = (EditText) view
                    .findViewById(R.id.comment_dialog_edit_text);

            // When answering a sub-reply, the field is prefilled with "回复 nickname :", with the
            // name as a clickable span; send strips this prefix off again.
            if (reply) {
                String nickName = UserNicknameUtil.getNickName(entity.getPartyMember());
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("回复 ");
                builder.append(clickSpanUtil.setClickableSpan(nickName));
                builder.append(" :");
                etReplayComment.setText(builder);
            }

            etReplayComment.setFocusable(true);
            etReplayComment.setFocusableInTouchMode(true);
            popupWindow.setViewToken(etReplayComment);
            etReplayComment.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back is handled on key-up: it closes the popup and consumes the event, so
                    // the activity does not also get it.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissPopup();
                        return true;
                    }
                    return false;
                }
            });

            TextView commentCancel = (TextView) view
                    .findViewById(R.id.comment_dialog_cancel);
            commentCancel.setOnClickListener(v -> {
                hideSoftKeyBoard(etReplayComment);
                dismissPopup();
            });

            TextView commentSend = (TextView) view
                    .findViewById(R.id.comment_dialog_send);
            commentSend.setOnClickListener(v -> {
                String content = etReplayComment.getText().toString().trim();
                /*验证数据*/
                Pattern r = Pattern.compile("回复 .*? :");
                Matcher m = r.matcher(content);
                if (m.find())
                    content = content.substring(m.end());
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.textToast(PioneerBBSDetailReplyActivity.this, "请输入内容");
                } else if (content.length() > 500) {
                    ToastUtil.textToast(PioneerBBSDetailReplyActivity.this, "字数超过限制");
                } else {
                    //发送评论
                    HashMap<String, String> params = new HashMap<>();
                    // this.entity is the parent and supplies topicId and parentId, while the
                    // lambda's entity is the target whose author becomes toPartyId; from reply()
                    // both are the parent.
                    params.put("topicId", String.valueOf(this.entity.getTopicId()));
                    try {
                        // Encoded as UTF-8 to match the URLDecoder call used for display; if
                        // encoding throws, the content key is left out.
                        params.put("content", URLEncoder.encode(content, "UTF-8"));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    params.put("parentId", String.valueOf(this.entity.getId()));
                    params.put("toPartyId", String.valueOf(entity.getPartyMember().getId()));
                    forumModel.reply(params, new ActivityResultDisposer<ReplyResult>() {
                        @Override
                        public void onSuccess(ReplyResult result) {
                            ForumReply reply = result.getReply();
                            if (reply != null) {
                                // Sends the new reply to local receivers under key_reply_received,
                                // then adds it to this page's list.
                                Intent intent = new Intent("intent.local.BBS_REPLY_RECEIVED");
                                intent.putExtra("key_reply_received", reply);
                                localBroadcastManager.sendBroadcast(intent);
                                mAdapter.addMyReply(reply);
                            }
                            // The editor closes after any successful response, even when the
                            // response holds no reply.
                            dismissPopup();
                        }
                    });
                }
            });

            // Anchored to the bottom of root_view; the field then takes focus and the soft
            // keyboard is toggled.
            popupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity
                    .BOTTOM, 0, 0);
            etReplayComment.requestFocus();
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /*Dialog*/
    private void showOpDialog(final boolean isMain, final ForumReply reply) {
        // A new sheet is built on each call; only options that pass their checks below are made
        // visible, and cancel is always wired.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View holder = getLayoutInflater().inflate(R.layout.bbs_operator_sheet, null, false);
        TextView report = holder.findViewById(R.id.bbs_op_report);
        TextView blackList = holder.findViewById(R.id.bbs_op_black_list);
        TextView delete = holder.findViewById(R.id.bbs_op_delete);
        TextView cancel = holder.findViewById(R.id.bbs_op_cancel);
        // Compares the current user with reply.getPartyId(); it is false when there is no user,
        // and true for anyone else's reply.
        boolean notMyself = user != null && user.getId() != reply.getPartyId();
        // Reporting is offered only for other users' replies, after a confirmation dialog.
        if (user != null && notMyself) {
            report.setVisibility(View.VISIBLE);
            report.setOnClickListener(v -> {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(PioneerBBSDetailReplyActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要举报该用户？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    // 发起举报
                    HashMap<String, String> requestBody = new HashMap<>();
                    requestBody.put("complaintId", String.valueOf(reply.getId()));
                    requestBody.put("complaintType", "2");
                    showProgress("举报中...");
                    forumModel.complaint(requestBody, new ActivityResultDisposer<ForumComplaintResult>() {
                        @Override
                        public void onSuccess(ForumComplaintResult result) {
                            ToastUtil.textToast(PioneerBBSDetailReplyActivity.this, "举报成功");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                });
                // The confirmation dialog is shown only while the activity is alive.
                if (isActivityAlive())
                    builder.show();
            });
        }
        // Blacklisting needs the owner flag and a reply by someone else.
        if (user != null && isOwner && notMyself) {
            blackList.setVisibility(View.VISIBLE);
            blackList.setOnClickListener(v -> {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(PioneerBBSDetailReplyActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要拉黑该回复？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog2, which) -> {
                    dialog2.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", String.valueOf(reply.getId()));
                    params.put("type", "2");
                    params.put("defriend", "1");
                    showProgress("拉黑中...");
                    forumModel.deFriend(params, new ActivityResultDisposer<ForumBlackListResult>() {
                        @Override
                        public void onSuccess(ForumBlackListResult result) {
                            ToastUtil.textToast(PioneerBBSDetailReplyActivity.this, "拉黑成功");
                            // For the parent, sends the topic-blacklist broadcast and closes this
                            // page; for a sub-reply, reloads the list from page 1.
                            if (isMain) {
                                localBroadcastManager.sendBroadcast(new Intent("intent.local.BBS_TOPIC_BLACK_LIST"));
                                finish();
                            } else {
                                getSubReplies(true, getReplyParams());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                });
                if (isActivityAlive())
                    builder.show();
            });
        }
        // Delete is offered only for your own replies.
        if (user != null && !notMyself) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(PioneerBBSDetailReplyActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要删除该评论？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog3, which) -> {
                    dialog3.dismiss();
                    showProgress("删除中...");
                    forumModel.deleteBBSReply(reply.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity result) {
                            ToastUtil.textToast(PioneerBBSDetailReplyActivity.this, "删除成功");
                            // Deleting the parent returns RESULT_OK to the caller and closes the
                            // page; a deleted sub-reply is removed from the adapter without a
                            // reload.
                            if (isMain) {
                                setResult(RESULT_OK);
                                finish();
                            } else
                                mAdapter.deleteReply(reply);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                });
                if (isActivityAlive())
                    builder.show();
            });
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(holder);
        if (isActivityAlive())
            dialog.show();
    }

    /*回复框关闭*/
    final void dismissPopup() {
        // Nulling the field after dismissing lets the next showCommentPopupWindow call build a
        // fresh window instead of treating the call as a toggle.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void hideSoftKeyBoard(EditText editText) {
        // Hides the keyboard using the window token of the edit text that holds focus.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /*刷新功能*/
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R
                    .color.color_announcement_badge);
            // Pull-to-refresh reloads only when a token is stored; otherwise the spinner is
            // stopped at once.
            refreshLayout.setOnRefreshListener(() -> {
                // 刷新
                String token = preferences.getToken();
                if (!TextUtils.isEmpty(token)) {
                    getSubReplies(true, getReplyParams());
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // Called after every request completes, load-more included; it stops the spinner only if
        // it is running.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /*ToolBar*/
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // Shows the up arrow, and tapping it finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        // This layout must contain root_view, which the reply popup is anchored to.
        return R.layout.activity_pioneer_bbsdetail_reply;
    }
}
