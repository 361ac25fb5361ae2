/*
 * Shows a moment's pictures one per page in a ViewPager, starting at the given index.
 * startImagePagerActivity packs the URLs, the start index and the thumbnail size into the intent.
 * initView reads them back, installs ImageAdapter and keeps the page counter in step with the
 * current page. ImageAdapter builds a PhotoView for each page when the pager asks for it and loads
 * that page's URL through GlideApp.
 */
package com.pelvivex.zigongapp.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, swipeable viewer for the pictures of a moment, opened at the tapped picture.
 * While a picture loads, a box the size of the tapped thumbnail stands in for it. Tapping a
 * picture closes the viewer.
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Intent extra keys, written by startImagePagerActivity and read back in initView.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    private ViewPager mPager;
    private TextView mIndex;
    private List<String> imgUrls;
    private ImageSize imageSize;

    /**
     * @param position  index of the picture to show first
     * @param imageSize size of the tapped thumbnail
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because this intent extra accepts only that type.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize is Serializable so it can travel as an intent extra; it may be null.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle_image_pager;
    }

    @Override
    public void initView() {
        mPager = findViewById(R.id.circle_image_pager);
        mIndex = findViewById(R.id.circle_image_pager_index);

        Intent intent = getIntent();
        imgUrls = intent.getStringArrayListExtra(INTENT_IMGURLS);
        imageSize = (ImageSize) intent.getSerializableExtra(INTENT_IMAGESIZE);
        int position = intent.getIntExtra(INTENT_POSITION, 0);
        // With no URLs, the pager gets no adapter and the counter is never set, so the screen
        // stays blank.
        if (imgUrls == null || imgUrls.size() == 0) {
            return;
        }

        mPager.setAdapter(new ImageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an index outside the list to its first or last page.
        mPager.setCurrentItem(position);
        // Called directly because the listener does not fire when the start page is already
        // current, as with index 0. Reading getCurrentItem uses the page after clamping.
        showIndex(mPager.getCurrentItem());
    }

    /**
     * "2/5" for the second of five pictures; nothing for a single picture.
     */
    private void showIndex(int position) {
        if (imgUrls.size() > 1) {
            mIndex.setText((position + 1) + "/" + imgUrls.size());
        } else {
            mIndex.setText("");
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, which is added to the container and returned as the
            // page key. isViewFromObject compares that key by identity, and destroyItem removes
            // it.
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnClickListener(v -> finish());

            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(getResources().getColor(R.color.bg_no_photo));
            // A thumbnail of 120 by 90 gives a 120 by 90 grey box. Without a positive width and
            // height, the drawable's size is left unset.
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                placeholder.setSize(imageSize.getWidth(), imageSize.getHeight());
            }
            // The placeholder is a Drawable, so it goes in through apply with a RequestOptions,
            // because GlideRequest.placeholder takes only a resource id. DiskCacheStrategy.ALL
            // keeps both the downloaded data and the decoded result on disk.
            GlideApp.with(ImagePagerActivity.this)
                    .load(imgUrls.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(placeholder))
                    .error(R.mipmap.none_picture)
                    .into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is enough; a later visit to this page builds a new PhotoView and
            // starts a new load.
            container.removeView((View) object);
        }
    }

    /**
     * Size in pixels of a tapped thumbnail.
     */
    public static class ImageSize implements Serializable {

        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
