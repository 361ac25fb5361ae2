/*
 * Shows one circle moment in full and lets the viewer like it, comment on it, feature it, pin it
 * or delete it, using the moment passed in the intent or one fetched by id. initView reads the
 * intent; whenever a moment is at hand, setViewTreeObserver and then initInfo draw it: avatar,
 * text, images, likes, the first page of comments and the action popup. Each server call goes
 * through CircleModel, and its success callback edits the shared circleItem in place and then
 * redraws only the affected views. Each change is then announced by a local broadcast carrying the
 * isMore flag read from the intent, so the opening screen can update its own copy.
 */
package com.pelvivex.zigongapp.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.BranchDetailActivity;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.circle.adapter.CircleCommentListAdapter;
import com.pelvivex.zigongapp.circle.bean.ActionItem;
import com.pelvivex.zigongapp.circle.bean.CircleCommentList;
import com.pelvivex.zigongapp.circle.bean.CircleCommentListResult;
import com.pelvivex.zigongapp.circle.bean.CircleCommentResult;
import com.pelvivex.zigongapp.circle.bean.CircleDetailResult;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.FavortItem;
import com.pelvivex.zigongapp.circle.bean.LikeResult;
import com.pelvivex.zigongapp.circle.bean.PhotoInfo;
import com.pelvivex.zigongapp.circle.bean.StickResult;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleDetailContract;
import com.pelvivex.zigongapp.circle.mvp.modle.CircleModel;
import com.pelvivex.zigongapp.circle.mvp.presenter.CircleDetailPresenterImpl;
import com.pelvivex.zigongapp.circle.utils.CommonUtils;
import com.pelvivex.zigongapp.circle.utils.UrlUtils;
import com.pelvivex.zigongapp.circle.widgets.ExpandTextView;
import com.pelvivex.zigongapp.circle.widgets.MultiImageView;
import com.pelvivex.zigongapp.circle.widgets.PraiseListView;
import com.pelvivex.zigongapp.circle.widgets.SnsPopupWindow;
import com.pelvivex.zigongapp.circle.widgets.dialog.CommentDialog;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.EssenceBackgroundSpan;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as the comment list's listener for row taps and "more" taps, and as the contract view
 * handed to the presenter that the comment dialog uses.
 */
public class CircleDetailActivity extends BaseActivity implements CircleCommentListAdapter.OnMoreCommentClickListener, CircleDetailContract.View, CircleCommentListAdapter.OnItemClickedListener {

    Toolbar mToolbar;

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    public MultiImageView multiImageView;

    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.digLine)
    View digLine;

    @BindView(R.id.circle_detail_body)
    LinearLayout bodyLayout;

    CircleModel circleModel;

    private CircleCommentListAdapter mAdapter;
    /**
     * Kept as a string because both the page request and the detail query take their values as
     * strings.
     */
    private static final String PAGE_SIZE = String.valueOf(5);
    /**
     * Next comment page to ask for; it is reset to 1 on refresh and advanced only after a page
     * reports that another follows.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    private CircleDetailContract.CircleDetailPresenter presenter;

    /**
     * The moment being shown, shared by every callback; likes, comments and flags are changed on
     * this object directly and then broadcast.
     */
    CircleItem circleItem;

    private boolean isOwner = false;

    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;
    private int screenHeight;
    private int editTextBodyHeight;
    /**
     * Last keyboard height the layout listener acted on; it starts at 0, so the first layout pass
     * always counts as a change.
     */
    private int currentKeyboardH;
    private SnsPopupWindow snsPopupWindow;


    public static final String KEY_CIRCLE_DETAIL = "key_circle_detail";
    public static final String KEY_CIRCLE_ID = "key_circle_id";
    public static final String KEY_CIRCLE_CHANGED = "key_circle_changed";
    public static final String KEY_CIRCLE_CHANGED_IS_MORE = "key_circle_changed_is_more";
    public static final String KEY_CIRCLE_COMMENT_REMOVED = "key_circle_comment_removed";

    /**
     * -1 means no id was passed; only a positive id triggers a fetch from the server.
     */
    private long momentId = -1;

    @Override
    public void initView() {
        initToolBar();
        // Either extra may be present. A passed moment is drawn at once; a positive id then
        // refetches it, and that reply replaces circleItem and redraws the screen.
        circleItem = getIntent().getParcelableExtra(KEY_CIRCLE_DETAIL);
        isOwner = getIntent().getBooleanExtra("key_is_owner", false);
        isMore = getIntent().getBooleanExtra(KEY_CIRCLE_CHANGED_IS_MORE, false);
        momentId = getIntent().getLongExtra(KEY_CIRCLE_ID, -1);
        circleModel = new CircleModel();
        presenter = new CircleDetailPresenterImpl(this);
        // Built before initInfo because initPop rewrites this popup's item titles.
        snsPopupWindow = new SnsPopupWindow(this, isOwner);
        if (circleItem != null) {
            setViewTreeObserver();
            initInfo();
        }
        if (momentId > 0) {
            getDetail(momentId);
        }
    }

    @Override
    public void update2DeleteComment(long commentId) {
        List<CommentItem> items = mAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (commentId == items.get(i).getId()) {
                items.remove(i);
                mAdapter.notifyDataSetChanged();
                List<CommentItem> comments = circleItem.getBranchMomentComments();
                for (int j = 0; j < comments.size(); j++) {
                    if (commentId == comments.get(j).getId()) {
                        comments.remove(j);
                        break;
                    }
                }
                // The moment may now have no comments, so the section and divider visibility are
                // worked out again.
                setLine();

                // Carries only the removed comment id, not the whole moment.
                Intent intent = new Intent("intent.local.CIRCLE_COMMENT_CHANGED");
                intent.putExtra(KEY_CIRCLE_COMMENT_REMOVED, commentId);
                intent.putExtra(KEY_CIRCLE_CHANGED_IS_MORE, isMore);
                localBroadcastManager.sendBroadcast(intent);
                return;
            }
        }
    }

    /**
     * Draws every part of the moment from circleItem and wires its controls. It runs again
     * whenever getDetail returns, so every step sets a view's state outright instead of adding to
     * it.
     */
    private void initInfo() {
        initImage();
        String name = circleItem.getPublishDeptName();
        // Assumes the moment always carries a party member; the same object decides who may delete
        // it.
        String headUrl = circleItem.getPartyMember().getAvatar();
        String content = circleItem.getContent();
        String timeStamp = TimeUtil.getTimeFormatText(new Date(circleItem.getCreateDate()));
        List<FavortItem> curLikes = circleItem.getBranchMomentLikes();
        // Glide is not started for an activity that is being destroyed.
        if (isActivityAlive()) {
            GlideApp.with(this).load(headUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.bg_no_photo)
                    .into(headIv);
        }
        nameTv.setText(name);
        timeTv.setText(timeStamp);
        nameTv.setOnClickListener(v -> startActivity(new Intent(this, BranchDetailActivity.class).putExtra("key_dept_id", circleItem.getDeptId())));
        if (!TextUtils.isEmpty(content)) {
            setContent(content);
        }
        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

       // Only the author of the moment sees the delete button; ids are compared as numbers.
       if (user.getId() == circleItem.getPartyMember().getId()) {
           deleteBtn.setVisibility(View.VISIBLE);
       } else {
           deleteBtn.setVisibility(View.GONE);
       }

       deleteBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               AlertDialog.Builder builder = new AlertDialog.Builder(CircleDetailActivity.this);
               builder.setTitle("提示");
               builder.setMessage("确定要删除吗？");
               builder.setNegativeButton("取消", null);
               // The moment is deleted on the server only after the positive button is pressed; on
               // success the list screen is told and this screen closes.
               builder.setPositiveButton("删除", (dialogInterface, i) -> {
                   circleModel.deleteMoment(circleItem.getId(), new ActivityResultDisposer<EmptyEntity>(){
                       @Override
                       public void onSuccess(EmptyEntity entity) {
                           Intent intent = new Intent("intent.local.CIRCLE_DELETED");
                           intent.putExtra(KEY_CIRCLE_CHANGED_IS_MORE, isMore);
                           localBroadcastManager.sendBroadcast(intent);
                           finish();
                       }
                   });

               });
               builder.show();
           }
       });

        // Presence of likes and comments is read once here; later changes recompute it in setLine.
        boolean hasPraise = circleItem.hasFavort();
        boolean hasComment = circleItem.hasComment();
        // The popup and the comment list are set up for every moment, so that the first like or
        // comment has somewhere to go; the comments are fetched only when there are some.
        initPop();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new CircleCommentListAdapter(mCtx);
        mAdapter.setOnMoreCommentClickListener(this);
        mAdapter.setOnItemClickedListener(this);
        recyclerView.setAdapter(mAdapter);
        if (hasPraise || hasComment) {
            //更新点赞列表
            initPraise();
            //更新评论信息
            if (hasComment) {
                getComments(true);
            }
            digCommentBody.setVisibility(View.VISIBLE);
        } else {
            digCommentBody.setVisibility(View.GONE);
        }
        // The divider sits between the like list and the comments, so it shows only when both
        // exist.
        digLine.setVisibility(hasPraise && hasComment ? View.VISIBLE : View.GONE);
        edittextbody = findViewById(R.id.editTextBodyLl);
        editText = findViewById(R.id.circleEt);
        sendIv = findViewById(R.id.sendIv);
        // The editor views are looked up here, after setViewTreeObserver has already added its
        // listener; that listener first runs on a later layout pass, by which time edittextbody is
        // set.
        sendIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Whitespace-only input is trimmed to empty and rejected before any request.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(CircleDetailActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                    return;
                }
                addComment(content);
                // The editor is hidden and the keyboard closed as soon as the request is sent,
                // without waiting for the reply.
                updateEditTextBodyVisible(View.GONE, null);
            }
        });
    }

    /**
     * Renders the moment text, which is stored URL-encoded as UTF-8. Links are formatted by
     * UrlUtils, and featured moments get two extra leading characters that carry the essence
     * background span over positions 0 to 2. Any decoding error is printed and the previous text
     * is left in place.
     */
    private void setContent(String contentStr) {
        // The expand state lives on circleItem so it survives a redraw of the text.
        contentTv.setExpand(circleItem.isExpand());
        contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                circleItem.setExpand(isExpand);
            }
        });
        try {
            // URLDecoder also turns '+' into a space, so a literal plus sign that was not encoded
            // is shown as a space.
            String decodeContent = URLDecoder.decode(contentStr, "UTF-8");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableStringBuilder spannable = UrlUtils.formatUrlString(decodeContent);
            if (circleItem.isEssence()) {
                builder.append("占位");
                builder.append(spannable);
                builder.setSpan(new EssenceBackgroundSpan(mRes), 0, 2, Spanned.SPAN_COMPOSING);
            } else {
                builder.append(spannable);
            }
            contentTv.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes both visibilities from circleItem after any like or comment change; for example,
     * removing the only comment on a liked moment leaves the section shown but hides the divider.
     */
    private void setLine() {
        boolean hasPraise = circleItem.hasFavort();
        boolean hasComment = circleItem.hasComment();
        digCommentBody.setVisibility(hasPraise || hasComment ? View.VISIBLE : View.GONE);
        digLine.setVisibility(hasPraise && hasComment ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets each popup title from the moment's current state; onItemClick later reads those titles
     * to choose between adding and removing. Item 0 is like, 2 is featured and 3 is pinned. A new
     * listener is installed on every call so that it holds the current like id.
     */
    private void initPop() {
        // A non-zero id means the current user has already liked the moment, and that id is the
        // one passed to deleteFavort.
        long favortId = circleItem.getCurUserFavortId(user.getId());
        if (favortId != 0) {
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }


        if(circleItem.isEssence()){
            snsPopupWindow.getmActionItems().get(2).mTitle = "取消加精";
        } else {
            snsPopupWindow.getmActionItems().get(2).mTitle = "设置精选";
        }

        if(circleItem.isSticky()){
            snsPopupWindow.getmActionItems().get(3).mTitle = "取消置顶";
        } else {
            snsPopupWindow.getmActionItems().get(3).mTitle = "置顶";
        }

        snsPopupWindow.update();
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(0, circleItem, favortId));
        snsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snsPopupWindow.showPopupWindow(v);
            }
        });
    }

    /**
     * The ViewStub can be inflated only once, because inflating replaces it in its parent; the
     * image view is therefore cached in the field and reused when initInfo runs again.
     */
    private void initImage() {
        MultiImageView multiImageView = this.multiImageView;
        if (multiImageView == null) {
            viewStub.setLayoutResource(R.layout.viewstub_imgbody);
            View inflate = viewStub.inflate();
            multiImageView = inflate.findViewById(R.id.multiImagView);
            if(multiImageView != null) {
                this.multiImageView = multiImageView;
            }
        }

        // Moments without images hide the grid instead of leaving an empty block.
        final List<PhotoInfo> photos = circleItem.getBranchMomentImages();
        if (photos != null && photos.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped thumbnail's measured size goes along to the pager with all image
                    // paths and the tapped position.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    List<String> photoUrls = new ArrayList<>();
                    for (PhotoInfo photoInfo : photos) {
                        photoUrls.add(photoInfo.imagePath);
                    }
                    ImagePagerActivity.startImagePagerActivity(CircleDetailActivity.this, photoUrls, position, imageSize);
                }
            });

        } else {
            multiImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the like list only when the moment has likes. The list is handed the moment's own like
     * list, so it is called again after each add or remove.
     */
    private void initPraise() {

        if (circleItem.hasFavort()) {
            List<FavortItem> favortItems = circleItem.getBranchMomentLikes();
            praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
            praiseListView.setDatas(favortItems);
            praiseListView.setVisibility(View.VISIBLE);
        } else {
            praiseListView.setVisibility(View.GONE);
        }

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }


    /**
     * Tapping a comment opens the edit dialog only when the current user wrote it; other comments
     * ignore the tap.
     */
    @Override
    public void onItemClicked(CommentItem commentItem) {
        if (user.getId() == commentItem.getPartyMember().getId()) {
            CommentDialog dialog = new CommentDialog(this, presenter, commentItem, 0);
            dialog.show();
        }
    }

    @Override
    public void onMoreCommentClicked() {
        getComments(false);
    }

    /**
     * Handles the four popup actions for one moment. The like id is fixed when the listener is
     * built, which is why initPop replaces the listener after each like change.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        //点赞取赞用
        private long mFavorId;
        private int mCirclePosition;
        /**
         * Time of the last accepted like tap; with the 700 ms check, a second tap at 500 ms is
         * dropped and one at 800 ms goes through.
         */
        private long mLasttime = 0;
        private CircleItem mCircleItem;

        public PopupItemClickListener(int circlePosition, CircleItem circleItem, long favorId) {
            this.mFavorId = favorId;
            this.mCirclePosition = circlePosition;
            this.mCircleItem = circleItem;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0://赞
                    //防止重复点击
                    if (System.currentTimeMillis() - mLasttime < 700) return;
                    mLasttime = System.currentTimeMillis();
                    // The title set by initPop decides the action, so the like and unlike requests
                    // follow what the popup shows.
                    if ("赞".equals(actionitem.mTitle.toString())) {//赞
                        addFavort(mCircleItem.getId());
                    } else {//取消
                        deleteFavort(mFavorId, mCircleItem.getId());
                    }
                    break;
                case 1://评论
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = mCirclePosition;
                    // A public comment on the moment itself, not a reply; config is passed on but
                    // the editor does not read it.
                    config.commentType = CommentConfig.Type.PUBLIC;
                    config.momentId = mCircleItem.getId();
                    updateEditTextBodyVisible(View.VISIBLE, config);
                    break;
                case 2://精选
                    if (presenter != null) {
                        if ("设置精选".equals(actionitem.mTitle.toString())) {
                            addBoutique(mCircleItem.getId(), true);
                        } else {
                            addBoutique(mCircleItem.getId(), false);
                        }
                    }
                    break;
                case 3://置顶
                    if (presenter != null) {
                        if ("置顶".equals(actionitem.mTitle.toString())) {
                            stick(mCircleItem.getId(), true);
                        } else {
                            stick(mCircleItem.getId(), false);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Showing the editor focuses the field and opens the keyboard; hiding it closes the keyboard.
     * Other visibility values change only the container.
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        edittextbody.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * Sends a like with status 1. On success the returned like is added to the moment, then the
     * like list, popup, section lines and listeners are refreshed. A null like, or no signed-in
     * user, leaves everything unchanged.
     */
    public void addFavort(long id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(id));
        map.put("status", "1");
        circleModel.circleLike(map, new CommonResultDisposer<LikeResult>() {

            @Override
            public void onSuccess(LikeResult likeResult) {
                FavortItem favortItem = likeResult.getLike();
                if (favortItem == null) {
                    return;
                }
                if (user == null) {
                    return;
                }
                // When the server names the current user as the liker, that like is given the
                // user's own member object.
                if (user.getId() == favortItem.getPartyId()) {
                    favortItem.setPartyMember(user);
                }
                circleItem.getBranchMomentLikes().add(favortItem);
                initPraise();
                initPop();
                setLine();
                sendChangeStatus(circleItem);
            }
        });
    }

    /**
     * Posts a new comment with its content URL-encoded as UTF-8, to match the decoding done for
     * moment text. On success the comment goes first in the moment's list and is handed to the
     * adapter. The input is cleared even when the reply carries no comment.
     */
    public void addComment(String content) {
        if(TextUtils.isEmpty(content)){
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(circleItem.getId()));
        try {
            map.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        circleModel.circleComment(map, new CommonResultDisposer<CircleCommentResult>() {
            @Override
            public void onSuccess(CircleCommentResult circleCommentResult) {
                CommentItem newComment = circleCommentResult.getComment();
                if (newComment != null && user != null) {
                    if (user.getId() == newComment.getPartyId()) {
                        newComment.setPartyMember(user);
                    }
                    circleItem.getBranchMomentComments().add(0, newComment);
                    mAdapter.addItem(newComment);
                    setLine();
                    sendChangeStatus(circleItem);
                }
                editText.setText("");
            }
        });
    }


    /**
     * Sends an unlike with status 0, then removes the like whose id matches favortId from the
     * moment. If no like matches, the screen and listeners are left unchanged.
     */
    public void deleteFavort(long favortId, long id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(id));
        map.put("status", "0");
        circleModel.circleLike(map, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult likeResult) {
                likeResult.getLike();
                List<FavortItem> favortItems = circleItem.getBranchMomentLikes();
                for (int i = 0; i < favortItems.size(); i++) {
                    if (favortId == favortItems.get(i).getId()) {
                        favortItems.remove(i);
                        initPraise();
                        initPop();
                        setLine();
                        sendChangeStatus(circleItem);
                        return;
                    }
                }

            }
        });
    }


    /**
     * Sends essence 1 or 0. On success the flag is set on the moment from the requested value, not
     * from the returned item, and the text is redrawn so the essence marker appears or disappears.
     */
    public void addBoutique(long id, boolean boutique) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        if (boutique) {
            map.put("essence", "1");
        } else {
            map.put("essence", "0");
        }
        circleModel.addBoutique(map, new CommonResultDisposer<CircleItem>() {
            @Override
            public void onSuccess(CircleItem circleItem1) {
                circleItem.setEssence(boutique);
                String contentStr = circleItem.getContent();
                if (!TextUtils.isEmpty(contentStr)) {
                    setContent(contentStr);
                }
                initPop();
                sendChangeStatus(circleItem);
            }
        });
    }

    /**
     * Sends sticky 1 or 0. The change broadcast is always sent with isMore set to true, whatever
     * this screen was opened with.
     */
    public void stick(long id, boolean sticky) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        if(sticky){
            map.put("sticky", "1");
        } else {
            map.put("sticky", "0");
        }

        circleModel.stick(map, new CommonResultDisposer<StickResult>() {
            @Override
            public void onSuccess(StickResult entity) {
                circleItem.setSticky(sticky);
                sendChangeStatus(circleItem, true);
                initPop();
                // When opened from the "more" list, unpinning closes this screen with RESULT_OK.
                if(CircleDetailActivity.this.isMore && !sticky) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Loads the moment by id with the first comment page of PAGE_SIZE and up to 50 likes. On
     * success the screen is drawn from scratch; on failure it shows a deleted-moment toast and
     * closes.
     */
    private void getDetail(long circleItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(circleItemId));
        map.put("commentPageSize", PAGE_SIZE);
        map.put("likePageSize", String.valueOf(50));
        circleModel.getDetailById(map, new ActivityResultDisposer<CircleDetailResult>() {
            @Override
            public void onSuccess(CircleDetailResult circleCommentListResult) {
                CircleItem circleItem = circleCommentListResult.getBranchMoment();
                if (circleItem != null) {
                    CircleDetailActivity.this.circleItem = circleItem;
                    setViewTreeObserver();
                    initInfo();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.textToast(mCtx, "该条朋友圈已经被删除");
                finish();
            }
        });
    }

    /**
     * A refresh starts from page 1 and replaces the list; otherwise the next page is appended, but
     * only while the last reply said more follow.
     */
    private void getComments(final boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest requestBody = new PageRequest();
        requestBody.setPageNum(String.valueOf(pageNum));
        requestBody.setPageSize(PAGE_SIZE);
        HashMap<String, String> map = new HashMap<>();
        // Comments are filtered by the moment id through the request's where-map.
        map.put("momentId", String.valueOf(circleItem.getId()));
        requestBody.setWhereMap(map);
        circleModel.getBranchMomentCommentList(requestBody, new ActivityResultDisposer<CircleCommentListResult>() {
            @Override
            public void onSuccess(CircleCommentListResult circleCommentListResult) {
                CircleCommentList commentList = circleCommentListResult.getCommentList();
                List<CommentItem> items = commentList.getList();
                isHasNextPage = commentList.isHasNextPage();
                // When another page follows, the page counter moves on and an empty CommentItem
                // flagged hasNext is appended after the real comments.
                if (isHasNextPage) {
                    pageNum++;
                    CommentItem end = new CommentItem();
                    end.setHasNext(true);
                    items.add(end);
                }
                if (isRefresh) {
                    mAdapter.setNewData(items);
                } else {
                    mAdapter.addItems(items);
                }
            }
        });
    }


    /**
     * Read from the intent in initView and sent with every broadcast so the receiver knows which
     * list opened this screen.
     */
    boolean isMore = false;

    private void sendChangeStatus(CircleItem circleItem) {
        sendChangeStatus(circleItem, isMore);

    }

    /**
     * Broadcasts the whole updated moment along with the isMore flag.
     */
    private void sendChangeStatus(CircleItem circleItem, boolean isMore) {
        Intent intent = new Intent("intent.local.CIRCLE_CHANGED");
        intent.putExtra(KEY_CIRCLE_CHANGED_IS_MORE, isMore);
        intent.putExtra(KEY_CIRCLE_CHANGED, circleItem);
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 设置键盘的弹出和关闭事件
     */
    private void setViewTreeObserver() {
        // Watches every layout pass to infer whether the soft keyboard is open. The visible
        // frame's height is taken from the root view's height. For example, with a 1920 px root, a
        // 72 px status bar and r.bottom at 1100, the keyboard height is 1920 - 1028 = 892. Only a
        // change from the last value is handled, and anything under 150 px counts as closed and
        // hides the comment editor.
        bodyLayout = findViewById(R.id.circle_detail_body);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                //使用Rect获得可见区域，与根布局高度之差即为虚拟键盘的高度
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                // r.top is forced to the status bar height, so the status bar is left out of the
                // keyboard figure.
                if (r.top != statusBarH) {
                    //沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                LogWrapper.d("screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the platform's own status bar dimension by name and returns 0 when the platform
        // does not define it.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // The up arrow simply closes this screen, like the back key.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

}
