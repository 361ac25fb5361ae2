/*
 * Previews a picked photo and uploads it, then saves it against an activity in one of three ways.
 * initView reads the photo Uri, the activity id and two flags from the launching intent, shows the
 * image and wires the cancel and upload buttons. Upload resolves the Uri to a file, compresses
 * files over 1 MiB with Tiny, then calls uploadFile. That method sends the file through FileModel,
 * trims the returned server path, and posts it with the activity id to a save call picked by the
 * flags. A successful save returns the saved document to the caller and closes the screen.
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
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

public class OrganizeEditPhotoActivity extends BaseActivity {

    /**
     * Result extra under which the saved document is handed back to the launching screen.
     */
    public static final String KEY_PHOTO_DOCUMENT = "key_photo_document";
    @BindView(R.id.edit_photo_preview)
    PhotoView mPhoto;
    @BindView(R.id.edit_photo_cancel)
    TextView mTextCancel;
    @BindView(R.id.edit_photo_upload)
    TextView mTextUpload;
    @BindView(R.id.edit_photo_name)
    EditText mTextPhotoName;
    /**
     * Used only to turn the content Uri into a filesystem path before upload.
     */
    private ContentResolver cr;
    private FileModel fileModel;
    private ActivitiesModel activitiesModel;
    /**
     * Both flags come from the intent; they decide whether a name is required and which save call
     * is made.
     */
    private boolean isSituation;
    /**
     * Activity the photo belongs to; 0 when the launcher sent no id.
     */
    private long id;
    private boolean isSign;

    @Override
    public void initView() {

        Intent intent = getIntent();
        fileModel = new FileModel();
        cr = getContentResolver();
        activitiesModel = new ActivitiesModel();
        // These extra keys must match the ones the launching screen puts, spelling included; a
        // missing extra leaves the Uri null and the flags false.
        Uri photoUri = intent.getParcelableExtra("key_photo_url");
        id = intent.getLongExtra("key_activity_id", 0);
        isSituation = intent.getBooleanExtra("key_activity_situation_record", false);
        isSign = intent.getBooleanExtra("key_activity_is_sing", false);
        GlideApp.with(this).load(photoUri).into(mPhoto);
        // Only ordinary activity photos carry a user-given name, so the name field is hidden for
        // sign and situation photos.
        if (isSign || isSituation) {
            mTextPhotoName.setVisibility(View.GONE);
        }

        mTextCancel.setOnClickListener(view -> finish());

        // The name is read once when tapped, and that same string is later used by the
        // asynchronous compression callback.
        mTextUpload.setOnClickListener(view -> {
            String s = mTextPhotoName.getText().toString().trim();


            // A name is required only when neither flag is set; an empty name with no flag falls
            // through to the prompt toast below.
            if (isSign || isSituation || !TextUtils.isEmpty(s)) {
                String filePath;
                try {
                    // Tiny and the uploader both need a real file, so the content Uri is resolved
                    // to a path first.
                    filePath = FileUtil.getFilePath(cr, photoUri);
                    File file = new File(filePath);
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }
                    // The progress dialog opens only after the path check; from here each outcome
                    // has to dismiss it.
                    showProgress("上传中...");
                    // The threshold is 1024 * 1024 = 1,048,576 bytes: a file of exactly that size
                    // is uploaded as is, while one byte more goes through compression.
                    if (file.length() > 1024 * 1024) {
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        // The compressed copy goes to the Tiny directory from FileUtil, or to the
                        // app root directory when that path is empty.
                        String tinyPath = FileUtil.getTiny();
                        if (TextUtils.isEmpty(tinyPath)) {
                            options.outfile = FileUtil.getAppRootDir();
                        } else
                            options.outfile = tinyPath;
                        options.size = 5 * 1024;
                        options.quality = 100;
                        // Compression runs asynchronously; its callback either uploads the output
                        // file or ends the flow with a failure toast.
                        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {


                                // A failed compression or a missing output file closes the dialog
                                // here, because uploadFile is never reached.
                                if (!isSuccess || outfile == null) {
                                    dismiss();
                                    ToastUtil.textToast(OrganizeEditPhotoActivity.this, "上传失败");
                                    return;
                                }
                                File tempFile = new File(outfile);
                                uploadFile(tempFile, s);
                            }
                        });
                    } else
                        uploadFile(file, s);

                } catch (Exception e) {
                    // Failures in path lookup or setup close the progress dialog here with a
                    // message; upload errors are handled in uploadFile's own callbacks.
                    dismiss();
                    e.printStackTrace();
                    ToastUtil.textToast(OrganizeEditPhotoActivity.this, "上传失败");
                }
            } else {
                ToastUtil.textToast(OrganizeEditPhotoActivity.this, "请输入图片名称");
            }
        });
    }


    /**
     * Two network steps run in sequence: the file upload first, then a save call whose onComplete
     * closes the progress dialog.
     */
    final void uploadFile(File file, String fileName) {


        fileModel.uploadFile(file, new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult fileResult) {


                String fileRealPath = fileResult.getResult().getFileRealPath();
                final HashMap<String, String> map = new HashMap<>();
                // Keeps the path from the first "/upload" onward, so the returned path must
                // contain it; for example "/srv/files/upload/a.jpg" becomes "/upload/a.jpg".
                final String substring = fileRealPath.substring(fileRealPath.indexOf("/upload"));
                map.put("imagePath", substring);
                // The id is sent as text; the default 0 is sent unchanged when the intent had
                // none.
                map.put("actId", String.valueOf(id));


                // The sign flag is checked first, so if both flags are set the photo is saved as a
                // signature.
                if (isSign) {
                    // Signature images always use this fixed attachment name, regardless of the
                    // hidden name field.
                    map.put("attachmentName", "sign_name");
                    activitiesModel.saveSingImage(map,
                            new ActivityResultDisposer<ActivityPhotoResult>() {
                                @Override
                                public void onSuccess(ActivityPhotoResult photoResult) {

                                    Intent intent = new Intent();
                                    // Hands the server's document back to the caller; RESULT_OK
                                    // with this extra is the only result this screen sets.
                                    intent.putExtra(KEY_PHOTO_DOCUMENT, photoResult.getActivityDocument());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    dismiss();
                                }
                            });
                } else if (isSituation) {
                    // Situation record photos are saved with an empty attachment name.
                    map.put("attachmentName", "");


                    activitiesModel.saveRecordImage(map,
                            new ActivityResultDisposer<ActivityPhotoResult>() {
                                @Override
                                public void onSuccess(ActivityPhotoResult photoResult) {

                                    Intent intent = new Intent();
                                    intent.putExtra(KEY_PHOTO_DOCUMENT, photoResult.getActivityDocument());
                                    // The extra marks this result as a situation record for the
                                    // caller.
                                    intent.putExtra("key_activity_situation_record", true);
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
                    // The ordinary branch uses the trimmed, non-empty name the user typed.
                    map.put("attachmentName", fileName);


                    activitiesModel.saveActImage(map,
                            new ActivityResultDisposer<ActivityPhotoResult>() {
                                @Override
                                public void onSuccess(ActivityPhotoResult photoResult) {

                                    Intent intent = new Intent();
                                    intent.putExtra(KEY_PHOTO_DOCUMENT, photoResult.getActivityDocument());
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

    @Override
    public int setContentViewId() {
        return R.layout.activity_organize_edit_photo;
    }
}
