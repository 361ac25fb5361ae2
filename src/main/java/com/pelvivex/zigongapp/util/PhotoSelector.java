/*
 * Lets the user pick an image from the gallery or take a photo, started from either an activity or
 * a fragment. showDialog offers both choices. The camera path runs checkExternalPermission, then
 * doCapture, checkCameraPermission and doCamera, creating a timestamped target file before the
 * camera opens. When a permission is missing, the flow only requests it and stops. The host
 * resumes it by calling checkExternalPermission again, which also creates a fresh target file.
 */
package com.pelvivex.zigongapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoSelector {

    /**
     * Selects which file name getOutputMediaFile builds. Any other value gives no file.
     */
    public final static int MEDIA_TYPE_IMAGE = 0x00001;
    public final static int MEDIA_TYPE_VIDEO = 0x00002;
    public final static int MEDIA_TYPE_CROP = 0x00003;

    public final static String PRIVATE_DIRECTORY = "pictures";

    /**
     * Request codes for startActivityForResult. Results go to the fragment when one was given, and
     * to the activity otherwise.
     */
    public final static int REQUEST_CODE_CAMERA = 1;//相机
    public final static int REQUEST_CODE_FOR_IMAGE = 2;//图片


    /**
     * Permission request codes. Both requests go through the activity even in fragment mode, so
     * their results reach the activity's callback.
     */
    public final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 111;

    public final static int CAMERA_REQUEST_CODE = 222;

    private Activity mCtx;
    private Fragment fragment;

    /**
     * Target of the last camera capture. It is null until doCapture runs, and it stays null if the
     * file could not be created.
     */
    private Uri fileUri;

    public PhotoSelector(Activity ctx) {
        mCtx = ctx;
    }

    /**
     * getActivity is read once here, so the fragment must already be attached. Otherwise mCtx is
     * null and showDialog fails.
     */
    public PhotoSelector(Fragment fragment) {
        this.fragment = fragment;
        this.mCtx = fragment.getActivity();
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void showDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(mCtx);
        View dialogView = mCtx.getLayoutInflater().inflate(R.layout.user_avatar_sheet, null, false);
        TextView camera = dialogView.findViewById(R.id.user_avatar_take_photo);
        camera.setOnClickListener(view -> {
            dialog.dismiss();
            checkExternalPermission();
        });
        TextView picture = dialogView.findViewById(R.id.user_avatar_pick_photo);
        picture.setOnClickListener(v -> {
            Intent intent = new Intent();
            // 开启Pictures画面Type设定为image
            intent.setType("image/*");
            // 取得相片后返回到本画面
            intent.setAction(Intent.ACTION_PICK);

            // Returns to the fragment when one is present, so its onActivityResult sees
            // REQUEST_CODE_FOR_IMAGE.
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE_FOR_IMAGE);
            } else {
                mCtx.startActivityForResult(intent, REQUEST_CODE_FOR_IMAGE);
            }
            dialog.dismiss();
        });
        TextView cancel = dialogView.findViewById(R.id.user_avatar_cancel);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public void checkExternalPermission() {
        // Storage permission is checked before the camera because the photo is written to public
        // external storage.
        int permission = ContextCompat.checkSelfPermission(mCtx, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            doCapture();
        } else {
            ActivityCompat.requestPermissions(mCtx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    private void doCapture() {
        // A null Uri, which comes from a directory that cannot be created, ends the flow with no
        // camera and no message.
        fileUri = getOutputMediaFileUri(PhotoSelector.MEDIA_TYPE_IMAGE);
        if (fileUri != null) {
            checkCameraPermission();
        }
    }

    private void checkCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(mCtx, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            doCamera();
        } else {
            ActivityCompat.requestPermissions(mCtx, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    private void doCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to fileUri, so the image is read
        // through getFileUri rather than from the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            mCtx.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Uri.fromFile throws on a null file, and the catch turns that into a null result.
     */
    public static Uri getOutputMediaFileUri(int type) {
        Uri mediaFileUri = null;
        try {
            mediaFileUri = Uri.fromFile(getOutputMediaFile(type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaFileUri;
    }

    private static File getOutputMediaFile(int type) {
        // Uses the same zigong root as FileUtil, with a pictures folder under it. mkdirs creates
        // both levels.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(FileUtil.APP_ROOT_DIR), PRIVATE_DIRECTORY);

        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdirs() == false) {
                LogWrapper.d("failed to create directory");
                return null;
            }
        }

        // The timestamp has one-second resolution, so two captures within the same second share a
        // file name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String imgName = formatter.format(date);

        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + imgName + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + imgName + ".mp4");
        } else if (type == MEDIA_TYPE_CROP) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_CROP_" + imgName + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }
}
