/*
 * Shows the details of one farmer school from a PartySchool passed in the starting intent: an
 * auto-turning image banner, then name, manager, phone, area, training capacity, features and
 * description. initView sets up the toolbar, creates the CourseModel, reads the entity and fills
 * the screen, then wires pull-to-refresh. A refresh asks CourseModel for the school by its id,
 * replaces entity with the result and redraws the screen. It then sends a local broadcast carrying
 * the new entity so other screens can update. The banner stops turning in onPause and restarts in
 * onResume only when the entity has images.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolDetailResult;
import com.pelvivex.zigongapp.entity.course.PartySchool;
import com.pelvivex.zigongapp.model.CourseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

public class FarmerSchoolDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.farmer_school_detail_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.farmer_school_detail_title)
    TextView mTitle;
    @BindView(R.id.farmer_school_detail_text_duty_person)
    TextView mDutyPerson;
    @BindView(R.id.farmer_school_detail_text_telephone)
    TextView mTelephone;
    @BindView(R.id.farmer_school_detail_text_area)
    TextView mArea;
    @BindView(R.id.farmer_school_detail_text_count)
    TextView mCount;
    @BindView(R.id.farmer_school_detail_text_feature)
    TextView mFeature;
    @BindView(R.id.farmer_school_detail_text_survey)
    TextView mSurvey;
    @BindView(R.id.farmer_school_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Intent extra key under which the caller passes the PartySchool to show.
     */
    public static final String KEY_SCHOOL_DETAIL = "key_school_detail";
    /**
     * Extra key holding the updated school in the refresh broadcast.
     */
    public static final String KEY_SCHOOL_REFRESH = "key_school_refresh";

    /**
     * The school shown on screen, replaced after each successful refresh; when null, nothing is
     * filled in and refresh is refused.
     */
    private PartySchool entity;
    private CourseModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_school_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new CourseModel();
        entity = getIntent().getParcelableExtra(KEY_SCHOOL_DETAIL);
        // The screen is filled from the intent's data before refresh is wired, so the first
        // display needs no request.
        initAllFunction();
        initRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's page timer while the screen is not in the foreground.
        mBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same test as initBanner, so turning restarts only when banner pages were set.
        if (entity != null && !TextUtils.isEmpty(entity.getImages())) {
            mBanner.startTurning();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initAllFunction() {
        // Both steps dereference entity, so they run only when it is present; this also guards
        // against a refresh result without a school.
        if (entity != null) {
            initBanner();
            initInfo();
        }
    }

    private void initInfo() {
        mTitle.setText(entity.getName());

        // Each value is appended after a fixed label, and string concatenation turns a null value
        // into the text "null".
        mDutyPerson.setText("负责人：" + entity.getManager());
        mTelephone.setText("联系电话：" + entity.getPhone());
        mArea.setText("占地面积：" + entity.getArea() + "平方米");
        mCount.setText("最大培训人数：" + entity.getTrainNum());

        mFeature.setText(entity.getSchoolCharacteristic());
        mSurvey.setText(entity.getBaseDetail());
    }

    private void initBanner() {
        String img = entity.getImages();

        if (!TextUtils.isEmpty(img)) {
            // Image URLs are stored as a comma-separated list
            String[] images = img.split(",");
            // Each comma-separated part becomes one banner page: "a.jpg,b.jpg" gives two pages.
            // split drops trailing empty parts, so "a.jpg," still gives one page.
            List<String> lists = new ArrayList<>(Arrays.asList(images));
            // Each page is inflated from item_banner and filled through NetWorkImageViewHolder.
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new NetWorkImageViewHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, lists)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            // Turning is started here too, so pages set again by a refresh begin turning without
            // waiting for onResume.
            mBanner.startTurning();
        }
    }

    /**
     * Loads one banner image URL into the page's image view.
     */
    private class NetWorkImageViewHolder extends Holder<String> {

        private ImageView imageView;

        public NetWorkImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(String data) {
            // Skips the Glide load once the activity is no longer alive.
            if (isActivityAlive()) {
                GlideApp.with(mCtx).load(data).centerCrop().into(imageView);
            }
        }
    }

    private void refresh() {
        if (entity != null) {
            // The request is made by the school's id; closeRefresh runs from onComplete so the
            // spinner stops when the call ends.
            model.getFarmerSchoolDetail(entity.getId(), new ActivityResultDisposer<FarmerSchoolDetailResult>(){

                @Override
                public void onSuccess(FarmerSchoolDetailResult result) {
                    // Redraws with the server copy and, through initAllFunction, rebuilds the
                    // banner pages from its image list.
                    entity = result.getSchool();
                    initAllFunction();

                    // Notify other screens that the school data changed
                    Intent intent = new Intent("intent.local.SCHOOL_REFRESHED");
                    // Receivers read the updated PartySchool from the KEY_SCHOOL_REFRESH extra.
                    intent.putExtra(KEY_SCHOOL_REFRESH, entity);
                    localBroadcastManager.sendBroadcast(intent);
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
            // The spinner cycles through these three colours while refreshing.
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // A refresh is requested only when a token is stored and a school is shown.
                if (!TextUtils.isEmpty(preferences.getToken()) && entity != null) {
                    refresh();
                } else {
                    // Ends the gesture at once, so the spinner does not stay on screen when no
                    // request is made.
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // Only clears the spinner when it is showing, so any path may call this without checking
        // first.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
