/*
 * Shows the articles of one course video category as a paged list and plays the selected article
 * in the inherited player. Below the player is a bar of praise, collect and share actions for that
 * article. initView reads the category from the intent, and initList then requests page 1. The
 * first non-empty page starts playing its first item, and later taps in the list call startPlay
 * for the tapped item. startPlay stores the chosen article in the shared article field, which the
 * bottom bar, share dialog and praise and collect handlers all read. Pull-to-refresh and load-more
 * share the pageNum and isHasNextPage paging state.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CourseVideoDetailAdapter;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.course.CmsCategory;
import com.pelvivex.zigongapp.entity.news.ArticleList;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.util.NetUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.video.VideoActivity;
import com.pelvivex.zigongapp.video.VideoPlayer;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

public class CourseVideoDetailActivity extends VideoActivity implements CourseVideoDetailAdapter.OnVideoItemClickListener {
    /**
     * Intent extra key under which the caller passes the CmsCategory parcelable; its code filters
     * the article list.
     */
    public static final String KEY_VIDEO_LIST_ITEM = "key_video_list_item";
    /**
     * Kept as a string because PageRequest takes its paging values as strings.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Category read from the intent; while it is null, getVideoDetailList sends no request, so the
     * list is never filled.
     */
    private CmsCategory entity;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.course_video_progress)
    RelativeLayout mLayoutProgress;
    @BindView(R.id.course_video_detail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.course_video_detail_title)
    TextView mTitle;
    @BindView(R.id.course_video_detail_origin)
    TextView mOrigin;
    @BindView(R.id.course_video_detail_type)
    TextView mType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.news_detail_praise_count)
    TextView mTextPraiseCount;
    @BindView(R.id.news_detail_praise_img)
    ImageView mImagePraise;
    @BindView(R.id.news_detail_collect_img)
    ImageView mImageCollect;
    @BindView(R.id.news_detail_praise_layout)
    LinearLayout mLayoutPraise;
    @BindView(R.id.news_detail_collect_layout)
    LinearLayout mLayoutCollect;
    @BindView(R.id.news_detail_share_layout)
    LinearLayout mLayoutShare;

    /**
     * Article now playing; only startPlay sets it, and it is null until the first item plays.
     */
    CmsArticle article;
    private CourseVideoDetailAdapter mAdapter;
    private CourseModel model;
    /**
     * Next page to request, counting from 1. A refresh resets it to 1, and it advances only when
     * the server reports a further page.
     */
    private int pageNum = 1;
    /**
     * Taken from each non-empty response; once false, load-more only stops its spinner instead of
     * requesting.
     */
    private boolean isHasNextPage = true;
    /**
     * Makes only the first non-empty response start playback on its own, so later refreshes or
     * pages do not switch the running video.
     */
    private boolean isFirstPlay = true;
    private NewsModel newsModel;
    private LinearLayout mShareQQ;
    private LinearLayout mShareWeChat;
    private TextView mShareCancel;
    private LinearLayout mShareWePengyouQuan;

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_video_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // mPlayer is an inherited field and must be looked up here, before any startPlay call uses
        // it.
        mPlayer = findViewById(R.id.video_player);
        model = new CourseModel();
        newsModel = new NewsModel();
        // Read before initList, because the first request made there filters by this category's
        // code.
        entity = intent.getParcelableExtra(KEY_VIDEO_LIST_ITEM);
        initToolBar();
        initList();
    }

    /**
     * Adapter callback for a tapped row; the position is passed on so startPlay can report it back
     * to the adapter.
     */
    @Override
    public void onVideoItemClicked(int position, CmsArticle entity) {
        startPlay(position, entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    /**
     * Switches playback to the given article. article is assigned first because initBottomBar
     * reads it. releaseAllVideos stops any current playback before the player is set up with the
     * new source. NORMAL_ORIENTATION is static, so setting it affects every VideoPlayer instance,
     * not just this one.
     */
    private void startPlay(int position, CmsArticle entity) {
        article = entity;
        initBottomBar();
        JZVideoPlayer.releaseAllVideos();
        mPlayer.setCallback(callback);
        VideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The article content is passed as the playback source and the title as the player's
        // caption.
        mPlayer.setUp(entity.getArticleContent(), 0, entity.getTitle());
        // Glide rejects loads for a destroyed activity, so the thumbnail is only requested while
        // this one is alive.
        if (isActivityAlive()) {
            GlideApp.with(this).load(entity.getImage()).error(R.mipmap.none_picture).into(mPlayer.thumbImageView);
        }
        // On a mobile connection only a toast is shown; startVideo is called only when the
        // connection is not mobile.
        if (NetUtil.isMobile(this)) {
            ToastUtil.textToast(this, "当前将使用移动网络进行播放");
        } else {
            mPlayer.startVideo();
        }
        mTitle.setText(entity.getTitle());
        mOrigin.setText("来源：" + entity.getSource());
        mType.setText("类型：" + entity.getCategoryName());
        // Tells the adapter which row is now playing.
        mAdapter.setIndexClicked(position);
    }

    /**
     * The toolbar's up arrow simply finishes this activity.
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Opens a bottom sheet with QQ, Wechat and WechatMoments targets for the current article. It
     * relies on startPlay having set article, and each button builds its own ShareParams when
     * tapped.
     */
    @OnClick(R.id.news_detail_share_layout)
    public void share() {
        // The shared link is the article's web page, built from its id.
        String articleUrl = "https://news-portal.example/app/cms/article/detail/html/" + article.getId();
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.share_news, null, false);
        mShareQQ = dialogView.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(view -> {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(article.getTitle());
            sp.setTitleUrl(articleUrl);
            sp.setText(article.getSummary());
            sp.setSiteUrl(articleUrl);
            sp.setUrl(articleUrl);
            String image = article.getImage();
            // Uses a fixed fallback image URL when the article has no image.
            if (TextUtils.isEmpty(image)) {
                sp.setImageUrl("https://news-portal.example/static/img/avatar.png");
            } else {
                sp.setImageUrl(image);
            }
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(sp);
        });
        mShareWeChat = dialogView.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(view -> {
            Platform.ShareParams sp = new Platform.ShareParams();
            // The Wechat webpage share sends the launcher icon as raw image data instead of the
            // article image.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(articleUrl);
            sp.setImageData(bitmap);
            sp.setText(article.getSummary());
            sp.setTitle(article.getTitle());
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.share(sp);
        });
        mShareWePengyouQuan = dialogView.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(view -> {
            // The moments share sends the title, icon and link but no summary text.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(article.getTitle());
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            sp.setUrl(articleUrl);
            Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            weChatMoments.share(sp);
        });
        mShareCancel = dialogView.findViewById(R.id.share_cancel);
        // Only the cancel button dismisses the sheet; the share buttons leave it open.
        mShareCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Praise works one way only. The listener is attached only when the article is not praised
     * yet, and the inner check stops a repeat request after one has succeeded. Example: the count
     * shows 5, and success shows 6 and sets isFavour to 1, so later taps send nothing. Nothing is
     * sent unless loginChecker.check() returns true.
     */
    private void initPraise() {
        if (article.getIsFavour() == 0) {
            mLayoutPraise.setOnClickListener(view -> {
                if (loginChecker.check()) {
                    if (article.getIsFavour() == 0) {
                        newsModel.praise(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity entity) {
                                mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
                                // Increments the number shown by parsing the TextView text, which
                                // refreshInfo filled from the article's favour count.
                                mTextPraiseCount.setText(String.valueOf(Integer.parseInt(mTextPraiseCount.getText().toString()) + 1));
                                article.setIsFavour(1);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Collect toggles with each tap: collect is sent when isCollect is 0, and cancelCollect
     * otherwise. The icon and flag change only inside onSuccess, so the next tap reads the state
     * the server last confirmed.
     */
    private void initCollect() {
        mLayoutCollect.setOnClickListener(view -> {
            if (loginChecker.check()) {
                if (article.getIsCollect() == 0) {
                    newsModel.collect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
                            article.setIsCollect(1);
                        }
                    });
                } else {
                    newsModel.cancelCollect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            mImageCollect.setImageResource(R.mipmap.news_collect);
                            article.setIsCollect(0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the count and both icons from the article's fields; any nonzero flag counts as set.
     */
    private void refreshInfo() {
        mTextPraiseCount.setText(String.valueOf(article.getFavour()));
        if (article.getIsFavour() != 0) {
            mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
        } else {
            mImagePraise.setImageResource(R.drawable.ic_news_praise);
        }
        if (article.getIsCollect() != 0) {
            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
        } else {
            mImageCollect.setImageResource(R.mipmap.news_collect);
        }
    }

    /**
     * Runs on every article switch: the display is refreshed, the handlers are registered again
     * and hit is sent for the new article id.
     */
    private void initBottomBar() {
        refreshInfo();
        initCollect();
        initPraise();
        hit();
    }

    /**
     * Sends hit for the current article; the response is ignored.
     */
    private void hit() {
        newsModel.hit(article.getId(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {

            }
        });
    }


    /**
     * Sets up the list and its gestures. Load-more asks for the next page only while isHasNextPage
     * is true, and otherwise just ends its animation. Refresh always starts again from page 1. The
     * method ends by requesting the first page.
     */
    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new CourseVideoDetailAdapter(mCtx);
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    getVideoDetailList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getVideoDetailList(true);
            }
        });
        getVideoDetailList(true);
    }

    /**
     * reset = true restarts at page 1 and replaces the adapter data, and false appends the next
     * page. Example: page 1 reports hasNextPage true, so pageNum becomes 2 and the next load-more
     * asks for page 2. If page 2 reports false, pageNum stays 2 and later load-mores return early.
     */
    private void getVideoDetailList(boolean reset) {
        if (entity != null) {
            // A load-more after the last page only stops the spinner.
            if (!isHasNextPage && !reset) {
                closeRefreshLayout();
                return;
            }
            if (reset) {
                pageNum = 1;
                isHasNextPage = true;
            }
            HashMap<String, String> map = new HashMap<>();
            // The server filters the articles by the category code, passed in the where-map under
            // "code".
            map.put("code", entity.getCode());

            PageRequest request = new PageRequest();
            request.setPageNum(String.valueOf(pageNum));
            request.setPageSize(PAGE_SIZE);
            request.setWhereMap(map);
            newsModel.getNews(request, new ActivityResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity entity) {
                    ArticleList articleList = entity.getArticleList();
                    List<CmsArticle> results = articleList.getList();
                    // An empty or missing list leaves the views, the adapter and the paging flags
                    // as they were.
                    if (results != null && results.size() > 0) {
                        // The first data hides the progress layout and shows the detail layout.
                        mLayoutProgress.setVisibility(View.GONE);
                        mLayoutDetail.setVisibility(View.VISIBLE);
                        isHasNextPage = articleList.isHasNextPage();
                        if (isHasNextPage) {
                            pageNum++;
                        }
                        if (reset) {
                            mAdapter.setNewData(results);
                        } else {
                            mAdapter.addItems(results);
                        }
                        // Auto-plays the first item of the first non-empty response; it runs once,
                        // whether that response came from a refresh or a load-more.
                        if (isFirstPlay) {
                            startPlay(0, results.get(0));
                            isFirstPlay = false;
                        }
                    }
                }

                // Ends the refresh or load-more animation once the request completes, after the
                // superclass handling.
                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        }
    }

    /**
     * Finishes only the animation that is running, so the same call serves both refresh and
     * load-more.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
