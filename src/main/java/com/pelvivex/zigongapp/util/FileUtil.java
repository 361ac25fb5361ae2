/*
 * Resolves paths under the public external-storage folder zigong and writes shared bitmaps there.
 * Each directory getter builds zigong/<sub>, creates it when absent and returns its absolute path,
 * or an empty string when creation fails, so callers have to check for that empty string.
 * getFilePath turns a file or content Uri into a filesystem path. writeBitmap saves a PNG into the
 * folder returned by getShare.
 */
package com.pelvivex.zigongapp.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    public static final String APP_ROOT_DIR = "zigong";
    public static final String FILE_DIRECTORY = "file";
    public static final String IMAGE_DIRECTORY = "image";
    public static final String TINY_DIRECTORY = "tiny";
    public static final String TINY_SHARE = "share";

    /**
     * Returns an empty string when a content Uri's query gives a null cursor or no rows.
     */
    public static String getFilePath(ContentResolver contentResolver, Uri uri) {
        Cursor returnCursor = null;
        String filePath = "";

        if (uri.toString().startsWith("file")) {
            filePath = uri.getPath();
            LogWrapper.d("filePath   " + filePath);
        } else {
            // Other Uris are queried for the display name and the media data column. Only the data
            // column of the first row is read.
            returnCursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null, null);
            if (returnCursor != null && returnCursor.getCount() > 0) {
                returnCursor.moveToFirst();
                int index = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);

                filePath = returnCursor.getString(index);
                LogWrapper.d(filePath);
            }

            // The cursor is closed once the row, if any, has been read.
            StreamUtil.close(returnCursor);
        }
        return filePath;
    }

    /**
     * Only joins the given name onto zigong/file, creating and checking nothing. For the name abc,
     * the result ends in zigong/file/abc.
     */
    public static String createPath(String time) {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR), FILE_DIRECTORY);

        File f = new File(mediaStorageDir.getPath() + File.separator + time);

        return f.getAbsolutePath();
    }

    /**
     * mkdir creates only the last folder. If zigong does not exist yet, the call fails and the
     * empty string comes back.
     */
    public static String getTiny() {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR), TINY_DIRECTORY);

        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdir()) {
                return mediaStorageDir.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            return mediaStorageDir.getAbsolutePath();
        }
    }

    public static String getFileDir() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR), FILE_DIRECTORY);
        // The empty string means the directory could not be made. mkdirs also makes the zigong
        // root, so a download has its folder before any photo was taken.
        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdirs()) {
                return mediaStorageDir.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            return mediaStorageDir.getAbsolutePath();
        }
    }

    /**
     * Uses mkdir as getTiny does, so it returns empty while the zigong root is missing.
     */
    public static String getImageDir() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR), IMAGE_DIRECTORY);
        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdir()) {
                return mediaStorageDir.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            return mediaStorageDir.getAbsolutePath();
        }
    }

    /**
     * Uses mkdir as getTiny does, so it returns empty while the zigong root is missing.
     */
    public static String getShare() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR), TINY_SHARE);
        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdir()) {
                return mediaStorageDir.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            return mediaStorageDir.getAbsolutePath();
        }
    }


    /**
     * 获取App根目录
     */
    public static String getAppRootDir() {
        // Returns the root path without checking for it or creating it.
        return Environment.getExternalStoragePublicDirectory(APP_ROOT_DIR).getPath();
    }


    /**
     * 检查是否存在文件
     */
    public static boolean checkFile(String path) {
        // Also true when the path names a directory. A null path throws NullPointerException from
        // the File constructor.
        if (new File(path).exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The file name comes from the current time to the second, so two calls within one second
     * write to the same name, and the later write overwrites the earlier file.
     */
    public static String writeBitmap(Bitmap bitmap) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String imgName = formatter.format(date);
        File file = new File(getShare() + File.separator + "IMG_SHARE_" + imgName + ".png");
        FileOutputStream fileOutputStream = null;
        String absPath = "";
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            // The path is set only after compress and flush succeed, so any exception leaves the
            // empty string as the result.
            absPath = file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fileOutputStream);
        }
        return absPath;
    }


}
