/*
 * Drives a form for creating or editing a farmer training record: it optionally loads an existing
 * record and up to four photos, lets the user pick, compress and upload photos into four slots,
 * choose a course type and a study date, then validates the fields and saves. Photo slots live in
 * parallel arrays (imageViews, imageDeletes, mNames, imageUrls) indexed 0 to 3. selectedPosition
 * records which slot the next camera or gallery result fills, and isUploading blocks a new pick
 * until the running upload's onComplete clears it. initView wires every listener and starts the
 * school-name and record-detail requests, while commit reads all form state at submit time.
 */
package com.pelvivex.zigongapp.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.pelvivex.zigongapp.entity.farmer.FarmerPhoto;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordDetail;
import com.pelvivex.zigongapp.entity.farmer.SchoolType;
import com.pelvivex.zigongapp.entity.farmer.TrainingRecord;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.model.FarmerModel;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FarmerTrainingRecordAddActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Intent extra key. When it carries a record, the screen works in edit mode: a different
     * title, a detail fetch, and the record id sent on save.
     */
    public final static String KEY_MODIFY = "key_modify";
    TextView mPhotoCount;
    LinearLayout mLayoutCourseType;
    TextView mCourseTypeText;
    EditText mSubject;
    LinearLayout mLayoutStudyTime;
    TextView mStudyTime;
    EditText mHeadmaster;
    EditText mVicePresident;
    EditText mTeacherInCharge;
    EditText mTeacher;
    EditText mProfessionalTitle;
    EditText mCount;
    EditText mTextContent;
    EditText mTextAdvice;
    Button mBtnCommit;
    Toolbar mToolbar;
    TextView mSchoolType;
    EditText mTextName1;
    EditText mTextName2;
    EditText mTextName3;
    EditText mTextName4;
    ImageView mImage1;
    ImageView mImage2;
    ImageView mImage3;
    ImageView mImage4;
    ImageView mDelete1;
    ImageView mDelete2;
    ImageView mDelete3;
    ImageView mDelete4;
    /**
     * Number of filled photo slots, mirrored into the mPhotoCount label as "(n/4)".
     */
    private ObservableInt count;
    private String[] framerCourse;
    /**
     * -1 means no course type chosen, and commit rejects any value below 0; the picker stores
     * which + 1, so choosing the first item gives 1.
     */
    private int courseId = -1;
    /**
     * Kept so that a picker still showing is dismissed before a new one opens.
     */
    private DatePickerDialog pvTime;
    /**
     * Null for a new record; in edit mode it starts as the intent's parcel and is replaced by the
     * fetched recordInfo.
     */
    private FarmerEveningschoolTrainingRecords entity;

    /**
     * Slot index (0 to 3) that the current photo pick will fill, read again in the upload success
     * callback.
     */
    private int selectedPosition = -1;
    private boolean isUploading = false;
    private ImageView[] imageViews;
    private ImageView[] imageDeletes;
    private EditText[] mNames;
    /**
     * Server path per slot; null or "" marks an empty slot, and both the count logic and commit
     * test emptiness this way.
     */
    private String[] imageUrls = new String[4];

    private PhotoSelector photoSelector;
    private FileModel fileModel;
    private FarmerModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_training_record_add;
    }

    @Override
    public void initView() {
        count = new ObservableInt(mPhotoCount);
        photoSelector = new PhotoSelector(this);
        fileModel = new FileModel();
        // Grouping the widgets lets one slot index address its image, delete button and name field
        // together.
        imageViews = new ImageView[]{mImage1, mImage2, mImage3, mImage4};
        imageDeletes = new ImageView[]{mDelete1, mDelete2, mDelete3, mDelete4};
        mNames = new EditText[]{mTextName1, mTextName2, mTextName3, mTextName4};
        model = new FarmerModel();
        framerCourse = mRes.getStringArray(R.array.farmer_course_type);
        // Read before initToolBar and initModify, since both branch on whether it is null.
        entity = getIntent().getParcelableExtra(KEY_MODIFY);
        initToolBar();
        // The touch handler lets these multi-line editors scroll their own text inside the
        // scrolling parent.
        mTextContent.setOnTouchListener(this);
        mTextAdvice.setOnTouchListener(this);
        mLayoutCourseType.setOnClickListener(view -> initCourseType());
        mLayoutStudyTime.setOnClickListener(view -> showDatePicker(mStudyTime));
        mImage1.setOnClickListener(this);
        mImage2.setOnClickListener(this);
        mImage3.setOnClickListener(this);
        mImage4.setOnClickListener(this);
        initDelete();
        initModify();
        getDemonstrativeSchoolName();
    }

    @Override
    public void onClick(View view) {
        // Maps each picture view to its slot index 0 to 3; every other view is ignored.
        switch (view.getId()) {
            case R.id.farmer_add_upload_picture_1:
                showPhotoSelector(0);
                break;
            case R.id.farmer_add_upload_picture_2:
                showPhotoSelector(1);
                break;
            case R.id.farmer_add_upload_picture_3:
                showPhotoSelector(2);
                break;
            case R.id.farmer_add_upload_picture_4:
                showPhotoSelector(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker, clears the upload flag.
        if (resultCode == RESULT_OK) {
            // 1: camera, 2: gallery
            if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode && photoSelector.getFileUri() != null) {
                uploadFile(photoSelector.getFileUri());
            }
            if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                uploadFile(data.getData());
            }
        } else {
            isUploading = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the editor still has text to scroll, the parent is told not to intercept the drag;
        // on ACTION_UP interception is allowed again. Returning false leaves normal EditText
        // handling in place.
        if (v.getId() == R.id.farmer_add_content) {
            if (canVerticalScroll(mTextContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        if (v.getId() == R.id.farmer_add_advice) {
            if (canVerticalScroll(mTextAdvice)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the record model's requests when the screen goes away.
        model.cancel();
    }

    // 获取示范校名字
    private void getDemonstrativeSchoolName() {
        // Shows the school name from SchoolType.getData in the header text view.
        model.getDemonstrativeSchoolName(new ActivityResultDisposer<SchoolType>() {
            @Override
            public void onSuccess(SchoolType entity) {
                mSchoolType.setText(entity.getData());
            }
        });
    }

    private void initModify() {
        // Runs only in edit mode, fetching the full record by id and filling the form from it.
        if (null != entity) {
            model.getTrainingRecordDetail(entity.getId(), new ActivityResultDisposer<FarmerRecordDetail>() {
                @Override
                public void onSuccess(FarmerRecordDetail result) {
                    FarmerEveningschoolTrainingRecords recordInfo = result.getRecordInfo();
                    List<FarmerPhoto> trainingPhotos = result.getRecordPhoto();
                    if (recordInfo != null) {
                        // The fetched copy replaces the intent parcel, so commit later sends this
                        // record's id.
                        entity = recordInfo;
                        mSubject.setText(entity.getLectureTopics());
                        int teachingType = entity.getTeachingType();
                        // A negative teachingType leaves courseId at -1, so commit still demands a
                        // choice.
                        if (teachingType >= 0) {
                            courseId = teachingType;
                            mCourseTypeText.setText(entity.getTeachingTypeName());
                        }
                        // getLearningTime is used as epoch millis and formatted with the same
                        // FORMAT_DATE as the date picker, so the text has the same shape either
                        // way.
                        mStudyTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(entity.getLearningTime())));
                        mHeadmaster.setText(entity.getSchoolMaster());
                        mVicePresident.setText(entity.getViceSchoolMaster());
                        mTeacherInCharge.setText(entity.getHeadTeacher());
                        mTeacher.setText(entity.getTeacher());
                        mProfessionalTitle.setText(entity.getProfessionalTitle());
                        mCount.setText(String.valueOf(entity.getNumberAttended()));
                        mTextContent.setText(entity.getLearningContent());
                        mTextAdvice.setText(entity.getDiscussionAndSuggestion());
                    }
                    if (trainingPhotos != null && trainingPhotos.size() > 0) {
                        // At most four photos are shown; with six returned, slots 0 to 3 are
                        // filled and shown is 4.
                        for (int index = 0; index < trainingPhotos.size() && index < 4; index++) {
                            FarmerPhoto trainingPhoto = trainingPhotos.get(index);
                            imageUrls[index] = trainingPhoto.getPhotoUrl();
                            GlideApp.with(mCtx).load(trainingPhoto.getPhotoUrl())
                                    .centerCrop()
                                    .error(R.mipmap.upload_photo)
                                    .into(imageViews[index]);
                            mNames[index].setText(trainingPhoto.getPhotoTitle());
                            imageDeletes[index].setVisibility(View.VISIBLE);
                        }
                        int shown = Math.min(trainingPhotos.size(), 4);
                        // setCount does not refresh the label, hence the explicit setText on the
                        // next line.
                        count.setCount(shown);
                        mPhotoCount.setText("(" + shown + "/4)");
                    }
                }
            });
        }
    }

    private void initToolBar() {
        // The title changes only in edit mode; otherwise the layout's title stays.
        if (entity != null) {
            mToolbar.setTitle("修改培训记录");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initDelete() {
        // Each delete handler empties its slot's URL to "", restores the placeholder image, clears
        // the name, lowers the count by one and hides its own button.
        this.mDelete1.setOnClickListener(view -> {
            imageUrls[0] = "";
            GlideApp.with(mCtx).load(R.mipmap.upload_photo).into(mImage1);
            mTextName1.setText("");
            count.countReduce();
            mDelete1.setVisibility(View.GONE);
        });
        this.mDelete2.setOnClickListener(view -> {
            imageUrls[1] = "";
            GlideApp.with(mCtx).load(R.mipmap.upload_photo).into(mImage2);
            mTextName2.setText("");
            count.countReduce();
            mDelete2.setVisibility(View.GONE);
        });
        this.mDelete3.setOnClickListener(view -> {
            imageUrls[2] = "";
            GlideApp.with(mCtx).load(R.mipmap.upload_photo).into(mImage3);
            mTextName3.setText("");
            count.countReduce();
            mDelete3.setVisibility(View.GONE);
        });
        this.mDelete4.setOnClickListener(view -> {
            imageUrls[3] = "";
            GlideApp.with(mCtx).load(R.mipmap.upload_photo).into(mImage4);
            mTextName4.setText("");
            count.countReduce();
            mDelete4.setVisibility(View.GONE);
        });
    }

    private void showPhotoSelector(int position) {
        // A new pick is refused while an upload runs, because the success callback reads
        // selectedPosition and a second pick would change it.
        if (isUploading) {
            ToastUtil.textToast(mCtx, "图片正在上传，请等待上传完成");
            return;
        }
        selectedPosition = position;
        photoSelector.showDialog();
    }

    /**
     * Resolves the content URI to a file path, then compresses files larger than 1 MiB (1,048,576
     * bytes) with Tiny before uploading; smaller files go up directly. Any exception clears the
     * upload flag.
     */
    private void uploadFile(Uri uri) {
        try {
            isUploading = true;
            String filePath = FileUtil.getFilePath(getContentResolver(), uri);
            File initFile = new File(filePath);
            // An empty path stops here, before the progress dialog opens.
            if (TextUtils.isEmpty(filePath)) {
                isUploading = false;
                return;
            }
            showProgress("上传中...");
            if (initFile.length() > 1024 * 1024) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The compressed output goes to FileUtil.getTiny(), falling back to the app root
                // directory when that is empty.
                String tiny = FileUtil.getTiny();
                if (TextUtils.isEmpty(tiny)) {
                    options.outfile = FileUtil.getAppRootDir();
                } else {
                    options.outfile = tiny;
                }
                // A size of 5120.0 and a quality of 100 are passed to Tiny as they are.
                options.size = 5 * 1024.0f;
                options.quality = 100;
                Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // Failed compression ends the upload attempt and closes the progress
                        // dialog without sending anything.
                        if (!isSuccess || TextUtils.isEmpty(outfile)) {
                            isUploading = false;
                            dismiss();
                            return;
                        }
                        File compressFile = new File(outfile);
                        uploadFile(compressFile);
                    }
                });
            } else {
                uploadFile(initFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isUploading = false;
        }
    }

    /**
     * Sends the file through fileModel; on success it fills the selected slot, and onComplete
     * always clears the flag and the progress dialog.
     */
    private void uploadFile(final File compressFile) {
        fileModel.uploadFile(compressFile, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult entity) {
                // Guards the array access in case no slot index was set.
                if (selectedPosition >= 0 && selectedPosition < imageViews.length) {
                    String filePath = entity.getResult().getFileRealPath();
                    // Displays the local file rather than loading the server copy.
                    GlideApp.with(mCtx).load(compressFile)
                            .centerCrop()
                            .error(R.mipmap.upload_photo)
                            .into(imageViews[selectedPosition]);
                    // only a previously empty slot adds to the photo count
                    if (TextUtils.isEmpty(imageUrls[selectedPosition])) {
                        count.countPlus();
                    }
                    // Replacing a photo in a filled slot overwrites the URL without changing the
                    // count.
                    imageUrls[selectedPosition] = filePath;
                    imageDeletes[selectedPosition].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only here is a new photo pick allowed again.
                isUploading = false;
                dismiss();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast naming it,
     * then builds a TrainingRecord and saves it. Success broadcasts a change notice and closes the
     * screen.
     */
    public void commit() {
        try {
            TrainingRecord record = new TrainingRecord();
            JSONArray jsonArray = new JSONArray();
            // At least one of the four slots must hold an uploaded photo.
            if (TextUtils.isEmpty(imageUrls[0]) &&
                    TextUtils.isEmpty(imageUrls[1]) &&
                    TextUtils.isEmpty(imageUrls[2]) &&
                    TextUtils.isEmpty(imageUrls[3])) {
                ToastUtil.textToast(this, "请至少上传一张图片");
                return;
            }
            if (entity != null) {
                // The id is set only when editing; a new record goes out without one.
                record.setId(String.valueOf(entity.getId()));
            }
            // Every filled slot must have a title. Empty slots are skipped and slot order is kept,
            // so slots 0 and 2 filled give a two-element array.
            for (int i = 0; i < imageUrls.length; i++) {
                if (!TextUtils.isEmpty(imageUrls[i])) {
                    String title = MyStringUtil.filterCharToNormal(mNames[i].getText().toString().trim());
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.textToast(this, "请输入图片名称");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("photoTitle", title);
                    // Keeps the path from the first "/upload" on, so x/upload/a.jpg becomes
                    // /upload/a.jpg. Without "/upload", substring(-1) throws, the outer catch logs
                    // it, and nothing is saved.
                    jsonObject.put("photoUrl", imageUrls[i].substring(imageUrls[i].indexOf("/upload")));
                    jsonArray.put(jsonObject);
                }
            }
            record.setPhotoItemJson(jsonArray.toString());
            String subject = MyStringUtil.filterCharToNormal(mSubject.getText().toString().trim());
            if (TextUtils.isEmpty(subject)) {
                ToastUtil.textToast(this, "请输入授课主题");
                return;
            }
            record.setLectureTopics(subject);
            if (courseId < 0) {
                ToastUtil.textToast(this, "请选择授课类型");
                return;
            }
            // The 1-based course id is sent as a string.
            record.setTeachingType(String.valueOf(courseId));
            String time = mStudyTime.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                ToastUtil.textToast(this, "请选择学习日期");
                return;
            }
            // The date goes out as the displayed FORMAT_DATE text, not as millis.
            record.setLearningTime(time);
            String master = MyStringUtil.filterCharToNormal(mHeadmaster.getText().toString().trim());
            if (TextUtils.isEmpty(master)) {
                ToastUtil.textToast(this, "请输入校长姓名");
                return;
            }
            record.setSchoolMaster(master);
            String vicePresident = MyStringUtil.filterCharToNormal(mVicePresident.getText().toString().trim());
            if (TextUtils.isEmpty(vicePresident)) {
                ToastUtil.textToast(this, "请输入副校长姓名");
                return;
            }
            record.setViceSchoolMaster(vicePresident);
            String in_charge = MyStringUtil.filterCharToNormal(mTeacherInCharge.getText().toString().trim());
            if (TextUtils.isEmpty(in_charge)) {
                ToastUtil.textToast(this, "请输入班主任姓名");
                return;
            }
            record.setHeadTeacher(in_charge);
            String teacher = MyStringUtil.filterCharToNormal(mTeacher.getText().toString().trim());
            if (TextUtils.isEmpty(teacher)) {
                ToastUtil.textToast(this, "请输入授课教师姓名");
                return;
            }
            record.setTeacher(teacher);
            String title = MyStringUtil.filterCharToNormal(mProfessionalTitle.getText().toString().trim());
            if (TextUtils.isEmpty(title)) {
                ToastUtil.textToast(this, "请输入教师职务/职称");
                return;
            }
            record.setProfessionalTitle(title);
            // Only emptiness is checked; the attendee count is passed on as text.
            String number = MyStringUtil.filterCharToNormal(mCount.getText().toString().trim());
            if (TextUtils.isEmpty(number)) {
                ToastUtil.textToast(this, "请输入实到人数");
                return;
            }
            record.setNumberAttended(number);
            String content = MyStringUtil.filterCharToNormal(mTextContent.getText().toString().trim());
            if (TextUtils.isEmpty(content)) {
                ToastUtil.textToast(this, "请输入学习内容");
                return;
            }
            record.setLearningContent(content);
            // Discussion and advice is the one text field allowed to be empty.
            String advice = MyStringUtil.filterCharToNormal(mTextAdvice.getText().toString().trim());
            record.setDiscussionAndSuggestion(advice);
            // The department id comes from user.getDeptId().
            record.setDeptId(String.valueOf(user.getDeptId()));
            showProgress("保存中...");
            model.saveFarmer(record, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity result) {
                    ToastUtil.textToast(mCtx, "保存成功");
                    // Lets listeners registered for this local action refresh after the save.
                    localBroadcastManager.sendBroadcast(new Intent("intent.local.action.FARMER_CHANGED"));
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Closes the progress dialog opened before the save call.
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 种类选择
    private void initCourseType() {
        hideIMM();
        // Preselects item courseId - 1 for a 1-based id, so courseId 3 checks item 2; 0 or -1
        // checks nothing.
        int position = courseId > 0 ? (courseId -1) : -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(framerCourse, position, (dialog, which) -> {
            mCourseTypeText.setText(framerCourse[which]);
            // Stored 1-based to match what commit sends and what this picker preselects.
            courseId = which + 1;
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * 解决与ScrollView 互相抢夺滑动事件.
     * 文本编辑框是否可以垂直滚动.
     */
    private boolean canVerticalScroll(EditText editText) {
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int vSpace = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // overScrollRange is text height minus visible height. For example, a layout of 600 and a
        // view of 300 with 20 top and bottom padding give a visible height of 260 and a range of
        // 340.
        int overScrollRange = scrollRange - vSpace;
        if (overScrollRange == 0) {
            return false;
        }
        // With a range of 340, offset 0 gives 0 < 339, which is true, so a scrollable editor
        // claims the drag from its first touch.
        return (offset > 0 || offset < overScrollRange - 1) ? true : false;
    }

    /**
     * Tracks the filled-slot count. countPlus and countReduce refresh the label, but setCount only
     * stores the value.
     */
    private class ObservableInt {
        private TextView mTextCount;
        private int count = 0;

        ObservableInt(TextView view) {
            this.mTextCount = view;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void countPlus() {
            count = count + 1;
            updateCount();
        }

        public void countReduce() {
            count = count - 1;
            updateCount();
        }

        private void updateCount() {
            // The label is optional; without it only the number is kept.
            if (mTextCount != null) {
                mTextCount.setText("(" + count + "/4)");
            }
        }
    }

    /**
     * Opens a picker set to today and writes the chosen date, formatted with FORMAT_DATE, into the
     * given text view.
     */
    public void showDatePicker(final TextView timeText) {
        hideIMM();
        // Dismissing any open picker first keeps only one dialog on screen.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        pvTime = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance(Locale.CHINA);
                // DatePicker months are 0-based, the same as Calendar.set; the time of day stays
                // as the current time.
                c.set(year, month, dayOfMonth);
                timeText.setText(ActivityUtil.FORMAT_DATE.format(c.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pvTime.show();
    }

    private void hideIMM() {
        // Hides the soft keyboard from the focused view so it does not cover the dialogs opened
        // after this call.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            View focused = getCurrentFocus();
            if (focused != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
