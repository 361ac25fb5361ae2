/*
 * Lets the user write a summary and attach photos, then submits both as the completion of one
 * task, identified by the task id and department id extras. PhotoSelector offers the camera or the
 * gallery, and each result arrives in onActivityResult. From there disposeFile prepares the file,
 * compressing it with Tiny when it is over 2 MiB, and FileModel uploads it. Each server path that
 * comes back is added to ActivityPhotoAdapter, which is the only store of attached photos. On
 * confirmation, getParams_2 reads the adapter and the text box into a form map for
 * TaskModel.submitTask, and a successful submit returns RESULT_OK to the caller.
 */
package com.pelvivex.zigongapp.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.model.TaskModel;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the adapter's photo-select, item-click and photo-changed listener, registered in
 * initPhotos, and as the summary box's touch listener, registered in initSummary.
 */
public class TaskCommitActivity extends BaseActivity
        implements ActivityPhotoAdapter.OnPhotoSelect, ActivityPhotoAdapter.OnItemClickListener,
        ActivityPhotoAdapter.OnPhotoChangedListener, View.OnTouchListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_commit_edit_text)
    EditText mCommitSummary;
    @BindView(R.id.task_summary_text_count)
    TextView mTextCount;
    @BindView(R.id.task_photo_count)
    TextView mPhotoCount;
    @BindView(R.id.task_commit_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.task_commit)
    Button mBtnCommit;

    /**
     * Opens the camera-or-gallery dialog; for camera shots its getFileUri() is read back in
     * onActivityResult.
     */
    private PhotoSelector photoSelector;
    private ActivityPhotoAdapter photoAdapter;
    private TaskModel model;
    private FileModel fileModel;
    /**
     * Used by FileUtil.getFilePath to turn a picked content Uri into a file path.
     */
    private ContentResolver cr;
    /**
     * Task and department ids from the launching intent; each is -1 when its extra is absent, and
     * both are sent as-is in the submit form.
     */
    private long id, deptId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_commit;
    }

    @Override
    public void initView() {
        initToolBar();

        model = new TaskModel();
        fileModel = new FileModel();
        cr = getContentResolver();
        photoSelector = new PhotoSelector(this);
        Intent intent = getIntent();
        id = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL_ID, -1);
        deptId = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, -1);

        initPhotos();
        initSummary();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.task_commit_edit_text:
                if (canVerticalScroll(mCommitSummary)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onPhotoSelect(boolean isHeader) {
        photoSelector.showDialog();
    }

    @Override
    public void onNoPhoto() {

    }

    @Override
    public void onPhotoChanged(boolean isHeader) {
        int size = photoAdapter.getPhotoData().size();
        mPhotoCount.setText("(" + size + "/8)");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick brings no file, so nothing is processed.
        if (RESULT_OK != resultCode)
            return;

        // 1: photo taken by camera, 2: photo picked from gallery
        switch (requestCode) {
            case PhotoSelector.REQUEST_CODE_CAMERA:
                // For camera shots the Uri kept by PhotoSelector is used rather than the result
                // intent, and nothing happens when it is null.
                if (photoSelector.getFileUri() != null)
                    disposeFile(photoSelector.getFileUri());
                break;
            case PhotoSelector.REQUEST_CODE_FOR_IMAGE:
                // The gallery returns the chosen image's Uri in the result intent.
                disposeFile(data.getData());
                break;
        }
    }

    private void initSummary() {
        mCommitSummary.setOnTouchListener(this);
        mCommitSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 37 characters show 37/500; nothing
                // here stops input past 500.
                int length = s.length();
                mTextCount.setText(length + "/500");
            }
        });
    }

    private void initPhotos() {
        // Four photos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(layoutManager);

        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setUploadEnable(true);
        photoAdapter.setEdit(true);
        photoAdapter.setListener(this);
        photoAdapter.setTaskCommit(true);
        photoAdapter.setPhotoChangedListener(this);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);

        // Starts with an empty list, so the count label and the submit payload begin at zero
        // photos.
        photoAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Turns a picked Uri into a file and uploads it, compressing first when the file is over 2 ×
     * 1024 × 1024 = 2,097,152 bytes. The progress dialog shown here is closed on every later path:
     * a compression failure, any exception, or the upload's onComplete.
     */
    private void disposeFile(Uri uri) {
        try {
            String path = FileUtil.getFilePath(cr, uri);
            File file = new File(path);
            // A Uri that cannot be resolved yields an empty path, and the pick is dropped before
            // any progress is shown.
            if (TextUtils.isEmpty(path))
                return;
            showProgress("上传中...");
            if (file.length() > 2 * 1024 * 1024) {
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                // Compressed output goes to FileUtil.getTiny(), or to the app root directory when
                // that is empty.
                String tiny = FileUtil.getTiny();
                if (TextUtils.isEmpty(tiny)) {
                    fileCompressOptions.outfile = FileUtil.getAppRootDir();
                } else {
                    fileCompressOptions.outfile = tiny;
                }

                // Passes 2 * 1024 = 2048 as Tiny's size option, with full quality.
                fileCompressOptions.size = 2 * 1024;
                fileCompressOptions.quality = 100;
                Tiny.getInstance().source(path).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // A failed compression ends here, with the dialog closed and no upload.
                        if (!isSuccess || outfile == null) {
                            dismiss();
                            return;
                        }
                        File compressFile = new File(outfile);
                        uploadFile(compressFile);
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
     * On success the server's real path is wrapped in an ActivityDocument and appended to the
     * adapter; these paths are what getParams_2 later trims and submits. onComplete closes the
     * progress dialog opened in disposeFile.
     */
    private void uploadFile(File uploadFile) {
        fileModel.uploadFile(uploadFile, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult entity) {
                String path = entity.getResult().getFileRealPath();
                ActivityDocument photo = new ActivityDocument();
                photo.setAttachmentRelativePath(path);
                photoAdapter.addItem(photo);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    @OnClick(R.id.task_commit)
    public void commit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要提交任务吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            commitContent();
        });
        builder.show();
    }

    /**
     * Sends the form built by getParams_2 behind a progress dialog. On success RESULT_OK goes back
     * to TaskDetailActivity, which reloads the task for its commit request code.
     */
    private void commitContent() {
        photoAdapter.getPhotoData();
        HashMap<String, String> params = getParams_2();
        showProgress("提交中...");
        model.submitTask(params, new ActivityResultDisposer<EmptyEntity>() {

            @Override
            public void onSuccess(EmptyEntity entity) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    /**
     * Builds the submit form: taskPics is a JSON array string of photo paths ("[]" when there are
     * no photos), taskSummary is the trimmed and filtered text, and taskId and deptId are decimal
     * strings.
     */
    private HashMap<String, String> getParams_2() {
        HashMap<String, String> params = new HashMap<>();
        JSONArray photoArray = new JSONArray();
        List<ActivityDocument> photos = photoAdapter.getPhotoData();
        for (int i = 0; i < photos.size(); i++) {
            String path = photos.get(i).getAttachmentRelativePath();
            // Each path must contain /upload, and the text from its first occurrence onward is
            // kept, e.g. files/upload/2/a.jpg becomes /upload/2/a.jpg.
            photoArray.put(path.substring(path.indexOf("/upload")));
        }

        params.put("taskPics", photoArray.toString());

        String summary = mCommitSummary.getText().toString().trim();
        summary = MyStringUtil.filterCharToNormal(summary);
        params.put("taskSummary", summary);
        params.put("taskId", String.valueOf(id));
        params.put("deptId", String.valueOf(deptId));

        return params;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes the screen without setting a result.
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * scrollRange is the text layout height minus the box's inner height, e.g. 600 − (300 − 20 −
     * 20) = 340 pixels of hidden text. Zero means the text fits exactly. A negative range, e.g.
     * −100 with offset 0, fails both tests, so short text also gives false. With range 340 and
     * offset 0, the test 0 < 339 gives true.
     */
    private boolean canVerticalScroll(EditText editText) {
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() -
                editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0)
            return false;
        return offset > 0 || offset < scrollRange - 1;
    }

}
