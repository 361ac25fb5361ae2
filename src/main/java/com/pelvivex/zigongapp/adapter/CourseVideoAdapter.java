/*
 * Fills a RecyclerView with video course categories and opens the course detail screen when a row
 * is tapped. Each row shows a cover image, title, total duration, play count and episode count.
 * Rows come from mData: setNewData replaces it and addItems appends to it, and both redraw the
 * whole list with notifyDataSetChanged. The context given to the constructor is used for all three
 * jobs: inflating rows, loading images through GlideApp and starting the detail activity.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.CourseVideoDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.CmsCategory;
import com.pelvivex.zigongapp.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.CourseVideoViewHolder> {

    /**
     * Backing list for every row; getItemCount and onBindViewHolder read it by position.
     */
    private ArrayList<CmsCategory> mData = new ArrayList<>();

    private Context mCtx;

    public CourseVideoAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public CourseVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.item_video_course, parent, false);
        return new CourseVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoViewHolder holder, int position) {
        final CmsCategory categoryVideo = mData.get(position);
        String url = categoryVideo.getImageUrl();
        // Only URLs that begin with "http" are fetched from the network; an empty, null or
        // relative value loads the none_picture placeholder instead, and that placeholder is also
        // the error image if a fetch fails.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            GlideApp.with(mCtx)
                    .load(R.mipmap.none_picture)
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx)
                    .load(url)
                    .centerCrop()
                    .error(R.mipmap.none_picture)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImage);
        }

        holder.mTitle.setText(categoryVideo.getName());

        // Holders are recycled, so both texts are cleared first; without this, a row whose values
        // fail to parse would keep the previous row's duration and hits.
        holder.mDuration.setText("");
        holder.mHits.setText("");
        // If either parse fails, every later line in this block is skipped, so the hits text is
        // left empty too; the episode count below still runs.
        try {
            // The duration string is parsed as a double and truncated toward zero, so "125.9"
            // becomes 125 before TimeUtil.secToTime formats it.
            int duration = (int) Double.parseDouble(categoryVideo.getAllDuration());
            holder.mDuration.setText(TimeUtil.secToTime(duration));
            int hits = Integer.parseInt(categoryVideo.getAllHits());

            // Counts above 10000 are shown in units of ten thousand with one decimal place: 123456
            // becomes 12.3456 and is formatted "12.3". Exactly 10000 takes the else branch and is
            // shown whole.
            if (hits > 10000) {
                double hitsHundred = hits / 10000d;
                DecimalFormat df = new DecimalFormat("#.0");
                holder.mHits.setText(df.format(hitsHundred) + "万次播放");
            } else {
                // Shows the raw getAllHits string as returned, not the parsed int.
                holder.mHits.setText(categoryVideo.getAllHits() + "次播放");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.mEpisodes.setText("共" + categoryVideo.getEpisodes() + "集");

        // The lambda captures the item bound to this row, so a tap sends that item under
        // "key_video_list_item". CmsCategory must therefore be a type Intent.putExtra accepts,
        // such as Serializable or Parcelable.
        holder.itemView.setOnClickListener(view -> {
            final Intent intent = new Intent(mCtx, CourseVideoDetailActivity.class);
            intent.putExtra("key_video_list_item", categoryVideo);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows. Unlike addItems it has no null check, so a null list throws from addAll,
     * while an empty list clears the screen.
     */
    public void setNewData(List<CmsCategory> categoryVideos) {
        mData.clear();
        mData.addAll(categoryVideos);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows; null or empty input is ignored and does not redraw the list.
     */
    public void addItems(List<CmsCategory> categoryVideos) {
        if (categoryVideos != null && categoryVideos.size() > 0) {
            mData.addAll(categoryVideos);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views, which ButterKnife binds from the item layout when the holder is
     * created.
     */
    static class CourseVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_video_course_title)
        TextView mTitle;

        @BindView(R.id.item_video_course_image)
        ImageView mImage;

        @BindView(R.id.item_video_course_duration)
        TextView mDuration;

        @BindView(R.id.item_video_hits)
        TextView mHits;

        @BindView(R.id.item_video_course_episode)
        TextView mEpisodes;

        public CourseVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
