/*
 * Shows a full-screen, swipeable set of images whose URLs come from the intent, opening at the
 * requested index. Each page loads its URL with Glide into a zoomable PhotoView, shows a position
 * counter, and closes the activity when the image is tapped. A save button downloads the page's
 * image with FileDownloader into the app image directory, unless a file with the same name is
 * already there. The pager creates and removes pages through the static adapter, which holds the
 * activity context for finishing and for toasts.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;

public class NewsImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mPager;

    public static final String KEY_PHOTOS = "key_photos";
    public static final String KEY_PHOTO_INDEX = "key_photo_index";

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null){
            ArrayList<String> photos = intent.getStringArrayListExtra(KEY_PHOTOS);
            // The index defaults to 0 when the extra is missing.
            int photo_index = intent.getIntExtra(KEY_PHOTO_INDEX,0);
            // A null or empty list leaves the pager without an adapter, so it shows nothing.
            if (photos != null && photos.size() > 0){
                mPager.setAdapter(new SimplePagerAdapter(this,photos));
                mPager.setCurrentItem(photo_index);
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_news_image;
    }

    /**
     * Static, so it holds no hidden reference to the activity; the context it is given must be an
     * Activity, because a tap casts it to finish the screen.
     */
    static class SimplePagerAdapter extends PagerAdapter{

        Context mCtx;
        private ArrayList<String> photos;
        private LayoutInflater mInflater;

        SimplePagerAdapter(Context context,ArrayList<String> photos){
            this.mCtx = context;
            this.photos = photos;
            mInflater = LayoutInflater.from(mCtx);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; the layout parameters are supplied when the view is added
            // to the container below.
            View view = mInflater.inflate(R.layout.item_news_image,null,false);
            PhotoView imageView = view.findViewById(R.id.image);
            TextView textView = view.findViewById(R.id.item_news_image_index);
            TextView save = view.findViewById(R.id.item_news_image_save);
            GlideApp.with(mCtx).load(photos.get(position)).into(imageView);
            //点击关闭
            imageView.setOnClickListener(v -> ((Activity) mCtx).finish());
            // position + 1 is summed as an int before the string join, so position 0 of 3 images
            // reads "1/3".
            textView.setText(String.valueOf(position+1+"/"+photos.size()));
            save.setOnClickListener(v -> {
                final String url = photos.get(position);
                // The file name keeps its leading slash, so ".../pics/a.jpg" gives "/a.jpg", which
                // is appended directly to the image directory path.
                String str = url.substring(url.lastIndexOf("/"));
                File target = new File(FileUtil.getImageDir()+str);
                // Only a file with the same name is checked for, so two URLs ending in the same
                // file name count as already saved.
                if (target.exists()) {
                    ToastUtil.textToast(mCtx, "您已经保存了该图片");
                } else {
                    // The download writes to the same path that was checked above; only the
                    // completed and error callbacks act, and the other callbacks are left empty.
                    FileDownloader.getImpl().create(url)
                            .setPath(FileUtil.getImageDir() + str)
                            .setCallbackProgressTimes(100)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // The message shows the directory, not the full file path.
                                    ToastUtil.textToast(mCtx, "图片保存在：" + FileUtil.getImageDir());
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // A failed download is reported to crash reporting and the
                                    // user is shown a message.
                                    CrashReport.postCatchedException(e);
                                    ToastUtil.textToast(mCtx, "图片保存失败");
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }
                            }).start();
                }
            });
            // The view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
