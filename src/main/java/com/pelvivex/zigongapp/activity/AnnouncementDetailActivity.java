/*
 * Shows one announcement, passed in through the launching Intent, as styled HTML in a WebView.
 * initView fills the header views and builds the page, and it marks the announcement as read on
 * the server when it is not already read. While the page is built, a background ImagesTask
 * collects every image source from the raw HTML into mImages. Taps on images in the page call back
 * through the "imagesObj" JavaScript bridge into showImages, which uses that list to open the
 * photo viewer. VideoChromeClient moves fullscreen video into a placeholder layout and switches
 * the screen orientation.
 */
package com.pelvivex.zigongapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.AnnouncementAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.annoucement.PartyAnnouncement;
import com.pelvivex.zigongapp.model.AnnouncementModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnouncementDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put a PartyAnnouncement parcelable; initView
     * reads it back.
     */
    public static final String KEY_ANNOUNCEMENT = "key_announcement";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.news_detail_title)
    TextView mTextTitle;

    @BindView(R.id.news_detail_tag)
    TextView mTextTag;

    @BindView(R.id.news_detail_date)
    TextView mTextDate;

    @BindView(R.id.news_detail_org)
    TextView mOrgName;

    @BindView(R.id.news_detail_content)
    WebView mWebView;

    @BindView(R.id.news_video_place_holder)
    FrameLayout mVideoPlaceHolder;

    /**
     * Image src values in document order, as extracted by ImagesTask; showImages turns a clicked
     * src into an index in this list.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private AnnouncementModel model;
    private PartyAnnouncement announcement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses this page, then pauses JavaScript timers; pauseTimers acts on every WebView in
        // the process, so onResume resumes them again.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is cleared afterwards.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The toolbar and the WebView settings and JS bridge are set up before initContent loads
        // the page, so the page starts with JavaScript and imagesObj available.
        initToolBar();
        initWebView();
        if (intent != null) {
            model = new AnnouncementModel();
            announcement = intent.getParcelableExtra(KEY_ANNOUNCEMENT);
            mTextTitle.setText(announcement.getTitle());
            // The tag text is looked up in the adapter's type map, keyed by the announcement's
            // type value.
            mTextTag.setText(AnnouncementAdapter.type.get(announcement.getType()));
            // createDate is taken as epoch milliseconds.
            mTextDate.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(announcement.getCreateDate())));
            mOrgName.setText(announcement.getDeptName());
            // Tapping the organisation name shows the full department name in a dialog that has
            // only a cancel button.
            mOrgName.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(announcement.getDeptName());
                builder.setNegativeButton("取消", null);
                builder.show();
            });
            initContent();
            // The request is sent only when isRead is not "1"; on success a local broadcast lets
            // listening screens refresh their announcement state.
            if (!"1".equals(announcement.getIsRead())) {
                model.markAsRead(announcement.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.ANNOUNCEMENT"));
                    }
                });
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // SINGLE_COLUMN layout, overview mode and a wide viewport together fit content to the
        // screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // 调整图片至适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 与js交互
        mWebView.addJavascriptInterface(this, "imagesObj");
        // 播放视频
        mWebView.setWebChromeClient(new VideoChromeClient());
    }

    private void initContent() {
        // The thread scans the original content, before the img tags are rewritten below, so the
        // src values it collects are the same attribute values that onclick later passes in.
        new ImagesTask(announcement.getContent()).start();
        // Each "<img" gains block styling, a 98% max width and an onclick that sends its src
        // attribute to showImages. Each "<video" gets the same sizing plus a class, and
        // "font-size: 24px" becomes 18px.
        String content = "<!DOCTYPE html>\n" +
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
                "                function showImages(obj){" +
                " if(obj != null) imagesObj.showImages(obj.getAttribute(\"src\"))" +
                "}" +
                "    </script>\n" +
                "</head>" +
                "<body>" +
                announcement.getContent().replace("<img", "<img style=\"display:block;max-width:98%; height:auto\" onclick=\"showImages(this)\"")
                        .replace("<video", "<video style=\"display:block;max-width:98%; height:auto\" class=\"vjs-big-play-centered ")
                        .replace("font-size: 24px", "font-size: 18px")
                + "</body></html>";
        // The base URL resolves relative src and href values in the announcement HTML.
        mWebView.loadDataWithBaseURL("https://zg12371.gov.cn/zigong/", content, "text/html", "UTF-8", null);
    }

    /**
     * Called from page JavaScript, on the WebView's JavaScript thread. For example, with mImages =
     * [a.jpg, b.jpg], clicking b.jpg opens the viewer at index 1. A src that is not in the list,
     * or an empty list, does nothing.
     */
    @JavascriptInterface
    public void showImages(String url) {
        if (mImages.size() > 0) {
            int index = mImages.indexOf(url);
            if (index >= 0) {
                Intent intent = new Intent(this, NewsImageActivity.class);
                intent.putExtra("key_photos", mImages);
                intent.putExtra("key_photo_index", index);
                startActivity(intent);
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_announcement_detail;
    }

    /**
     * One-shot worker that fills mImages from the HTML it is given.
     */
    private class ImagesTask extends Thread {

        private String content;

        ImagesTask(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            super.run();
            // Group 2 is the lazily matched double-quoted src value, so <img alt="x" src="a.png">
            // yields a.png; single-quoted or unquoted src values are not matched.
            Pattern p = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(content);
            while (m.find()) {
                String src = m.group(2);
                mImages.add(src);
            }
        }
    }

    /**
     * Handles HTML5 fullscreen video by hosting the player view in mVideoPlaceHolder.
     */
    private class VideoChromeClient extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // 如果已有视图在显示，则直接结束新的视图
            super.onShowCustomView(view, callback);
            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mVideoPlaceHolder.addView(mCustomView);
            mVideoPlaceHolder.setVisibility(View.VISIBLE);
            mVideoPlaceHolder.bringToFront();
            // The screen is forced to landscape while video is fullscreen; onHideCustomView forces
            // portrait again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing is shown, so there is nothing to tear down.
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mVideoPlaceHolder.removeView(mCustomView);
            mCustomView = null;
            mVideoPlaceHolder.setVisibility(View.GONE);
            // Exceptions from the callback are ignored so that the orientation below is still
            // restored.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception ignored) {

            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
