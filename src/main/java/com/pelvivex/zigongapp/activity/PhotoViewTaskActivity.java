/*
 * Full-screen photo viewer for task record pictures. The caller puts a picture list under
 * KEY_TASK_PHOTOS and an optional start index under KEY_TASK_PHOTOS_INDEX. An adapter is built
 * only for a non-empty list. Each page is a zoomable PhotoView whose image Glide loads from the
 * picture's document path, and a tap on any page finishes the activity.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.task.TaskRecordPicture;

import java.util.ArrayList;

/**
 * 针对任务查看图片页面
 * 该类与PhotoViewActivity有重复的部分
 */
public class PhotoViewTaskActivity extends BaseActivity {

    /**
     * Callers must use these same keys when filling the intent, or the list and index never
     * arrive.
     */
    public static final String KEY_TASK_PHOTOS = "key_task_photos";
    public static final String KEY_TASK_PHOTOS_INDEX = "key_task_photos_index";

    @BindView(R.id.view_pager)
    ViewPager mPager;

    @Override
    public int setContentViewId() {
        return R.layout.activity_photo_view_task;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<TaskRecordPicture> photos = (ArrayList<TaskRecordPicture>) intent.getSerializableExtra(KEY_TASK_PHOTOS);
            // A missing or empty list leaves the pager without an adapter, so nothing is shown.
            if (photos != null && photos.size() > 0) {
                mPager.setAdapter(new SimplePagerAdapter(this, photos));
                int position = intent.getIntExtra(KEY_TASK_PHOTOS_INDEX, 0);
                // With three pictures, an index of 2 opens on the third; ViewPager clamps an index
                // past the end to the last page.
                mPager.setCurrentItem(position);
            }
        }
    }

    static class SimplePagerAdapter extends PagerAdapter {

        private Context mCtx;
        private ArrayList<TaskRecordPicture> positionPhoto;

        SimplePagerAdapter(Context mCtx, ArrayList<TaskRecordPicture> positionPhoto) {
            this.mCtx = mCtx;
            this.positionPhoto = positionPhoto;
        }

        @Override
        public int getCount() {
            return positionPhoto.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their own view, so a view matches only the object returned for it
            // by instantiateItem.
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The image source here is the picture's document path.
            GlideApp.with(mCtx).load(positionPhoto.get(position).getDocumentPath()).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The cast to Activity holds because initView passes the activity itself as the
            // context.
            photoView.setOnClickListener(view -> ((Activity) mCtx).finish());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added in instantiateItem once the pager drops that page.
            container.removeView((View) object);
        }
    }
}
