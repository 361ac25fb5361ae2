/*
 * Checks the server for a newer app version, offers an update dialog, downloads the APK through
 * DownloadManager, and installs it once the download finishes. updateApk stores the Context, the
 * preference helper and, when the user accepts, the DownloadManager on the shared instance; the
 * completion receiver and installFile read them later, so installFile works only after an update
 * was started there. The download id is kept in preferences so the receiver can tell this download
 * apart from others. Before the installer is launched, the file's package name and signatures are
 * compared with the installed app's.
 */
package com.pelvivex.zigongapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.entity.version.SysVersion;
import com.pelvivex.zigongapp.entity.version.VersionResult;
import com.pelvivex.zigongapp.model.VersionModel;

import java.io.File;
import java.util.Arrays;

public class UpdateApkUtil {
    /**
     * Preference key holding the id returned by enqueue, read back by the receiver.
     */
    public static final String KEY_DOWNLOAD_ID = "download_id";
    /**
     * Request code for the unknown-sources settings screen; the calling activity gets it back in
     * its result callback.
     */
    public static final int REQUEST_INSTALL_PERMISSION = 10086;

    private static final String APK_NAME = "zigong.apk";

    /**
     * There is one shared instance. It keeps the Context from the latest updateApk call, and
     * installFile uses that Context.
     */
    private static UpdateApkUtil updateApkUtil;
    private Context context;
    private VersionModel model;
    private ProgressDialog pd;
    SharePreferenceUtil sharePreferenceUtil;

    private DownloadManager dm;
    /**
     * Id of the latest enqueued download, -1 until one starts.
     */
    private long reference = -1;

    /**
     * Guards against registering the receiver twice; receiverContext remembers which Context
     * registered it so the same one unregisters it.
     */
    private boolean isRegistered = false;
    private Context receiverContext;

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static UpdateApkUtil getInstance(){
        if (updateApkUtil == null){
            updateApkUtil = new UpdateApkUtil();
        }
        return updateApkUtil;
    }

    /**
     * When the user asked for the check, a progress dialog is shown whose cancel also cancels the
     * model's request.
     */
    public void updateApk(boolean isUserCheck, final Context ctx){
        model = new VersionModel();
        this.context = ctx;
        sharePreferenceUtil = new SharePreferenceUtil(ctx);
        if (isUserCheck) {
            pd = new ProgressDialog(ctx);
            pd.setMessage("检查更新中...");
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(d -> {
                d.dismiss();
                model.cancel();
            });
            pd.show();
        }
        // The version code stays 0 if the package lookup fails, and that value is still sent.
        int versionCode = 0;
        try {
            PackageInfo pi=ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        model.getLatestVersion(2, versionCode, new CommonResultDisposer<VersionResult>() {
            @Override
            public void onSuccess(VersionResult response) {
                dismiss();
                SysVersion sysVersion = response.getSysVersion();
                // A non-null SysVersion means an update is offered; otherwise nothing is shown
                // after the progress dialog closes.
                if (sysVersion != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setMessage("当前有新的版本，为了保证功能正常使用，请更新");
                    builder.setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String downURL = sysVersion.getFilePath();
                            // Only addresses starting with http and ending in .apk are downloaded;
                            // anything else shows an error toast.
                            if (!TextUtils.isEmpty(downURL) && downURL.startsWith("http") && downURL.endsWith(".apk")){
                                dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downURL));
                                request.setMimeType("application/vnd.android.package-archive");
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                                // The file is saved as Download/zigong/zigong.apk under external
                                // public storage (Android 10 and later take only a standard
                                // directory there).
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "zigong/" + APK_NAME);
                                reference = dm.enqueue(request);
                                // Saving the id lets the receiver match completion broadcasts
                                // against this download; a newer download overwrites it.
                                sharePreferenceUtil.putLong(KEY_DOWNLOAD_ID,reference);
                                // The receiver is registered once, on the first accepted download,
                                // and stays registered until unregisterUpdateReceiver.
                                if (!isRegistered) {
                                    ctx.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                    receiverContext = ctx;
                                    isRegistered = true;
                                }
                            }else {
                                ToastUtil.textToast(ctx,"下载地址错误");
                            }
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // An activity that is finishing or destroyed gets no dialog; other contexts
                    // show it directly.
                    if (ctx instanceof Activity){
                        Activity activity = (Activity) ctx;
                        if (!activity.isFinishing() && !activity.isDestroyed()){
                            dialog.show();
                        }
                    }else {
                        dialog.show();
                    }
                }

            }
        });
    }

    /**
     * Ignores completion broadcasts whose id differs from the stored one, then installs only when
     * the download's status is successful; the cursor is closed whether or not it had a row.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
                // A broadcast without the id extra reads as 0.
                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0);
                long id = sharePreferenceUtil.getLong(KEY_DOWNLOAD_ID);
                if (downLoadId == id){
                    DownloadManager dM = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor =  dM.query(query);
                    if (cursor != null && cursor.moveToFirst()){
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL){
                            installFile(id);
                        }
                    }
                    StreamUtil.close(cursor);
                }
            }
        }
    };

    /**
     * Does nothing unless registered; the flag is cleared first and any exception from
     * unregistering is swallowed.
     */
    public void unregisterUpdateReceiver(){
        if (isRegistered) {
            isRegistered = false;
            try {
                receiverContext.unregisterReceiver(receiver);
            }catch (Exception ignore){}
        }
    }

    /**
     * Resolves the downloaded file through the DownloadManager set in updateApk and the stored
     * Context. From Android 7.0 it checks the signature on the file path and hands the installer a
     * FileProvider content URI; below that it turns a content URI into a path, checks it, and uses
     * a file URI for paths under /storage.
     */
    public void installFile(long downloadId){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = dm.getUriForDownloadedFile(downloadId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //for Android 7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //赋予读取权限
            String path = FileUtil.getFilePath(context.getContentResolver(),uri);
            if (!hasSameSignature(path)) {
                ToastUtil.textToast(context, "安装包校验失败");
                return;
            }
            File apkFile = new File(path);
            // The authority must match the one declared for the app's FileProvider, or the URI
            // cannot be built.
            uri = FileProvider.getUriForFile(context, "com.pelvivex.zigongapp.fileprovider", apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //for android 8.0
                // Without permission to install unknown apps, the user is sent to settings and
                // this install stops; it is not retried automatically.
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
                    builder.setNegativeButton("确定", (dialog, which) -> startInstallPermissionSettingActivity());
                    builder.show();
                    return;
                }
            }
        } else {
            String uriStr = uri.toString();
            if (!TextUtils.isEmpty(uriStr) && uriStr.startsWith("content")){
                String path = FileUtil.getFilePath(context.getContentResolver(),uri);
                uri = Uri.parse(path);
            }
            if (!hasSameSignature(uri.getPath())) {
                ToastUtil.textToast(context, "安装包校验失败");
                return;
            }
            String uriStrNew = uri.toString();
            if (!TextUtils.isEmpty(uriStrNew) && uriStrNew.startsWith("/storage")){
                intent.setDataAndType(Uri.parse("file://" + uriStrNew), "application/vnd.android.package-archive");
            }else {
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
        }
        context.startActivity(intent);
    }

    /**
     * 打开允许安装未知来源应用的设置界面
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean hasSameSignature(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Any missing package or signature data fails the check.
            if (archive == null || installed == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            // The file must carry this app's package name and the same signatures in the same
            // order.
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * pd exists only after a user-started check, so null is skipped.
     */
    private void dismiss() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
