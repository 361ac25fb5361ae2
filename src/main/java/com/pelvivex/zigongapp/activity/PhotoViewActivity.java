/*
 * Full-screen, swipeable viewer for a list of branch photos passed in the launching intent,
 * opening at a given index. initView builds a pager adapter over the list only when the list is
 * non-empty. Each page is a zoomable PhotoView into which Glide loads that photo's source, and
 * tapping any page closes the activity.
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
import com.pelvivex.zigongapp.entity.branch.BranchPhoto;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mPager;

    @Override
    public int setContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<BranchPhoto> photos = (ArrayList<BranchPhoto>) intent.getSerializableExtra("key_photos");
            // If the list is null or empty, no adapter is set and the pager stays blank.
            if (photos != null && photos.size() > 0) {
                mPager.setAdapter(new SimplePagerAdapter(this, photos));
                // Defaults to 0, the first photo, when the caller gives no position.
                int position = intent.getIntExtra("key_photos_position",0);
                mPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Each page is a plain view, and instantiateItem returns that view itself as the page key,
     * which is why isViewFromObject compares by identity.
     */
    static class SimplePagerAdapter extends PagerAdapter {

        private Context mCtx;
        private ArrayList<BranchPhoto> positionPhoto;

        SimplePagerAdapter(Context mCtx, ArrayList<BranchPhoto> positionPhoto) {
            this.mCtx = mCtx;
            this.positionPhoto = positionPhoto;
        }

        @Override
        public int getCount() {
            return positionPhoto.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            GlideApp.with(mCtx).load(positionPhoto.get(position).getPhoto()).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Casting the stored context to Activity relies on the adapter being built with an
            // activity, as initView does.
            photoView.setOnClickListener(view -> ((Activity) mCtx).finish());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem so that pages scrolled out of range are
            // released.
            container.removeView((View) object);
        }
    }
}
