/*
 * Takes an ActivityDocument from the intent and maps its attachment address to a local file under
 * FileUtil.getFileDir(). A single button then either downloads that file with FileDownloader or
 * opens it in another app. The button shows 下载 when there is no local copy, 下载中... and is disabled
 * while the task runs, and 打开 once the file exists or the download completes. A failed download
 * puts it back to 下载. The task field keeps the running download so onDestroy can pause it, and
 * download and openFile share the target file.
 */
package com.pelvivex.zigongapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.io.File;
import java.util.Locale;

/**
 * Shows one meeting file, passed under "key_document" by FileDownloadListAdapter. The file is
 * downloaded into the app's file directory once, then handed to another app to open.
 */
public class FileViewActivity extends BaseActivity {

    /**
     * Same authority as the app's FileProvider used for installing updates.
     */
    private static final String FILE_PROVIDER = "com.pelvivex.zigongapp.fileprovider";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.file_view_name)
    TextView mName;
    @BindView(R.id.file_view_progress)
    ProgressBar mProgress;
    @BindView(R.id.file_view_operate)
    Button mBtnOperate;

    private ActivityDocument document;
    /**
     * Local copy of the attachment. It is set only when the document has an address, and download
     * and openFile use it.
     */
    private File target;
    /**
     * Null until the first download starts.
     */
    private BaseDownloadTask task;

    @Override
    public int setContentViewId() {
        return R.layout.activity_file_view;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
        document = getIntent().getParcelableExtra("key_document");
        mProgress.setVisibility(View.GONE);
        // With no document or no address there is nothing to fetch, so the button is hidden and
        // target stays null.
        if (document == null || TextUtils.isEmpty(document.getAttachmentRelativePath())) {
            mBtnOperate.setVisibility(View.GONE);
            return;
        }
        mName.setText(document.getAttachmentName());
        String url = document.getAttachmentRelativePath();
        // The local copy keeps the last path segment of the address, e.g. ".../a/plan.doc" is
        // stored as "plan.doc".
        target = new File(FileUtil.getFileDir() + url.substring(url.lastIndexOf("/")));
        // A copy from an earlier visit is offered for opening at once, without downloading again.
        if (target.exists()) {
            showOpen();
        } else {
            mBtnOperate.setText("下载");
            mBtnOperate.setOnClickListener(v -> download(url));
        }
    }

    @Override
    public void onDestroy() {
        // Only a task that was started and is still running is paused.
        if (task != null && task.isRunning()) {
            task.pause();
        }
        super.onDestroy();
    }

    private void showOpen() {
        mProgress.setVisibility(View.GONE);
        mBtnOperate.setEnabled(true);
        mBtnOperate.setText("打开");
        mBtnOperate.setOnClickListener(v -> openFile());
    }

    private void download(String url) {
        // The button is disabled so a second tap cannot start another task while this one runs.
        mBtnOperate.setEnabled(false);
        mBtnOperate.setText("下载中...");
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setProgress(0);
        // The download writes straight to the target path, so after completion the same File can
        // be opened. A progress value of 100 callbacks is requested to match the percentage shown
        // on the bar.
        task = FileDownloader.getImpl().create(url)
                .setPath(target.getAbsolutePath())
                .setCallbackProgressTimes(100)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // totalBytes is not positive when the size is unknown, and then the bar is
                        // left as it is. The product is taken as a long: 30,000,000 of 40,000,000
                        // bytes gives 3,000,000,000, which exceeds int, divided by 40,000,000
                        // gives 75.
                        if (totalBytes > 0) {
                            mProgress.setProgress((int) (100L * soFarBytes / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The callback can arrive after the screen has closed, so views are
                        // updated only while the activity is alive.
                        if (isActivityAlive()) {
                            mProgress.setProgress(100);
                            showOpen();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // This resets to the download state so the user can try again with the
                        // same target path.
                        if (isActivityAlive()) {
                            ToastUtil.textToast(mCtx, "文件下载失败");
                            mProgress.setVisibility(View.GONE);
                            mBtnOperate.setEnabled(true);
                            mBtnOperate.setText("下载");
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        task.start();
    }

    /**
     * From Android 7.0 a file can only be shared through the FileProvider.
     */
    private void openFile() {
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The content URI needs the read grant flag so the receiving app can open it.
            uri = FileProvider.getUriForFile(this, FILE_PROVIDER, target);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7.0 a plain file URI is passed.
            uri = Uri.fromFile(target);
        }
        String name = target.getName();
        // The extension is lowercased for the MIME lookup, so "Plan.DOC" gives "doc". A name
        // without a dot gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(uri, TextUtils.isEmpty(type) ? "*/*" : type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.textToast(this, "没有可以打开该文件的应用");
        }
    }
}
