/*
 * Shows one training record in two passes. initView draws the record that came in the intent, then
 * getDetail fetches the full record and its photos and redraws both. The fields entity and photos
 * hold the current state and are replaced, not merged, on each fetch; pull-to-refresh repeats the
 * fetch. The four image slots and their titles are parallel arrays indexed by position in photos,
 * and a tap on slot i opens the viewer at photo i.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.pelvivex.zigongapp.entity.farmer.FarmerPhoto;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordDetail;
import com.pelvivex.zigongapp.model.FarmerModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Read-only view of one 农民夜校 training record, opened from FarmerAdapter with the record under
 * "key_modify". The full record and its up to four titled photos are loaded from the server; a
 * photo tap opens them full screen.
 */
public class FarmerDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.farmer_detail_demonstration)
    TextView mTextDemonstration;
    @BindView(R.id.farmer_detail_topic)
    TextView mTextTopic;
    @BindView(R.id.farmer_detail_course_type)
    TextView mTextCourseType;
    @BindView(R.id.farmer_detail_study_time)
    TextView mTextStudyTime;
    @BindView(R.id.farmer_detail_school_master)
    TextView mTextSchoolMaster;
    @BindView(R.id.farmer_detail_vice_school_master)
    TextView mTextViceSchoolMaster;
    @BindView(R.id.farmer_detail_head_teacher)
    TextView mTextHeadTeacher;
    @BindView(R.id.farmer_detail_teacher)
    TextView mTextTeacher;
    @BindView(R.id.farmer_detail_professional_title)
    TextView mTextProfessionalTitle;
    @BindView(R.id.farmer_detail_count)
    TextView mTextCount;
    @BindView(R.id.farmer_detail_content)
    TextView mTextContent;
    @BindView(R.id.farmer_detail_advice)
    TextView mTextAdvice;
    @BindView(R.id.farmer_detail_image_1)
    ImageView imageView1;
    @BindView(R.id.farmer_detail_image_2)
    ImageView imageView2;
    @BindView(R.id.farmer_detail_image_3)
    ImageView imageView3;
    @BindView(R.id.farmer_detail_image_4)
    ImageView imageView4;
    @BindView(R.id.farmer_detail_image_name_1)
    TextView imageName1;
    @BindView(R.id.farmer_detail_image_name_2)
    TextView imageName2;
    @BindView(R.id.farmer_detail_image_name_3)
    TextView imageName3;
    @BindView(R.id.farmer_detail_image_name_4)
    TextView imageName4;
    @BindView(R.id.farmer_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Starts as the intent's record and is replaced by the server's copy when the detail request
     * returns one.
     */
    private FarmerEveningschoolTrainingRecords entity;
    private FarmerModel model;
    /**
     * Slot i of imageViews and imageNames shows photo i; both arrays have four entries.
     */
    private ImageView[] imageViews;
    private TextView[] imageNames;
    /**
     * Empty until the first detail load, so the first showPhotoList hides every slot.
     */
    private ArrayList<FarmerPhoto> photos = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_detail;
    }

    @Override
    public void initView() {
        model = new FarmerModel();
        imageViews = new ImageView[]{imageView1, imageView2, imageView3, imageView4};
        imageNames = new TextView[]{imageName1, imageName2, imageName3, imageName4};
        entity = getIntent().getParcelableExtra("key_modify");
        initToolBar();
        for (int i = 0; i < imageViews.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int index = i;
            imageViews[i].setOnClickListener(v -> showPhotos(index));
        }
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
        // Pulling down runs the same detail request as the first load.
        refreshLayout.setOnRefreshListener(this::getDetail);
        // Without a record nothing is drawn or requested, and the fields keep their layout values.
        if (entity != null) {
            showRecord();
            showPhotoList();
            // The intent's record is shown first so the screen is filled before the request
            // returns.
            getDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void getDetail() {
        if (entity == null) {
            // Stops a pull-to-refresh begun on a screen that has no record.
            refreshLayout.setRefreshing(false);
            return;
        }
        model.getTrainingRecordDetail(entity.getId(), new ActivityResultDisposer<FarmerRecordDetail>() {
            @Override
            public void onSuccess(FarmerRecordDetail result) {
                if (result.getRecordInfo() != null) {
                    // A null record info keeps the record already shown; the photos are replaced
                    // regardless.
                    entity = result.getRecordInfo();
                    showRecord();
                }
                // A new list is built, so a response without photos hides all four slots.
                photos = new ArrayList<>();
                List<FarmerPhoto> recordPhoto = result.getRecordPhoto();
                if (recordPhoto != null) {
                    photos.addAll(recordPhoto);
                }
                showPhotoList();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Finishes the pull-to-refresh spinner if this fetch was started by one.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showRecord() {
        mTextDemonstration.setText("示范校：" + textOf(entity.getDemonstrativeSchoolName()));
        mTextTopic.setText("讲座主题：" + textOf(entity.getLectureTopics()));
        mTextCourseType.setText("授课类型：" + textOf(entity.getTeachingTypeName()));
        // learningTime is read as epoch milliseconds, as java.util.Date expects, and formatted
        // with the app's shared date pattern.
        mTextStudyTime.setText("学习时间：" + ActivityUtil.FORMAT_DATE.format(new Date(entity.getLearningTime())));
        mTextSchoolMaster.setText("校长：" + textOf(entity.getSchoolMaster()));
        mTextViceSchoolMaster.setText("副校长：" + textOf(entity.getViceSchoolMaster()));
        mTextHeadTeacher.setText("班主任：" + textOf(entity.getHeadTeacher()));
        mTextTeacher.setText("老师：" + textOf(entity.getTeacher()));
        mTextProfessionalTitle.setText("专业技术职务：" + textOf(entity.getProfessionalTitle()));
        mTextCount.setText("实到人数：" + entity.getNumberAttended());
        // Content and suggestion are set without a label or textOf.
        mTextContent.setText(entity.getLearningContent());
        mTextAdvice.setText(entity.getDiscussionAndSuggestion());
    }

    /**
     * A missing value shows as empty rather than "null".
     */
    private String textOf(String s) {
        return s == null ? "" : s;
    }

    /**
     * Photos fill the four slots in order; slots without a photo are hidden.
     */
    private void showPhotoList() {
        for (int i = 0; i < imageViews.length; i++) {
            // Example: with two photos, slots 0 and 1 show image and title and slots 2 and 3 are
            // hidden; a fifth photo would get no slot.
            if (i < photos.size()) {
                FarmerPhoto photo = photos.get(i);
                imageViews[i].setVisibility(View.VISIBLE);
                imageNames[i].setVisibility(View.VISIBLE);
                imageNames[i].setText(photo.getPhotoTitle());
                // A failed image load shows the none_picture placeholder.
                GlideApp.with(this).load(photo.getPhotoUrl())
                        .centerCrop()
                        .error(R.mipmap.none_picture)
                        .into(imageViews[i]);
            } else {
                imageViews[i].setVisibility(View.GONE);
                imageNames[i].setVisibility(View.GONE);
            }
        }
    }

    private void showPhotos(int index) {
        // Taps on a slot with no photo are ignored.
        if (index < photos.size()) {
            Intent intent = new Intent(this, FarmerPhotoActivity.class);
            // The whole list goes along with the tapped index, so the viewer can start at that
            // photo and reach the others.
            intent.putParcelableArrayListExtra(FarmerPhotoActivity.KEY_PHOTOS, photos);
            intent.putExtra(FarmerPhotoActivity.KEY_CURRENT_INDEX, index);
            startActivity(intent);
        }
    }
}
