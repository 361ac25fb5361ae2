package com.pelvivex.zigongapp.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.EGreetingCardActivity;
import com.pelvivex.zigongapp.activity.NewsActivity;
import com.pelvivex.zigongapp.activity.NotificationActivity;
import com.pelvivex.zigongapp.activity.PartyMapActivity;
import com.pelvivex.zigongapp.activity.PioneerBBSTmpActivity;
import com.pelvivex.zigongapp.activity.ScanActivity;
import com.pelvivex.zigongapp.activity.SearchActivity;
import com.pelvivex.zigongapp.activity.VoteActivity;
import com.pelvivex.zigongapp.adapter.NewsAggregationFunAdapter;
import com.pelvivex.zigongapp.adapter.TabPagerAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.circle.CircleActivity;
import com.pelvivex.zigongapp.entity.BannerEntity;
import com.pelvivex.zigongapp.entity.EventAllMsgRead;
import com.pelvivex.zigongapp.entity.LatestScan;
import com.pelvivex.zigongapp.entity.ListEntity;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;
import com.pelvivex.zigongapp.entity.ResultScan;
import com.pelvivex.zigongapp.entity.annoucement.UnreadCount;
import com.pelvivex.zigongapp.entity.bbs.ForumTopic;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwner;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwnerList;
import com.pelvivex.zigongapp.entity.news.EventNews;
import com.pelvivex.zigongapp.model.AnnouncementModel;
import com.pelvivex.zigongapp.model.BannerModel;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.model.MainModel;
import com.pelvivex.zigongapp.receiver.AnnouncementReceiver;
import com.pelvivex.zigongapp.receiver.MarkAsReadReceiver;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.EventBusUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 首页：轮播图、功能入口和新闻栏目。Function tiles are matched by their display name, the
 * announcement tile carries the unread count, and the 区县动态 tab is marked while it has news the
 * user has not opened.
 */
@RuntimePermissions
public class NewsAggregationFragment extends BaseFragment implements NewsAggregationFunAdapter.OnItemClickListener,
        MarkAsReadReceiver.MarkAsReadCallback, AnnouncementReceiver.AnnouncementReceiverCallback {

    private static final String FUNCTION_1 = "公示公告";
    private static final String FUNCTION_2 = "先锋论坛";
    private static final String FUNCTION_3 = "支部圈子";
    private static final String FUNCTION_4 = "在线投票";
    private static final String FUNCTION_5 = "电子贺卡";
    private static final String FUNCTION_6 = "党建地图";

    /**
     * Module name of 区县动态 in the latest-scan answer, as NewsAggregationPageFragment stores it.
     */
    private static final String MODULE_QXDT = "qxdt";

    @BindView(R.id.news_aggregation_btn_scan)
    LinearLayout mBtnScan;
    @BindView(R.id.news_aggregation_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.news_aggregation_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.news_aggregation_functions_list)
    RecyclerView mFunctionList;
    @BindView(R.id.news_aggregation_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator;
    @BindView(R.id.news_app_bar)
    AppBarLayout appBarLayout;

    private BannerModel bannerModel;
    private AnnouncementModel announcementModel;
    private MainModel mainModel;
    private ForumModel forumModel;

    private NewsAggregationFunAdapter mFunAdapter;
    private TabPagerAdapter mPagerAdapter;

    private MarkAsReadReceiver readReceiver;
    private AnnouncementReceiver announcementReceiver;

    /**
     * True while the latest scan reports 区县动态 news the user has not opened yet.
     */
    private boolean isQXDTNew = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_aggregation;
    }

    @Override
    public void initView() {
        bannerModel = new BannerModel();
        announcementModel = new AnnouncementModel();
        mainModel = new MainModel();
        forumModel = new ForumModel();

        mSearchBar.setOnClickListener(v -> ActivityUtil.launchActivity(mCtx, SearchActivity.class));

        initFunctionList();
        initTabs();
        getBanner();

        // Unread count and latest scan need a login; onLoginReceived fetches them later.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            getUnreadCount();
            getLatestScan();
        }
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        readReceiver = new MarkAsReadReceiver(this);
        announcementReceiver = new AnnouncementReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter readFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT");
        localBroadcastManager.registerReceiver(readReceiver, readFilter);

        IntentFilter announcementFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT_RECEIVED");
        localBroadcastManager.registerReceiver(announcementReceiver, announcementFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
        localBroadcastManager.unregisterReceiver(announcementReceiver);
    }

    @Override
    public void onDestroy() {
        // The models are created in initView, so they are still null if no view was made.
        if (bannerModel != null) {
            bannerModel.cancel();
            announcementModel.cancel();
            mainModel.cancel();
            forumModel.cancel();
        }
        if (mBanner != null) {
            mBanner.stopTurning();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        getUnreadCount();
        getLatestScan();
    }

    /**
     * An announcement was opened and marked read, so the badge drops by one.
     */
    @Override
    public void onAsReadReceived() {
        mFunAdapter.minusCount(FUNCTION_1);
    }

    /**
     * A new announcement was pushed; the count is fetched again.
     */
    @Override
    public void onAnnouncementReceived() {
        getUnreadCount();
    }

    /**
     * Tiles are matched by display name, the same constants getFunctions uses. Every tile but the
     * map asks for a login first.
     */
    @Override
    public void onNewsFunctionItemClick(String name) {
        switch (name) {
            case FUNCTION_1:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(mCtx, NotificationActivity.class);
                }
                break;
            case FUNCTION_2:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(mCtx, PioneerBBSTmpActivity.class);
                }
                break;
            case FUNCTION_3:
                if (loginChecker.check()) {
                    startCircle();
                }
                break;
            case FUNCTION_4:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(mCtx, VoteActivity.class);
                }
                break;
            case FUNCTION_5:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(mCtx, EGreetingCardActivity.class);
                }
                break;
            case FUNCTION_6:
                NewsAggregationFragmentPermissionsDispatcher.showPartyMapWithPermissionCheck(this);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.news_aggregation_btn_scan)
    public void scan() {
        NewsAggregationFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    /**
     * Reached with the camera permission granted: the scanner verifies the logged-in member.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        if (loginChecker.check()) {
            ActivityUtil.launchActivity(mCtx, ScanActivity.class);
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForStorage(final PermissionRequest request) {
        showRationale("扫一扫需要使用相机权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForStorage() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForStorage() {
        showSettings("扫一扫需要使用相机权限，请在设置中允许");
    }

    /**
     * Reached with location and phone-state permissions granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showPartyMap() {
        ActivityUtil.launchActivity(mCtx, PartyMapActivity.class);
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForMap(final PermissionRequest request) {
        showRationale("党建地图需要使用定位权限", request);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showDeniedForMap() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForMap() {
        showSettings("党建地图需要使用定位权限，请在设置中允许");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsAggregationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Showing the 区县动态 page marks it as seen (type 0), which takes the mark off its tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllMsgRead(EventAllMsgRead event) {
        if (event.isRead && event.type == 0 && isQXDTNew) {
            isQXDTNew = false;
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    private void showRationale(String message, final PermissionRequest request) {
        new AlertDialog.Builder(mCtx)
                .setMessage(message)
                .setPositiveButton("允许", (DialogInterface dialog, int which) -> request.proceed())
                .setNegativeButton("拒绝", (DialogInterface dialog, int which) -> request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    private void showSettings(String message) {
        new AlertDialog.Builder(mCtx)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (DialogInterface dialog, int which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mCtx.getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    private void initFunctionList() {
        mFunctionList.setLayoutManager(new GridLayoutManager(mCtx, 3));
        // The grid sits in the scrolling app bar, which does the scrolling.
        mFunctionList.setNestedScrollingEnabled(false);
        mFunAdapter = new NewsAggregationFunAdapter(mCtx, getFunctions());
        mFunAdapter.setOnItemClickListener(this);
        mFunctionList.setAdapter(mFunAdapter);
    }

    /**
     * Tile order here is grid order.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functions = new ArrayList<>();
        functions.add(newFunction(FUNCTION_1, R.drawable.ic_news_aggregation_announcement));
        functions.add(newFunction(FUNCTION_2, R.drawable.ic_news_aggregation_bbs));
        functions.add(newFunction(FUNCTION_3, R.drawable.ic_news_aggregation_circle));
        functions.add(newFunction(FUNCTION_4, R.drawable.ic_news_aggregation_vote));
        functions.add(newFunction(FUNCTION_5, R.drawable.ic_news_aggregation_greeting));
        functions.add(newFunction(FUNCTION_6, R.drawable.ic_news_aggregation_map));
        return functions;
    }

    private NewsAggregationFunEntity newFunction(String name, int image) {
        NewsAggregationFunEntity function = new NewsAggregationFunEntity();
        function.setName(name);
        function.setImage(image);
        return function;
    }

    /**
     * One tab per news column; each page loads its column by code. 党务助手 is left out, as it
     * belongs to the branch tab.
     */
    private void initTabs() {
        ArrayList<FragmentWrapper> pages = new ArrayList<>();
        pages.add(new FragmentWrapper(0, NewsActivity.NEWS_TYPE_PARTY_NEWS,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_PARTY_NEWS_CODE, "")));
        pages.add(new FragmentWrapper(1, NewsActivity.NEWS_TYPE_ZUGONG,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_ZUGONG_CODE, "")));
        pages.add(new FragmentWrapper(2, NewsActivity.NEWS_TYPE_TYPICAL_NAME,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_TYPICAL_CODE, "")));
        pages.add(new FragmentWrapper(3, NewsActivity.NEWS_TYPE_BASEMENT_LAYER_NAME,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_BASEMENT_LAYER_CODE, "")));
        pages.add(new FragmentWrapper(4, NewsActivity.NEWS_TYPE_ZU_PING_NAME,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_ZU_PING_CODE, "")));
        pages.add(new FragmentWrapper(5, NewsActivity.NEWS_TYPE_MAIN_EDU_NAME,
                NewsAggregationPageFragment.newInstance(NewsActivity.NEWS_TYPE_MAIN_EDU_CODE, "")));

        mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages) {
            @Override
            public CharSequence getPageTitle(int position) {
                CharSequence title = super.getPageTitle(position);
                // 区县动态 gets a red dot after its name while it has unopened news.
                if (isQXDTNew && NewsActivity.NEWS_TYPE_BASEMENT_LAYER_NAME.equals(title.toString())) {
                    SpannableString marked = new SpannableString(title + " ●");
                    marked.setSpan(new ForegroundColorSpan(mRes.getColor(R.color.color_announcement_badge)),
                            title.length(), marked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return marked;
                }
                return title;
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void getBanner() {
        bannerModel.getBanner(new FragmentResultDisposer<ListEntity<BannerEntity>>() {
            @Override
            public void onSuccess(ListEntity<BannerEntity> result) {
                List<BannerEntity> banners = result.getList();
                // With no banners the banner stays empty and does not turn.
                if (banners != null && banners.size() > 0) {
                    mBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new BannerHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, banners)
                            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                    mBanner.startTurning();
                }
            }
        });
    }

    private void getUnreadCount() {
        if (user == null) {
            return;
        }
        announcementModel.getUnreadCount(user.getId(), new FragmentResultDisposer<UnreadCount>() {
            @Override
            public void onSuccess(UnreadCount result) {
                mFunAdapter.updateCount(FUNCTION_1, result.getCount());
            }
        });
    }

    /**
     * Sends the time of the newest 区县动态 item already seen, e.g. {qxdt=1500000000000}, and hands
     * the answer to the news pages. An entry that is not latest means there is news not yet seen.
     */
    private void getLatestScan() {
        HashMap<String, String> params = new HashMap<>();
        String latestShowed = preferences.getString("key_latest_showed_qxdt");
        if (!TextUtils.isEmpty(latestShowed)) {
            LatestScan showed = new Gson().fromJson(latestShowed, LatestScan.class);
            params.put(showed.getMoudleName(), String.valueOf(showed.getLatestTime()));
        }
        mainModel.latestScan(params, new FragmentResultDisposer<ResultScan>() {
            @Override
            public void onSuccess(ResultScan result) {
                List<LatestScan> latestScans = result.getLatestScans();
                if (latestScans == null) {
                    return;
                }
                EventBus.getDefault().postSticky(new EventNews(latestScans));
                for (LatestScan latestScan : latestScans) {
                    if (MODULE_QXDT.equals(latestScan.getMoudleName())) {
                        isQXDTNew = !latestScan.isLatest();
                        mPagerAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * The circle opens with owner rights when the user moderates the circle category.
     */
    private void startCircle() {
        showProgress("查询权限中...");
        forumModel.getForumModeratorList(new FragmentResultDisposer<ForumTopicOwnerList>() {
            @Override
            public void onSuccess(ForumTopicOwnerList response) {
                List<ForumTopicOwner> lists = response.getModeratorList();
                boolean isOwner = false;
                if (lists != null) {
                    for (ForumTopicOwner owner : lists) {
                        if (ForumTopic.TYPE_CIRCLE.equals(owner.getCategoryId())) {
                            isOwner = true;
                            break;
                        }
                    }
                }
                Intent intent = new Intent(mCtx, CircleActivity.class);
                intent.putExtra(CircleActivity.KEY_IS_OWNER, isOwner);
                startActivity(intent);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private class BannerHolder extends Holder<BannerEntity> {

        private ImageView imageView;

        BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(BannerEntity data) {
            if (isFragmentAlive()) {
                GlideApp.with(NewsAggregationFragment.this).load(data.getImage()).centerCrop().into(imageView);
            }
        }
    }
}
