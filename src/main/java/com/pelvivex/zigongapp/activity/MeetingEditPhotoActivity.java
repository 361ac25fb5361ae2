/*
 * Shows a picked image for a meeting and uploads it. initView reads the image Uri, the meeting id
 * and two mode flags from the intent, loads the preview and wires the cancel and upload buttons.
 * On upload, the Uri is resolved to a file path and files over 1 MiB are compressed first.
 * uploadFile then sends the file, keeps the server path from /upload on, and saves it against the
 * meeting through one of three save calls chosen by the flags. On success the returned document
 * goes back with RESULT_OK and the screen closes.
 */
package com.pelvivex.zigongapp.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.activities.ActivityPhotoResult;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MeetingEditPhotoActivity extends BaseActivity {

    @BindView(R.id.edit_photo_preview)
    PhotoView mPhoto;

    @BindView(R.id.edit_photo_cancel)
    TextView mTextCancel;

    @BindView(R.id.edit_photo_upload)
    TextView mTextUpload;

    @BindView(R.id.edit_photo_name)
    EditText mTextPhotoName;
    /**
     * Used only to resolve the picked Uri to a file path when upload is pressed.
     */
    private ContentResolver cr;
    private FileModel fileModel;
    private MeetingModel model;
    /**
     * Meeting id from the intent, 0 when the extra is absent; it is sent as meetingId with the
     * saved image.
     */
    private long id;
    private boolean isSituation;
    /**
     * Mode flags from the intent. Either one hides the name field and skips the name check, and
     * sign takes precedence over situation in uploadFile when both are set.
     */
    private boolean isSign;

    /**
     * Extra key under which the saved document is handed back to the caller.
     */
    public static final String KEY_PHOTO_DOCUMENT = "key_photo_document";

    @Override
    public void initView() {
        Intent intent = getIntent();


        fileModel = new FileModel();
        cr = getContentResolver();
        model = new MeetingModel();
        Uri url = intent.getParcelableExtra("key_photo_url");
        id = intent.getLongExtra("key_meeting_id", 0);
        isSituation = intent.getBooleanExtra("key_meeting_situation_record", false);
        isSign = intent.getBooleanExtra("key_meeting_is_sign", false);
        GlideApp.with(this).load(url).into(mPhoto);

        // Only the plain meeting photo needs a user-given name; sign and situation images are
        // saved with a fixed or empty attachment name.
        if (isSign || isSituation) {
            mTextPhotoName.setVisibility(View.GONE);
        }

        mTextCancel.setOnClickListener(v -> finish());
        mTextUpload.setOnClickListener(v -> {
            // The name is trimmed, so a name of only spaces counts as empty and is rejected in
            // plain mode.
            String s = mTextPhotoName.getText().toString().trim();
            if (!isSign && !isSituation && TextUtils.isEmpty(s)) {
                ToastUtil.textToast(MeetingEditPhotoActivity.this, "请输入图片名称");
                return;
            }

            try {
                String filePath = FileUtil.getFilePath(cr, url);
                File file = new File(filePath);
                // An empty path returns quietly with no progress dialog or message; a null path
                // makes the File constructor above throw and ends in the catch block's failure
                // toast.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                // Shown before any work starts, so every later exit has to dismiss it: the
                // compression callback, the catch block and the upload and save callbacks each do.
                showProgress("上传中...");

                //考虑到上传需要修改大小
                if (file.length() > 1024 * 1024) {
                    Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                    String tiny = FileUtil.getTiny();
                    // Compressed output goes to the app root directory when FileUtil.getTiny gives
                    // no path.
                    if (TextUtils.isEmpty(tiny)) {
                        fileCompressOptions.outfile = FileUtil.getAppRootDir();
                    } else {
                        fileCompressOptions.outfile = tiny;
                    }

                    fileCompressOptions.size = 5 * 1024;
                    fileCompressOptions.quality = 100;
                    // The upload for a large file continues only from this callback, using the
                    // compressed output file instead of the original.
                    Tiny.getInstance().source(filePath).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                        @Override
                        public void callback(boolean b, String outfile, Throwable throwable) {
                            // A failed result or an empty output path ends the attempt here,
                            // closing the dialog and showing a failure toast.
                            if (!b || TextUtils.isEmpty(outfile)) {
                                dismiss();
                                ToastUtil.textToast(MeetingEditPhotoActivity.this, "上传失败");
                                return;
                            }
                            File tinyFile = new File(outfile);
                            uploadFile(tinyFile, s);
                        }
                    });
                } else {
                    uploadFile(file, s);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
                ToastUtil.textToast(MeetingEditPhotoActivity.this, "上传失败");
            }

        });
    }

    /**
     * Uploads the file, then saves its server path against the meeting; name is used only in plain
     * mode. The dialog stays up until a save call completes or the upload reports an exception or
     * failure.
     */
    final void uploadFile(File midea, String name) {

        fileModel.uploadFile(midea, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                String fileRealPath = result.getResult().getFileRealPath();

                //保存会议图片
                HashMap<String, String> map = new HashMap<>();
                // Keeps the path from the first /upload on, so /data/srv/upload/2/a.jpg is stored
                // as /upload/2/a.jpg; if /upload is absent, indexOf gives -1 and substring throws.
                map.put("imagePath", fileRealPath.substring(fileRealPath.indexOf("/upload")));
                map.put("meetingId", String.valueOf(id));

                // Each branch calls a different save method with its own attachment name: a fixed
                // one for sign, an empty one for situation, the typed name otherwise.
                if (isSign) {
                    map.put("attachmentName", "sign_name");

                    model.saveMeetingSingImage(map, new ActivityResultDisposer<ActivityPhotoResult>() {
                        @Override
                        public void onSuccess(ActivityPhotoResult res) {
                            Intent intent = new Intent();
                            intent.putExtra(KEY_PHOTO_DOCUMENT, res.getActivityDocument());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        // The outer upload callback does not dismiss on success, so each save
                        // callback closes the dialog from onComplete.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                } else if (isSituation) {
                    map.put("attachmentName", "");

                    model.saveMeetingRecordImage(map, new ActivityResultDisposer<ActivityPhotoResult>() {
                        @Override
                        public void onSuccess(ActivityPhotoResult res) {
                            Intent intent = new Intent();
                            intent.putExtra(KEY_PHOTO_DOCUMENT, res.getActivityDocument());
                            // Only the situation branch adds this extra to the result, which sets
                            // it apart from the other two.
                            intent.putExtra("key_meeting_situation_record", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                } else {
                    map.put("attachmentName", name);

                    model.saveMeetingImage(map, new ActivityResultDisposer<ActivityPhotoResult>() {
                        @Override
                        public void onSuccess(ActivityPhotoResult res) {
                            Intent intent = new Intent();
                            intent.putExtra(KEY_PHOTO_DOCUMENT, res.getActivityDocument());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismiss();
                        }
                    });
                }

            }

            @Override
            public void onException(Exception e) {
                // The base handlers run first, then the dialog opened before the upload is closed.
                super.onException(e);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismiss();
            }
        });
    }

    /**
     * Supplies the layout that holds the ids bound to the annotated fields above.
     */
    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_edit_photo;
    }
}
