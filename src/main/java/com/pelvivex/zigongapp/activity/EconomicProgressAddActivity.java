/*
 * Shows a form for entering one quarter's progress on a collective economic project and posts it
 * through BranchConstructionModel.saveEconomicDetail. initView reads the optional detail being
 * edited (ECO_PROGRESS) and the parent economic record ("eco_entity") from the launching intent.
 * It then sets up the year and quarter pickers, the models and the photo grid, and pre-fills the
 * form when editing. A picked or captured photo comes back through onActivityResult and is
 * compressed by Tiny if large. It is then uploaded with FileModel, and the returned path is added
 * to the adapter. commit checks every field, builds the request map and posts it after a
 * confirmation dialog; on success the activity returns RESULT_OK and finishes.
 */
package com.pelvivex.zigongapp.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomic;
import com.pelvivex.zigongapp.entity.collectiveeconomic.PartyEconomicDetail;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class EconomicProgressAddActivity extends BaseActivity implements
        ActivityPhotoAdapter.OnPhotoSelect,
        ActivityPhotoAdapter.OnItemClickListener,
        ActivityPhotoAdapter.OnPhotoChangedListener,
        View.OnTouchListener {
    /**
     * Intent extra key for the PartyEconomicDetail being edited; when it is absent the form adds a
     * new entry.
     */
    public static final String ECO_PROGRESS = "eco_progress";

    /**
     * Picker labels in quarter order: commit sends position + 1 as the quarter number and
     * initEntity reads QUARTERS[quarter - 1], so the order must stay first to fourth.
     */
    public static final String[] QUARTERS = new String[]{
            "第一季度",
            "第二季度",
            "第三季度",
            "第四季度",
    };

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.progress_year_type)
    LinearLayout mYearType;
    @BindView(R.id.progress_year_type_text)
    TextView mYearTypeText;
    @BindView(R.id.progress_season_type)
    LinearLayout mSeasonType;
    @BindView(R.id.progress_season_type_text)
    TextView mSeasonTypeText;
    @BindView(R.id.progress_income)
    EditText mIncome;
    @BindView(R.id.progress_money_progress)
    EditText mMoneyProgress;
    @BindView(R.id.progress_project_progress)
    EditText mProjectProgress;
    @BindView(R.id.progress_content)
    EditText mContent;
    @BindView(R.id.progress_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.activity_detail_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.activity_detail_cancel_edit_photo)
    TextView mBtnCancelEditPhoto;

    /**
     * Filled by initYears with 21 entries in ascending order, from ten years before the current
     * year to ten years after.
     */
    LinkedList<String> years = new LinkedList<>();

    private FileModel fileModel;

    private PhotoSelector photoSelector;
    private ContentResolver cr;
    private ActivityPhotoAdapter photoAdapter;

    private BranchConstructionModel model;

    /**
     * Detail being edited, or null when adding; it decides whether commit sends an "id" and
     * whether initEntity pre-fills the form.
     */
    private PartyEconomicDetail entity;

    /**
     * Parent record; commit always sends its id as "economicId".
     */
    private PartyEconomic economic;

    @Override
    public int setContentViewId() {
        return R.layout.activity_economic_progress_add;
    }

    @Override
    public void initView() {
        // Order matters: the extras are read first, and initPhotos must run before initEntity
        // because initEntity adds the stored image to photoAdapter.
        Intent intent=getIntent();
        entity= intent.getParcelableExtra(ECO_PROGRESS);
        economic=intent.getParcelableExtra("eco_entity");
        initToolBar();
        initYears();
        initQuarter();
        // Lets the multi-line content box scroll on its own inside a scrolling parent; see
        // onTouch.
        mContent.setOnTouchListener(this);

        fileModel = new FileModel();
        model = new BranchConstructionModel();

        cr = getContentResolver();
        photoSelector = new PhotoSelector(this);

        initPhotos();

        initEntity();
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the content box has more text than fits, the parent is told not to intercept
        // touches, so a drag scrolls the text. The hold is released on ACTION_UP, and returning
        // false leaves the EditText to handle the event normally.
        if (v.getId() == R.id.progress_content && canVerticalScroll(mContent)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @Override
    public void onPhotoSelect(boolean special) {
        photoSelector.showDialog();
    }

    @Override
    public void onPhotoChanged(boolean hasPhoto) {

    }

    /**
     * Called when the adapter reports that no photo is left; it applies the same reset as the
     * cancel button, leaving edit mode and showing the edit icon again.
     */
    @Override
    public void onNoPhoto() {
        mBtnEditPhoto.setVisibility(View.VISIBLE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is read from the URI PhotoSelector kept when it launched the camera; a
        // gallery result is read from the returned intent.
        if (RESULT_OK == resultCode) {
            // 1: camera capture, 2: gallery pick
            if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode && photoSelector.getFileUri() != null) {
                disposeFile(photoSelector.getFileUri());
            }
            if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                disposeFile(data.getData());
            }
        }
    }

    @OnClick(R.id.progress_commit)
    public void commit() {
        // Checks run in form order and stop at the first empty value with a toast. Year and
        // quarter are the picker labels as shown; the typed fields are trimmed first.
        String year = mYearTypeText.getText().toString();
        if (TextUtils.isEmpty(year)) {
            ToastUtil.textToast(this, "请选择年份");
            return;
        }

        String season = mSeasonTypeText.getText().toString();
        if (TextUtils.isEmpty(season)) {
            ToastUtil.textToast(this, "请选择季度");
            return;
        }

        String income = mIncome.getText().toString().trim();
        if (TextUtils.isEmpty(income)) {
            ToastUtil.textToast(this, "请输入收入");
            return;
        }

        String moneyProgress = mMoneyProgress.getText().toString().trim();
        if (TextUtils.isEmpty(moneyProgress)) {
            ToastUtil.textToast(this, "请输入资金使用进度");
            return;
        }

        String projectProgress = mProjectProgress.getText().toString().trim();
        if (TextUtils.isEmpty(projectProgress)) {
            ToastUtil.textToast(this, "请输入项目进度");
            return;
        }

        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入情况概述");
            return;
        }

        // At least one photo is required; the adapter is capped at one, so only the first entry is
        // sent.
        ArrayList<ActivityDocument> photos = photoAdapter.getPhotoData();
        if (photos.size() == 0) {
            ToastUtil.textToast(this, "请选择项目图片展示");
            return;
        }

        HashMap<String, String> form = new HashMap<>();
        // "id" is sent only when editing an existing detail.
        if (entity != null) {
            form.put("id", String.valueOf(entity.getId()));
        }
        form.put("economicId",String.valueOf(economic.getId()));
        form.put("money", income);
        form.put("moneyProgress", moneyProgress);
        form.put("projectProgress", projectProgress);
        form.put("description", content);
        // Turns the label back into its 1-based number, e.g. the third label gives quarter "3".
        for (int i = 1; i <= QUARTERS.length; i++) {
            if (QUARTERS[i-1].equals(season)){
                form.put("quarter", String.valueOf(i));
            }
        }
        form.put("year", year);
        // Keeps the path from "/upload" on, e.g. "x/app/upload/a.jpg" becomes "/upload/a.jpg". A
        // blank path sends no "img" key.
        String photo = photos.get(0).getAttachmentRelativePath();
        if (!TextUtils.isEmpty(photo)) {
            photo = photo.substring(photo.indexOf("/upload"));
            form.put("img", photo);
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要提交项目进度吗？");
        builder.setNegativeButton("取消", null);
        // The built map is captured by the lambda and posted only on confirm; cancel leaves the
        // form as it is.
        builder.setPositiveButton("确定", (dialog, which) -> {
            commitContent(form);
        });
        builder.show();
    }

    /**
     * Only onSuccess is overridden: it sets RESULT_OK for the caller and closes the screen. Other
     * outcomes use ActivityResultDisposer's own handling.
     */
    private void commitContent(HashMap<String, String> form){
        model.saveEconomicDetail(form, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Pre-fills the form when editing, e.g. a stored quarter of 2 shows QUARTERS[1]. The stored
     * image becomes the single document in the grid.
     */
    private void initEntity(){
        if (entity!=null){
            mYearTypeText.setText(entity.getYear());
            mSeasonTypeText.setText(QUARTERS[entity.getQuarter()-1]);
            mIncome.setText(entity.getMoney());
            mMoneyProgress.setText(entity.getMoneyProgress());
            mProjectProgress.setText(entity.getProjectProgress());
            mContent.setText(entity.getDescription());
            ActivityDocument document = new ActivityDocument();
            document.setAttachmentRelativePath(entity.getImg());
            photoAdapter.addItem(document);
        }
    }

    /**
     * Resolves the URI to a file path and shows a progress dialog. The file is uploaded directly,
     * or compressed first when large. Every exit after showProgress closes the dialog: compression
     * failure, any exception, or upload onComplete.
     */
    private void disposeFile(Uri uri) {
        String filePath = null;
        try {
            filePath = FileUtil.getFilePath(cr, uri);
            File file = new File(filePath);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            showProgress("上传中...");
            // Files over 2 * 1024 * 1024 = 2,097,152 bytes are compressed first. Output goes to
            // the tiny directory, or to the app root when that is empty.
            if (file.length() > 2 * 1024 * 1024) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                String tinyDir = FileUtil.getTiny();
                if (TextUtils.isEmpty(tinyDir)) {
                    options.outfile = FileUtil.getAppRootDir();
                } else {
                    options.outfile = tinyDir;
                }
                options.size = 2048;
                options.quality = 100;
                Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {

                    @Override
                    public void callback(boolean b, String s, Throwable throwable) {
                        // Compression failed or gave no output path: the dialog is closed and the
                        // photo is dropped.
                        if (!b || TextUtils.isEmpty(s)) {
                            dismiss();
                            return;
                        }
                        File newFile = new File(s);
                        uploadFile(newFile);
                    }
                });
            } else {
                uploadFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Adds the path returned by the server as a new document. onComplete closes the dialog that
     * disposeFile opened.
     */
    private void uploadFile(File file) {
        fileModel.uploadFile(file, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                String filePath = result.getResult().getFileRealPath();
                ActivityDocument document = new ActivityDocument();
                document.setAttachmentRelativePath(filePath);
                photoAdapter.addItem(document);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void initPhotos() {
        // Four-column grid; the adapter is capped at one photo, upload is on, and it starts
        // outside edit mode.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(manager);
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMaxPhoto(1);
        photoAdapter.setUploadEnable(true);
        photoAdapter.setEdit(false);
        photoAdapter.setListener(this);
        photoAdapter.setSituation(true);
        photoAdapter.setPhotoChangedListener(this);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // Starts empty; initEntity may add the stored image afterwards.
        photoAdapter.setNewData(new ArrayList<ActivityDocument>());

        // The edit and cancel buttons swap visibility with each other and switch the adapter's
        // edit mode on or off.
        mBtnEditPhoto.setOnClickListener(view -> {
            mBtnCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(true);
        });

        mBtnCancelEditPhoto.setOnClickListener(view -> {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        });
    }

    private void initYears() {
        // For current year Y, addFirst puts Y-1 in first, then Y-2 ahead of it, up to Y-10, so the
        // list runs Y-10 … Y … Y+10.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        for (int i = 1; i < 11; i++) {
            years.addFirst(String.valueOf(year - i));
        }
        years.add(String.valueOf(year));
        for (int i = 1; i < 11; i++) {
            years.add(String.valueOf(year + i));
        }
        mYearType.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择年份");
            builder.setItems(years.toArray(new String[years.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mYearTypeText.setText(String.valueOf(years.get(which)));
                }
            });
            // The dialog is shown only while the activity is still alive.
            if (isActivityAlive()) {
                builder.show();
            }
        });
    }

    private void initQuarter() {
        mSeasonType.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择季度");
            builder.setItems(QUARTERS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSeasonTypeText.setText(String.valueOf(QUARTERS[which]));
                }
            });
            if (isActivityAlive()) {
                builder.show();
            }
        });
    }

    /**
     * Compares content height with the visible height inside the compound padding. E.g. content
     * 500 and visible 300 give a difference of 200: scrollY 0 gives 0 < 199, true, and scrollY 200
     * gives 200 > 0, true. Content 200 and visible 300 give -100: scrollY 0 fails both tests,
     * false. In effect it is true when the text is taller than the box.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // Shows the up arrow; tapping it closes the screen without saving.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener((v) -> finish());
    }
}
