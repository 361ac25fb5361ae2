/*
 * Shows one news article and lets the user react to it. The article comes either from a parcelable
 * in the launching intent or from a fetch by id. Once it exists, initAll fills the header, the
 * praise and collect state and the WebView content, and reports a view hit. Branch articles
 * (newsType 2) also get a paged comment list that loads more at the scroll bottom, a popup for
 * writing comments, and owner-only menu items for featuring and pinning. Praise, collect, comment,
 * hit and branch changes go out as local broadcasts. A background thread collects image URLs that
 * the JavaScript bridge later uses to open a gallery.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CommentsAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.comment.CommentDataEntity;
import com.pelvivex.zigongapp.entity.comment.CommentEntity;
import com.pelvivex.zigongapp.entity.comment.CommentList;
import com.pelvivex.zigongapp.entity.comment.CommentResult;
import com.pelvivex.zigongapp.entity.news.ArticleDetailEntity;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsStickResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.CommentPopupWindow;
import com.pelvivex.zigongapp.view.ItemDivider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself with the comments adapter so that adding or deleting a comment reaches
 * onCommentsChanged as a signed count delta.
 */
public class NewsDetailActivity extends BaseActivity implements CommentsAdapter.OnCommentsChangedListener {
    /**
     * Intent extra holding a parcelable CmsArticle. When it is present, the page is built at once
     * without a network fetch.
     */
    public static final String KEY_NEWS = "key_news_id";
    public static final String KEY_TITLE = "key_title";
    /**
     * Fallback intent extra holding a long article id. It is read only when KEY_NEWS is absent,
     * and values of zero or below load nothing.
     */
    public static final String KEY_ARTICLE_ID = "key_article_id";
    /**
     * Boolean extra on the comment broadcast: true when a comment was added, false when one was
     * removed.
     */
    public static final String KEY_IS_ADD_COMMENT = "key_is_add_comment";
    /**
     * Int extra that chooses the layout variant. Values other than 1 and 2 (the default is 0) get
     * no label tag, no branch UI and no menu.
     */
    public static final String KEY_NEWS_SECOND_TYPE = "key_news_second_type";
    /**
     * Matches an img tag case-insensitively, with group 2 lazily capturing the double-quoted src
     * value. For example, <img alt="x" src="a.jpg"> yields group 2 = a.jpg. Single-quoted or
     * unquoted src values are not captured.
     */
    public static final String patternStr = "<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>";
    /**
     * Int extra on ACTION_COLLECT: 1 after collecting and 0 after cancelling.
     */
    public static final String KEY_IS_COLLECT = "key_is_collect";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.text_tag)
    TextView mTextTag;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_date)
    TextView mTextDate;
    @BindView(R.id.text_origin)
    TextView mTextOrigin;
    @BindView(R.id.image_collect)
    ImageView mImageCollect;
    @BindView(R.id.text_praise_count)
    TextView mTextPraiseCount;
    @BindView(R.id.image_praise)
    ImageView mImagePraise;
    @BindView(R.id.check_count)
    TextView mCheckCount;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.collect_count)
    TextView mCollectCount;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.share_qq)
    LinearLayout mShareQQ;
    @BindView(R.id.share_we_chat)
    LinearLayout mShareWeChat;
    @BindView(R.id.share_peng_you_quan)
    LinearLayout mShareWePengyouQuan;
    @BindView(R.id.share_cancel)
    TextView mShareCancel;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    /**
     * Empty container that VideoChromeClient fills with the WebView's fullscreen video view.
     */
    @BindView(R.id.video_place_holder)
    FrameLayout mVideoPlaceHolder;
    @BindView(R.id.layout_praise)
    LinearLayout mLayoutPraise;
    @BindView(R.id.layout_collect)
    LinearLayout mLayoutCollect;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;
    /**
     * Its scroll listener, installed only for branch articles, drives loading of the next comment
     * page.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycle_comments)
    RecyclerView mListComments;
    @BindView(R.id.comment_separator)
    View mCommentSeparator;
    @BindView(R.id.comment_title)
    TextView mCommentTitle;
    @BindView(R.id.layout_branch_work)
    LinearLayout mLayoutBranchWork;
    private NewsModel newsModel;
    /**
     * Read from the "key_is_owner" extra. Only when it is true does onPrepareOptionsMenu adjust
     * the feature and pin items.
     */
    private boolean isOwner = false; //来自我的党建

    private int newsType; //新闻内容的类型 : 1 党建, 2 支部

    /**
     * Null until the intent or the detail fetch supplies it. onLoginReceived replaces it with a
     * fresh copy, and most handlers dereference it without a check.
     */
    CmsArticle article;

    /**
     * Kept as a string because PageRequest takes its paging values as strings.
     */
    private static final String PAGE_SIZE = "10"; //每页评论显示的数目
    /**
     * Page to request next. A refresh resets it to 1, and it is incremented only when the server
     * reports a further page.
     */
    private int pageNum = 1; //当前页码
    private boolean isLoadingComments = false; //评论是否正在加载
    private boolean isHasNextPage = true; //是否还有
    /**
     * Set from the server total on each refresh, then adjusted by the deltas passed to
     * onCommentsChanged.
     */
    private int totalCount = 0; //评论总数

    CommentsAdapter mCommentsAdapter;

    /**
     * Written by the ImagesTask thread and read by the JavaScript bridge thread, so every access
     * locks on this list.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    /**
     * Null whenever no comment popup exists. showCommentPopupWindow builds a new instance each
     * time it opens one.
     */
    private CommentPopupWindow popupWindow;

    /**
     * Local broadcast actions that tell other screens about praise and collect changes.
     */
    public static final String ACTION_COLLECT = "intent.local.action.COLLECT";
    public static final String ACTION_PRAISE = "intent.local.action.PRAISE";


    /**
     * Toolbar and WebView are set up before the intent is read, because initAll renders into the
     * WebView.
     */
    @Override
    public void initView() {
        newsModel = new NewsModel();

        initToolBar();
        initWebView();
        initBottomBar();

        Intent intent = getIntent();

        if (null != intent) {
            // Defaults mean a bare intent gives a non-owner, type-0 page.
            isOwner = intent.getBooleanExtra("key_is_owner", false);

            article = intent.getParcelableExtra(KEY_NEWS);

            String title = intent.getStringExtra(KEY_TITLE);

            newsType = intent.getIntExtra(KEY_NEWS_SECOND_TYPE, 0);

            // An intent title replaces the default toolbar title set in initToolBar.
            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitle(title);
            }

            if (null != article) {
                initAll();
            } else {
                // With the default of -1 the check below fails, so no fetch runs and the page
                // stays blank.
                long articleId = intent.getLongExtra(KEY_ARTICLE_ID, -1);

                if (articleId > 0) {
                    newsModel.getNewsDetail(articleId, new ActivityResultDisposer<ArticleDetailEntity>() {
                        @Override
                        public void onSuccess(ArticleDetailEntity response) {
                            CmsArticle articleTemp = response.getArticle();
                            // A response without an article leaves the page empty, with no
                            // message.
                            if (null == articleTemp) {
                                return;
                            }

                            article = articleTemp;
                            initAll();
                            // The menu was prepared while article was still null, so it must be
                            // prepared again for the feature and pin items to show.
                            invalidateOptionsMenu();
                        }
                    });
                }
            }
        }
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_news_detail;
    }


    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, which is why onResume
     * must call resumeTimers again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reverses the pause steps in the opposite order.
        mWebView.resumeTimers();
        mWebView.onResume();
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed and released before the model's pending work is cancelled and
        // the base class tears down.
        mWebView.destroy();
        mWebView = null;
        newsModel.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment popup and only then leaves the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 初始化菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only branch articles inflate the owner menu. For other types the findItem calls in
        // onPrepareOptionsMenu return null, but they are never dereferenced because of the
        // newsType guard there.
        if (newsType == 2) {
            getMenuInflater().inflate(R.menu.menu_branch_work_ops, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_branch_work_make_essence: //设置精选
            {
                essence(true);
                break;
            }
            case R.id.menu_branch_work_cancel_essence: //取消精选
            {
                essence(false);
                break;
            }
            case R.id.menu_branch_work_stick: //置顶
            {
                stick(true);
                break;
            }
            case R.id.menu_branch_work_cancel_stick: //取消置顶
            {
                stick(false);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在onCreateOptionsMenu执行后，菜单被显示前调用；或者当菜单已经显示后，发生changed时被调用
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // These lookups may return null when the branch menu was not inflated. They are used only
        // inside the newsType == 2 guard below.
        MenuItem itemMakeEssence = menu.findItem(R.id.menu_branch_work_make_essence);
        MenuItem itemCancelEssence = menu.findItem(R.id.menu_branch_work_cancel_essence);

        MenuItem itemStick = menu.findItem(R.id.menu_branch_work_stick);
        MenuItem itemCancelStick = menu.findItem(R.id.menu_branch_work_cancel_stick);

        // Non-owners and a not-yet-loaded article leave the items exactly as they were inflated.
        if (newsType == 2 && article != null) {

            if (isOwner) {
                // Only the exact string "1" means featured. Null or any other value shows the
                // "make featured" item.
                if ("1".equals(article.getEssence())) { //精选
                    // 隐藏添加精选
                    itemMakeEssence.setVisible(false);
                    // 显示取消精选
                    itemCancelEssence.setVisible(true);
                } else {
                    // 显示添加精选
                    itemMakeEssence.setVisible(true);
                    // 隐藏取消精选
                    itemCancelEssence.setVisible(false);
                }

                // Same rule for pinning: "1" shows only the cancel item, and anything else shows
                // only the pin item.
                if ("1".equals(article.getSticky())) { //置顶
                    // 隐藏置顶
                    itemStick.setVisible(false);
                    // 显示取消置顶
                    itemCancelStick.setVisible(true);
                } else {
                    // 显示置顶
                    itemStick.setVisible(true);
                    // 隐藏取消置顶
                    itemCancelStick.setVisible(false);
                }
            }

        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 初始化底部按钮，目前不支持
     */
    private void initBottomBar() {

    }


    /**
     * 配置屏幕方向切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // VideoChromeClient forces landscape while a video is fullscreen and portrait afterwards.
        // These flags hide or restore the status bar to match, and other orientations change
        // nothing.
        super.onConfigurationChanged(newConfig);

        //让view全屏显示，避免横屏时上方出现黑边
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: { //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: { //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
        }
    }

    /**
     * 初始化新闻相关数据
     */
    private void initAll() {
        // Requires a non-null article. Both callers in initView call it only after one is
        // assigned.
        mTextTitle.setText(article.getTitle());
        mTextTag.setText(article.getCategoryName());
        // getCreateDate is passed to Date as epoch milliseconds and formatted with the shared date
        // format.
        mTextDate.setText(ActivityUtil.FORMAT_DATE.format(new Date(article.getCreateDate())));
        mCheckCount.setText(String.valueOf(article.getHits()));
        mTextOrigin.setText(article.getSource());
        // Tapping the source shows the full source text in a dialog that has only a cancel button.
        mTextOrigin.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(NewsDetailActivity.this);
            builder.setMessage(article.getSource());
            builder.setNegativeButton("取消", null);
            builder.show();
        });

        // refreshInfo sets the already-praised and already-collected icons before initPraise and
        // initCollect attach their click handlers. initContent then loads the HTML and starts the
        // image scan.
        refreshInfo();
        initPraise();
        initCollect();
        initContent();

        // Reports one view each time initAll runs.
        hit();

        //支部
        if (newsType == 2) {
            // For both branch and party-building types, the label name replaces the category name
            // set above.
            mTextTag.setText(article.getLabelName());
            mLayoutBranchWork.setVisibility(View.VISIBLE);
            // Branch counts are shown as they were when the article loaded. Only the comment title
            // count is adjusted afterwards.
            mCommentCount.setText(String.valueOf(article.getComment()));
            mCollectCount.setText(String.valueOf(article.getCollect()));
            mCommentSeparator.setVisibility(View.VISIBLE);
            mCommentTitle.setVisibility(View.VISIBLE);
            mLayoutComment.setVisibility(View.VISIBLE);
            mLayoutComment.setOnClickListener(v -> showCommentPopupWindow());
            // Sets up the adapter and requests the first comment page right away.
            initCommentListView();

            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //滚动到底部时加载下一页评论
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (isHasNextPage) {
                            getComments(false);
                        }
                    }
                }
            });

        } else if (newsType == 1) { //党建
            mTextTag.setText(article.getLabelName());
        }
    }

    /**
     * Only switches icons to their "already" state. A zero flag leaves the current icon alone, so
     * calling it again after login can only upgrade the icons.
     */
    private void refreshInfo() {
        mTextPraiseCount.setText(String.valueOf(article.getFavour()));
        //已点赞
        if (article.getIsFavour() != 0) {
            mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
        }

        //已收藏
        if (article.getIsCollect() != 0) {
            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
        }
    }

    /**
     * 初始化主要内容
     */
    private void initContent() {
        // Null or empty content still produces a page body.
        String contentText = article.getArticleContent();

        // The scan runs in parallel with page loading, so an image tapped before it finishes may
        // not yet be in mImages and is then ignored by showImages.
        new ImagesTask(contentText).start();

        // The page script defines showImages, which passes a tapped element's src attribute to the
        // Java bridge registered as imagesObj.
        String htmlText = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
            "    <meta name=\"viewport\"\n" +
            "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>\n" +
            "    <title>模版</title>\n" +
            "    <script type=\"text/javascript\">\n" +
            "                function showImage(src){" +
            "            if(src != null){" +
            "                Web.loadImage(src);" +
            "            }" +
            "        }\n" +
            "                function showImages(obj){ if(obj != null) imagesObj.showImages(obj.getAttribute(\"src\"))}" +
            "    </script>\n" +
            "</head>";

        // Content that starts with "http" is treated as a video URL and wrapped in an mp4 video
        // element. Anything else, including empty content, is inserted as HTML body markup.
        if (TextUtils.isEmpty(contentText) || !contentText.startsWith("http")) { //文本
            htmlText += "<body>" + contentText;
        } else { //视频
            htmlText += "<body>" +
                "<video width=\"98%\" height=\"auto\" controls=\"controls\">\n" +
                "  <source src=\"" + contentText + "\" type=\"video/mp4\" />\n" +
                "</video>";
        }
        // Every "<img" gets a width-capped style and an onclick that calls showImages(this). The
        // src reaching the bridge is the same raw attribute text that ImagesTask captured, so
        // indexOf can find it.
        htmlText = htmlText.replace("<img", "<img " +
            "style=\"display:block;max-width:98%; height:auto\" " +
            "onclick=\"showImages(this)\"");
        // Only video tags written with a class attribute directly after "<video" get the article
        // image as poster. The wrapper built above starts with width, so it is not affected.
        htmlText = htmlText.replace("<video class=\"", "<video " +
            "poster=\"" + article.getImage() + "\" " +
            "style=\"display:block;max-width:98%; height:auto\" " +
            "class=\"vjs-big-play-centered ");

        // A plain text replace that only shrinks inline styles written exactly as "font-size:
        // 24px".
        htmlText = htmlText.replace("font-size: 24px", "font-size: 18px");

        htmlText += "</body></html>";

        // Relative image and link paths in the content resolve against this base URL.
        mWebView.loadDataWithBaseURL("https://portal.example/site/", htmlText, "text/html", "UTF-8", null);

    }

    @Override
    public void onLoginReceived() {
        // Nothing is loaded yet, so there is nothing to refresh.
        if (article == null) {
            return;
        }
        // After a login the article is fetched again so the per-user praise and collect flags are
        // current. Only the icons and the praise count are refreshed; listeners are not
        // reattached.
        newsModel.getNewsDetail(article.getId(), new ActivityResultDisposer<ArticleDetailEntity>() {
            @Override
            public void onSuccess(ArticleDetailEntity response) {
                CmsArticle articleTemp = response.getArticle();
                if (null == articleTemp) {
                    return;
                }

                article = articleTemp;
                refreshInfo();
            }
        });
    }

    @Override
    public void onCommentsChanged(int position) { //position > 0 ? add : delete
        // The argument is a delta, not a position. For example, a total of 5 with -1 becomes 4,
        // and with +1 becomes 6.
        totalCount += position;
        mCommentTitle.setText("评论(" + totalCount + ")");
        Intent intent = new Intent("intent.local.NEWS_COMMENT");
        // A zero delta is broadcast as an addition.
        if (position < 0) {
            intent.putExtra(KEY_IS_ADD_COMMENT, false);
        } else {
            intent.putExtra(KEY_IS_ADD_COMMENT, true);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 初始化点赞
     */
    private void initPraise() {
        // The listener is attached only when the article is not yet praised. There is no path that
        // removes a praise.
        if (article.getIsFavour() == 0) {
            mLayoutPraise.setOnClickListener(v -> {
                // Nothing happens unless the login check passes, since the request needs the
                // user's id.
                if (loginChecker.check()) {
                    //点赞
                    if (article.getIsFavour() == 0) {
                        newsModel.praise(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity response) {
                                mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
                                // Increments the displayed number rather than the article field.
                                // For example, "12" becomes "13", while getFavour keeps its loaded
                                // value.
                                mTextPraiseCount.setText(String.valueOf(Integer.parseInt(mTextPraiseCount.getText().toString()) + 1));
                                article.setIsFavour(1);
                                localBroadcastManager.sendBroadcast(new Intent(ACTION_PRAISE));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 初始化收藏
     */
    private void initCollect() {
        // Toggles collect state: a zero flag sends collect, and anything else sends cancel. The
        // icon, flag and broadcast change only on success.
        mLayoutCollect.setOnClickListener(v -> {
            if (loginChecker.check()) {
                // 没有收藏
                if (article.getIsCollect() == 0) {
                    newsModel.collect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity response) {
                            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
                            article.setIsCollect(1);

                            Intent intent = new Intent(ACTION_COLLECT);
                            intent.putExtra(KEY_IS_COLLECT, 1);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    });
                } else { //已经收藏 或取消收藏
                    newsModel.cancelCollect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity response) {
                            mImageCollect.setImageResource(R.mipmap.news_collect);
                            article.setIsCollect(0);

                            Intent intent = new Intent(ACTION_COLLECT);
                            intent.putExtra(KEY_IS_COLLECT, 0);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    });
                }

            }
        });
    }



    /**
     * Builds a new bottom sheet on every call. The share fields are reassigned to views inside the
     * newly inflated sheet layout.
     */
    public void share() {
        if (null == article) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.share_news, null, false);

        mShareQQ = view.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(v -> {
            // Each share target links to the article's public HTML page built from its id.
            String url = "https://portal.example/site/app/cms/article/detail/html/" + article.getId();


            Platform.ShareParams quickShare = new Platform.ShareParams();

            quickShare.setTitle(article.getTitle());
            quickShare.setTitleUrl(url);
            quickShare.setText(article.getSummary());
            quickShare.setSiteUrl(url);
            quickShare.setUrl(url);
            String image = article.getImage();
            // Falls back to a fixed site avatar image when the article has no image.
            if (TextUtils.isEmpty(image)) {
                image = "https://portal.example/site/static/img/avatar.png";
            }
            quickShare.setImageUrl(image);

            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.share(quickShare);

            // Liveness is reported after each share request issued from this sheet.
            addPartyLiveness();

        });

        mShareWeChat = view.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v -> {
            String url = "https://portal.example/site/app/cms/article/detail/html/" + article.getId();

            Platform.ShareParams options = new Platform.ShareParams();
            // Both WeChat targets send the app launcher icon as the thumbnail instead of the
            // article image.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            options.setShareType(Platform.SHARE_WEBPAGE);
            options.setUrl(url);
            options.setImageData(logo);
            options.setText(article.getSummary());
            options.setTitle(article.getTitle());
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            plat.share(options);

            addPartyLiveness();

        });
        // Moments shares title, thumbnail and link only, with no summary text.
        mShareWePengyouQuan = view.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(v -> {
            String url = "https://portal.example/site/app/cms/article/detail/html/" + article.getId();

            Platform.ShareParams sp = new Platform.ShareParams();
            //分享类型: Platform.SHARE_WEBPAGE-分享网页, Platform.SHARE_TEXT-分享文字信息, Platform.SHARE_IMAGE-分享图片, Platform.SHARE_MUSIC-分享音乐信息, Platform.SHARE_VIDEO-分享视频, Platform.SHARE_FILE-分享文件, Platform.SHARE_EMOJI-分享表情
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(article.getTitle());
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            sp.setImageData(logo);
            sp.setUrl(url);

            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            wechat.share(sp);

            addPartyLiveness();

        });
        mShareCancel = view.findViewById(R.id.share_cancel);
        // Only cancel dismisses the sheet. The share buttons leave it open.
        mShareCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 分享后上报活跃度（需已登录）
     */
    private void addPartyLiveness() {
        // Skipped when no token is stored, meaning no logged-in session. Success is only logged.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            newsModel.addPartyLiveness(article.getId(), new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity response) {
                    LogWrapper.d("=dddd");
                }
            });
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // Single-column layout with overview mode and wide viewport makes the content fit the
        // screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content compatibility mode lets the page load some http resources even though
            // the base URL is https.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript must be on for the img onclick handlers to reach the bridge.
        settings.setJavaScriptEnabled(true);//支持javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true); //设置webview铺满屏幕
        settings.setUseWideViewPort(true);

        // Exposes this activity to page script as imagesObj. showImages is the only method here
        // marked @JavascriptInterface, so it is the one the page calls.
        mWebView.addJavascriptInterface(this, "imagesObj");

        // Handles the HTML5 video fullscreen requests.
        mWebView.setWebChromeClient(new VideoChromeClient());
    }


    /**
     * 初始化 Toolbar
     */
    private void initToolBar() {
        mToolbar.setTitle("新闻详情");
        setSupportActionBar(mToolbar);
        // Non-null here because the toolbar was just installed as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Called from page script on a WebView background thread, so the list is copied under its lock
     * before use. For example, with images [a, b, c] and url b, the gallery opens at index 1. A
     * url not in the list, or an empty list, does nothing.
     */
    @JavascriptInterface
    public void showImages(String url) {
        ArrayList<String> images;
        synchronized (mImages) {
            images = new ArrayList<>(mImages);
        }
        if (images.size() > 0) {
            int position = images.indexOf(url);
            if (position >= 0) {
                Intent intent = new Intent(this, NewsImageActivity.class);
                intent.putExtra("key_photos", images);
                intent.putExtra("key_photo_index", position);
                startActivity(intent);
            }
        }
    }

    /**
     * 增加浏览点击数
     */
    private void hit() {
        // Broadcasts NEWS_HIT only after the server accepts the hit.
        newsModel.hit(article.getId(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                Intent intent = new Intent("intent.local.action.NEWS_HIT");
                localBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    /**
     * Moves the WebView's fullscreen video view into mVideoPlaceHolder and forces landscape, then
     * undoes both when the video leaves fullscreen. mCustomView non-null means a video is
     * currently fullscreen.
     */
    private class VideoChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second fullscreen request while one is showing is refused by telling the WebView
            // it was hidden at once.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;

            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mVideoPlaceHolder.addView(mCustomView);
            mVideoPlaceHolder.setVisibility(View.VISIBLE);
            // Brought to front so the video covers the rest of the layout.
            mVideoPlaceHolder.bringToFront();
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing to undo if no custom view is showing.
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mVideoPlaceHolder.removeView(mCustomView);
            mCustomView = null;
            mVideoPlaceHolder.setVisibility(View.GONE);
            // Exceptions from the callback are swallowed so that the portrait request below still
            // runs.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Scans the raw article HTML for image src values in document order and appends them to
     * mImages. It runs once per initContent call.
     */
    private class ImagesTask extends Thread {
        private String content;

        ImagesTask(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            super.run();
            // Null content adds nothing, so showImages never opens the gallery.
            if (content == null) {
                return;
            }
            Pattern p_image = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
            Matcher m_image = p_image.matcher(content);
            while (m_image.find()) {
                String src = m_image.group(2);//图片url
                synchronized (mImages) {
                    mImages.add(src);
                }
            }
        }
    }

    /**
     * 精选
     *
     * @param isEssence 是否精选
     */
    private void essence(boolean isEssence) {
        // Asks for confirmation first. On confirm it sends the id with essence "1" or "0", and on
        // success stores the same value in article. Invalidating the menu then makes
        // onPrepareOptionsMenu swap the two items, and other screens are notified to reload branch
        // work.
        if (article == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (isEssence) {
            builder.setMessage("确定设置为精选吗？");
        } else {
            builder.setMessage("确定要取消精选吗？");
        }
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(article.getId()));
            map.put("essence", isEssence ? "1" : "0");
            showProgress("设置中...");
            newsModel.essenceBranchWork(map, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity response) {
                    if (isEssence) {
                        ToastUtil.textToast(mCtx, "设置精选成功");
                    } else {
                        ToastUtil.textToast(mCtx, "取消精选成功");
                    }
                    article.setEssence(isEssence ? "1" : "0");
                    NewsDetailActivity.this.invalidateOptionsMenu();
                    localBroadcastManager.sendBroadcast(new Intent("intent.local.BRANCH_WORK_RECEIVED"));
                }

                @Override
                public void onComplete() {
                    // The progress dialog shown before the request is dismissed here once the
                    // request completes.
                    super.onComplete();
                    dismiss();
                }
            });
        });
        // The dialog is shown only while the activity is alive.
        if (isActivityAlive()) {
            builder.show();
        }
    }

    /**
     * 置顶
     *
     * @param isStick 是否置顶
     */
    private void stick(boolean isStick) {
        // Same flow as essence, with the "sticky" key. The returned NewsStickResult is not read
        // beyond its success.
        if (article == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (isStick) {
            builder.setMessage("确定要置顶吗？");
        } else {
            builder.setMessage("确定要取消置顶吗？");
        }
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(article.getId()));
            map.put("sticky", isStick ? "1" : "0");
            showProgress("置顶中...");
            newsModel.stickNews(map, new ActivityResultDisposer<NewsStickResult>() {
                @Override
                public void onSuccess(NewsStickResult response) {
                    if (isStick) {
                        ToastUtil.textToast(mCtx, "置顶成功");
                    } else {
                        ToastUtil.textToast(mCtx, "取消置顶");
                    }
                    article.setSticky(isStick ? "1" : "0");
                    NewsDetailActivity.this.invalidateOptionsMenu();
                    localBroadcastManager.sendBroadcast(new Intent("intent.local.BRANCH_WORK_RECEIVED"));
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        });
        if (isActivityAlive()) {
            builder.show();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(EditText mEditText) {
        // Hides the keyboard using the edit text's window token.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * 初始化评论列表view
     */
    private void initCommentListView() {

        // Called only for branch articles from initAll.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListComments.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mListComments.setLayoutManager(mLayoutManager);
        mCommentsAdapter = new CommentsAdapter(this);
        mCommentsAdapter.setOnCommentsChanged(this);
        mListComments.setAdapter(mCommentsAdapter);
        // With nested scrolling off, the outer NestedScrollView handles scrolling, and its bottom
        // detection drives paging.
        mListComments.setNestedScrollingEnabled(false);
        mListComments.setHasFixedSize(true);

        // First page load, which also sets the comment total and title.
        getComments(true);
    }

    /**
     * 获取评论列表
     *
     * @param isRefresh 是否从第一页重新加载
     */
    private void getComments(boolean isRefresh) {
        //没有下一页刷新
        if (!isHasNextPage && !isRefresh) {
            return;
        }
        // A refresh is never blocked by an in-flight load. Only follow-up page loads are.
        if (!isRefresh && isLoadingComments) {
            return;
        }
        isLoadingComments = true;

        // A refresh starts again at page 1 and assumes more pages until the server says otherwise.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.getId()));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setWhereMap(map);
        newsModel.getComments(pageRequest, new ActivityResultDisposer<CommentDataEntity>() {
            @Override
            public void onSuccess(CommentDataEntity response) {
                // Assumes the response always has a list object.
                CommentList commentList = response.getArticleList();
                List<CommentEntity> commentEntities = commentList.getList();
                isHasNextPage = commentList.isHasNextPage();
                // For example, 25 comments with a page size of 10: after page 1 hasNext is true
                // and pageNum becomes 2. After page 3 it is false and pageNum stays at 3.
                if (isHasNextPage) {
                    pageNum++;
                }

                // A refresh replaces both the list and the total, while later pages only append.
                if (isRefresh) {
                    totalCount = commentList.getTotal();
                    mCommentTitle.setText("评论(" + totalCount + ")");
                    mCommentsAdapter.setNewData(commentEntities);
                } else {
                    mCommentsAdapter.addNewData(commentEntities);
                }
                if (!isHasNextPage) {
                    // Marks the adapter as having no more pages to load.
                    mCommentsAdapter.setEnd();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clears the flag once the request completes, so the next bottom scroll can load
                // again.
                isLoadingComments = false;
            }
        });
    }

    /**
     * 显示评论框
     */
    private void showCommentPopupWindow() {
        // Acts as a toggle: an open popup is dismissed, otherwise a new one is built and shown.
        View popView = View.inflate(this, R.layout.comment_dialog_layout, null);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow = new CommentPopupWindow(this);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight((int) mRes.getDimension(R.dimen.news_detail_pop_window));
            popupWindow.setBackgroundDrawable(mRes.getDrawable(R.drawable.shape_pop_comment_background));
            popupWindow.setFocusable(true);
            // Resize mode keeps the popup above the soft keyboard.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setContentView(popView);
            popupWindow.setClippingEnabled(true);
            popupWindow.setOutsideTouchable(true);

            final EditText editText = popView.findViewById(R.id.comment_dialog_edit_text);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            popupWindow.setViewToken(editText);
            // Back pressed inside the edit text arrives as a key event, so it closes the popup on
            // key release.
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissPopup();
                        return true;
                    }
                    return false;
                }
            });
            ((TextView) popView.findViewById(R.id.comment_dialog_cancel)).setOnClickListener(v -> {
                hideSoftKeyBoard(editText);
                dismissPopup();
            });
            ((TextView) popView.findViewById(R.id.comment_dialog_send)).setOnClickListener(v -> {
                // Input is trimmed first. Blank input is rejected, and more than 100 characters is
                // rejected, so 101 characters shows the limit toast.
                String comment = editText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.textToast(this, "请输入内容");
                    return;
                }
                if (comment.length() > 100) {
                    ToastUtil.textToast(this, "字数超过限制");
                    return;
                }
                CommentEntity commentEntity = new CommentEntity();
                commentEntity.setArticleId(article.getId());
                try {
                    // The text is sent URL-encoded as UTF-8. If encoding threw, the content would
                    // stay unset.
                    commentEntity.setContent(URLEncoder.encode(comment, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newsModel.addComment(commentEntity, new ActivityResultDisposer<CommentResult>() {
                    @Override
                    public void onSuccess(CommentResult response) {
                        // The adapter inserts the comment object returned by the server, and the
                        // popup closes only on success.
                        mCommentsAdapter.addMyComment(response.getCmsComment());
                        dismissPopup();
                    }
                });
            });

            // Anchored to the bottom edge of the activity's root view.
            popupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);

            // Focus plus the keyboard toggle below opens typing as soon as the popup appears.
            editText.requestFocus();
            //强制打开软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Clearing the reference makes the next showCommentPopupWindow build a fresh popup instead of
     * toggling a dismissed one.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


}
