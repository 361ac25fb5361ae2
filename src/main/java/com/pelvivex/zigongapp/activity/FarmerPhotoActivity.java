/*
 * Shows a swipeable full-screen gallery of farmer photos that the starting intent passes in, one
 * page per photo. initView reads the photo list and a starting index from the intent extras,
 * builds a SimplePagerAdapter over the list and gives it to the ViewPager. The adapter inflates a
 * page for each photo, with its title, a position counter and an image loaded through Glide.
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
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.farmer.FarmerPhoto;

import java.util.ArrayList;

import butterknife.BindView;

public class FarmerPhotoActivity extends BaseActivity{

    /**
     * Intent extra key for a parcelable ArrayList of FarmerPhoto; without it the pager stays
     * empty.
     */
    public static final String KEY_PHOTOS = "key_photos";
    /**
     * Intent extra key for the zero-based page to open first.
     */
    public static final String KEY_CURRENT_INDEX = "key_current_index";

    /**
     * -1 stands for "no starting page given".
     */
    private int index = -1;

    private ArrayList<FarmerPhoto> photos;

    @BindView(R.id.view_pager)
    ViewPager mPager;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_photo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        if (intent != null) {
            // A missing extra yields -1.
            index = intent.getIntExtra(KEY_CURRENT_INDEX, -1);
            photos = intent.getParcelableArrayListExtra(KEY_PHOTOS);
            // With a null or empty list no adapter is set at all.
            if (photos != null && photos.size() > 0) {
                SimplePagerAdapter adapter = new SimplePagerAdapter(this, photos);
                mPager.setAdapter(adapter);
                // Only a positive index moves the pager; 0 and the missing-extra value -1 both
                // leave it on the first page.
                if (index > 0) {
                    mPager.setCurrentItem(index);
                }
            }
        }


    }

    /**
     * Builds pages on demand by position, and the page view itself serves as the key object the
     * pager tracks.
     */
    private class SimplePagerAdapter extends PagerAdapter {

        private Context mCtx;
        private LayoutInflater mInflater;
        private ArrayList<FarmerPhoto> mData;

        /**
         * mCtx must be an Activity, because the page click listener casts it to one in order to
         * finish it.
         */
        SimplePagerAdapter(Context mCtx,ArrayList<FarmerPhoto> photos) {
            this.mCtx = mCtx;
            mInflater = LayoutInflater.from(this.mCtx);
            mData = photos;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            FarmerPhoto photo = mData.get(position);
            View view = mInflater.inflate(R.layout.item_farmer_photo_preview,container,false);
            PhotoView photoView = view.findViewById(R.id.item_activity_preview_photo);
            TextView textIndex = view.findViewById(R.id.item_activity_preview_current_photo_index);
            TextView textAll = view.findViewById(R.id.item_activity_preview_photo_count);
            TextView textName = view.findViewById(R.id.item_farmer_photo_name);

            // The counter is one-based: position 0 in a list of 5 shows "1" and "/5", reading 1/5.
            textIndex.setText(String.valueOf(position + 1));
            textAll.setText("/" + mData.size());
            textName.setText(photo.getPhotoTitle());

            GlideApp.with(mCtx).load(photo.getPhotoUrl()).into(photoView);

            // The page has to be added to the container here, or the pager shows nothing for it.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping the photo closes the preview
            view.setOnClickListener(v -> ((Activity) mCtx).finish());
            // The returned view is the key later matched in isViewFromObject and removed in
            // destroyItem.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object o) {
            // An identity match works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == o;
        }
    }

}
