/*
 * Shows a lecturer's profile taken from a Parcelable in the intent and lets the user pull to
 * refresh it from the server. initView reads the entity, fills the views through initData, then
 * installs the refresh listener. A successful refresh replaces the entity, refills the views and
 * sends a local broadcast carrying the new entity. The refresh spinner stops in onComplete, or at
 * once when no request is made.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.PartyProfessionalInformation;
import com.pelvivex.zigongapp.entity.course.TeacherDetail;
import com.pelvivex.zigongapp.model.CourseModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;

/**
 * 讲师详情页
 */

public class TeacherDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the PartyProfessionalInformation to display.
     */
    public final static String KEY_TEACHER = "key_teacher";

    /**
     * Extra key for the updated entity in the "intent.local.TEACHER_REFRESHED" local broadcast
     * sent after a refresh.
     */
    public final static String KEY_TEACHER_REFRESH = "key_teacher_refresh";


    Toolbar mToolbar;

    SwipeRefreshLayout refreshLayout;

    ImageView mAvatar;

    TextView mName;

    TextView mGender;

    TextView mBirthday;

    TextView mPolitical;

    TextView mTelephone;

    TextView mProfessional;

    TextView mTeacherType;

    TextView mUnit;

    TextView mMainCourse;

    TextView mIntroduction;

    private CourseModel model;

    /**
     * Null when the intent lacks the extra. In that case the views keep their layout defaults and
     * refreshing sends no request.
     */
    private PartyProfessionalInformation entity;

    @Override
    public int setContentViewId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public void initView() {

        initToolBar();

        entity = (PartyProfessionalInformation) getIntent().getParcelableExtra(KEY_TEACHER);

        model = new CourseModel();

        initData();

        initRefresh();
    }

    private void initData() {

        if (entity != null) {

            // Skips the Glide load when the activity is no longer alive, because this method also
            // runs from the asynchronous refresh callback.
            if (isActivityAlive()) {
                GlideApp.with(this).load(entity.getAvatar()).centerCrop()
                        .error(R.mipmap.profile_photo_default).into(mAvatar);
            }

            mName.setText(entity.getName());

            int sex = entity.getSex();
            // A value of 1 maps to the first label, and every other value, including 0, maps to
            // the second.
            mGender.setText(sex == 1 ? "男" : "女");

            long birthday = entity.getBirthday();
            // Treats the birthday as milliseconds since the epoch and formats it with the shared
            // year-month format from ActivityUtil.
            mBirthday.setText(ActivityUtil.FORMAT_YEAR_MONTH.format(new Date(birthday)));

            mPolitical.setText(entity.getPoliticalStatusName());

            mTelephone.setText(entity.getTelephone());

            mProfessional.setText(entity.getUnitPosition());

            mTeacherType.setText(entity.getCategoryNames());

            mUnit.setText(entity.getWorkUnit());

            mMainCourse.setText(entity.getMajorCourse());

            mIntroduction.setText(entity.getDescription());

        }
    }

    private void refresh() {

        // Repeats the null check made by the refresh listener, so a direct call without an entity
        // does nothing.
        if (entity != null) {
            model.getInformationDetail(entity.getId(), new BaseActivity.ActivityResultDisposer<TeacherDetail>() {
                @Override
                public void onSuccess(TeacherDetail result) {
                    // The entity is replaced by the server copy. initData skips all views if
                    // getData returns null.
                    entity = result.getData();
                    initData();

                    Intent intent = new Intent("intent.local.TEACHER_REFRESHED");
                    intent.putExtra(KEY_TEACHER_REFRESH, entity);
                    // Sent through BaseActivity's localBroadcastManager, so only receivers inside
                    // this app get the refreshed entity.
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
        // Guarded so that initView does not fail when the binding has left refreshLayout null.
        if (refreshLayout != null) {

            refreshLayout.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge);

            refreshLayout.setOnRefreshListener(() -> {

                // A refresh needs a login token and a teacher; without them no request is sent.
                if (!TextUtils.isEmpty(preferences.getToken()) && entity != null) {
                    refresh();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // Stops the spinner only while it is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
