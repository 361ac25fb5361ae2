/*
 * Shows the result of a finished exam and lets the user share a screenshot of it. initView reads
 * the result entity, elapsed time, answer string and paper id from the launching Intent, loads the
 * avatar and fills the score views. The view fields must already be bound when this runs. Sharing
 * first checks write-storage permission, either directly or via onRequestPermissionsResult.
 * share() then saves a screenshot and opens a bottom sheet whose buttons send that image to QQ,
 * WeChat or WeChat Moments. checkResult passes the answers and paper id on to
 * CourseTestResultDetailActivity.
 */
package com.pelvivex.zigongapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.exam.ExamResultDetail;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.TimeUtil;

public class CourseTestResultActivity extends BaseActivity {

    /**
     * Intent extra keys; CourseTestResultDetailActivity reads the answer and paper-id extras back
     * with these same constants.
     */
    public static final String KEY_QUIZ_RESULT = "key_quiz_result";
    public static final String KEY_QUIZ_TIME_LEFT = "key_quiz_time_left";
    public static final String KEY_QUIZ_USER_ANSWERS = "key_quiz_user_answers";
    public static final String KEY_QUIZ_PAPER_ID = "key_quiz_paper_id";

    Toolbar mToolbar;
    TextView mTextResultTime;
    ImageView mImageAvatar;
    TextView mQuizGrades;
    TextView mTextQuizName;
    TextView mTextCount;
    TextView mCorrectCount;
    TextView mErrorCount;
    TextView mUncompleteCount;

    LinearLayout mShareQQ;
    LinearLayout mShareWeChat;
    LinearLayout mShareWePengyouQuan;
    TextView mShareCancel;

    /**
     * Identifies this activity's storage request so onRequestPermissionsResult reacts only to it.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 111;

    private ExamResultDetail entity;
    /**
     * The -1 start value is always overwritten in initView, which uses 0 when the extra is
     * missing.
     */
    private long timeLeft = -1;
    private String shareImage;
    private String userAnswers;
    private long paperId = 0;

    @Override
    public void initView() {
        initToolBar();
        Intent intent = getIntent();
        // Falls back to the default avatar drawable if the avatar URL fails to load.
        GlideApp.with(this).load(user.getAvatar()).error(R.mipmap.user_avatar_default).into(mImageAvatar);
        entity = intent.getParcelableExtra(KEY_QUIZ_RESULT);
        timeLeft = intent.getLongExtra(KEY_QUIZ_TIME_LEFT, 0);
        userAnswers = intent.getStringExtra(KEY_QUIZ_USER_ANSWERS);
        paperId = intent.getLongExtra(KEY_QUIZ_PAPER_ID, 0);
        initDetail();
    }

    private void initDetail() {
        if (entity != null) {
            // timeLeft is treated as milliseconds: for example 95000 becomes 95 seconds before
            // TimeUtil.secToTime formats it.
            mTextResultTime.setText("用时 " + TimeUtil.secToTime((int) timeLeft / 1000));
            String str = entity.getPoint();
            // show only the integer part of the score
            int dotIndex = str.indexOf(".");
            // For example, a point string of "86.5" shows as "86", while "90" has no dot and is
            // shown unchanged.
            mQuizGrades.setText(dotIndex >= 0 ? str.substring(0, dotIndex) : str);
            mTextQuizName.setText("试卷名称：" + entity.getPaperName());
            mTextCount.setText("共" + entity.getAllCount() + "题");
            mCorrectCount.setText(entity.gettAnwser());
            mErrorCount.setText(entity.getfAnwser());
            mUncompleteCount.setText(entity.getxAnwser());
        }
    }

    /**
     * Enables the toolbar's up arrow and makes tapping it close this screen.
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 获取当前屏幕的截图并返回Bitmap对象
     */
    private Bitmap captureScreen() {
        // Turns on the decor view's drawing cache and returns its bitmap, so the capture covers
        // the whole window, toolbar included.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        return getWindow().getDecorView().getDrawingCache();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_test_result;
    }

    /**
     * Called by the binding's debounced click listener on the share button; all sharing goes
     * through the permission check.
     */
    public void shareResult() {
        checkExternalPermission();
    }

    private void checkExternalPermission() {
        // -1 is PackageManager.PERMISSION_DENIED. If denied, the answer arrives later in
        // onRequestPermissionsResult; if already granted, sharing starts at once.
        if (-1 == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            share();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shares only when this request's first permission is write-storage and it was granted. A
        // denial, or empty arrays from a cancelled request, does nothing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && permissions.length > 0 && grantResults.length > 0
                && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        }
    }

    private void share() {
        // The screenshot is taken and written to a file before the bottom sheet is shown, so the
        // sheet is not in the image. The saved path stays in shareImage for the button listeners.
        shareImage = FileUtil.writeBitmap(captureScreen());

        BottomSheetDialog dialog = new BottomSheetDialog(CourseTestResultActivity.this);
        View view = getLayoutInflater().inflate(R.layout.share_news, null, false);
        mShareQQ = view.findViewById(R.id.share_qq);
        // Each platform button dismisses the sheet, then sends the saved file as an image-type
        // share through ShareSDK.
        mShareQQ.setOnClickListener(v -> {
            dialog.dismiss();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(shareImage);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(shareParams);
        });
        mShareWeChat = view.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v -> {
            dialog.dismiss();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(shareImage);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.share(shareParams);
        });
        mShareWePengyouQuan = view.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(v -> {

            Platform.ShareParams shareParams = new Platform.ShareParams();
            dialog.dismiss();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(shareImage);
            Platform wechatFriend = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatFriend.share(shareParams);
        });

        mShareCancel = view.findViewById(R.id.share_cancel);
        // Cancel only closes the sheet; the screenshot file has already been written.
        mShareCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Starts the answer-detail screen using the same extra keys this class defines, so the
     * receiver can read them with those constants.
     */
    public void checkResult(View view) {
        Intent intent = new Intent(this, CourseTestResultDetailActivity.class);
        intent.putExtra(KEY_QUIZ_USER_ANSWERS, userAnswers);
        intent.putExtra(KEY_QUIZ_PAPER_ID, paperId);
        startActivity(intent);
    }

}
