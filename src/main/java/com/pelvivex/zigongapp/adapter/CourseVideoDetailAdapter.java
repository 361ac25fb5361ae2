/*
 * Lists the articles of a video course and marks one row as playing. Each row shows an image,
 * title, publish time, duration and play count. The hosting code fills the rows through setNewData
 * or addItems, registers an OnVideoItemClickListener to hear taps, and calls setIndexClicked to
 * move the playing marker. The adapter never changes indexClicked on its own when a row is tapped.
 * Every one of these changes calls notifyDataSetChanged, so all visible rows are bound again.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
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

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoDetailAdapter extends RecyclerView.Adapter<CourseVideoDetailAdapter.CourseVideoDetailViewHolder> {

    private List<CmsArticle> mData = new ArrayList<>();

    private Context mCtx;

    /**
     * Position of the row that shows the playing marker. The starting value -1 matches no
     * position, so no row shows the marker until setIndexClicked is called.
     */
    private int indexClicked = -1;

    private OnVideoItemClickListener itemClickListener;

    public CourseVideoDetailAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public CourseVideoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.item_video_detail, parent, false);
        return new CourseVideoDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoDetailViewHolder holder, int position) {
        final CmsArticle article = mData.get(position);
        final String url = article.getImage();
        // Only URLs beginning with "http" are fetched. Anything else, including null or empty,
        // loads the center-cropped placeholder, which also serves as the error image when a fetch
        // fails.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            GlideApp.with(mCtx)
                    .load(R.mipmap.none_picture)
                    .centerCrop()
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx)
                    .load(url)
                    .centerCrop()
                    .error(R.mipmap.none_picture)
                    .into(holder.mImage);
        }
        holder.mTitle.setText(article.getTitle());

        holder.mPublishTime.setText("发布时间：" + TimeUtil.getTimeFormatText2(article.getCreateDate()));

        // A parse failure leaves the hits text empty as well as the duration.
        try {
            int duration = (int) Double.parseDouble(article.getDuration());
            holder.mDuration.setText("时长：" + TimeUtil.secToTime(duration));
            // Hits is already an int here, so only the duration parse or secToTime can send
            // control to the catch block.
            int hits = article.getHits();
            // Above 10000 the play count is shown in units of ten thousand with one decimal place:
            // 25000 becomes 2.5 and reads "播放：2.5万次". 10000 itself goes to the else branch.
            if (hits > 10000) {
                double hitsHundred = hits / 10000d;
                DecimalFormat df = new DecimalFormat("#.0");
                holder.mHits.setText("播放：" + df.format(hitsHundred) + "万次");
            } else {
                holder.mHits.setText("播放：" + article.getHits() + "次");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.mDuration.setText("");
            holder.mHits.setText("");
        }

        // A recycled holder may still show the marker from another row, so visibility is set in
        // both branches.
        if (indexClicked == position) {
            holder.mPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.mPlaying.setVisibility(View.GONE);
        }

        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still receives taps. The position is captured at bind time; it stays current
        // because every data change binds the rows again.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onVideoItemClicked(position, article);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows; a null list throws from addAll, while an empty list clears the screen.
     */
    public void setNewData(List<CmsArticle> articles) {
        mData.clear();
        mData.addAll(articles);
        notifyDataSetChanged();
    }

    /**
     * Appends rows; null or empty input is ignored and does not redraw the list.
     */
    public void addItems(List<CmsArticle> articles) {
        if (articles != null && articles.size() > 0) {
            mData.addAll(articles);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the index and redraws without checking it against the list size, so an out-of-range
     * value simply leaves no row marked.
     */
    public void setIndexClicked(int index) {
        indexClicked = index;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnVideoItemClickListener listener) {
        itemClickListener = listener;
    }

    static class CourseVideoDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_video_course_detail_image)
        ImageView mImage;

        @BindView(R.id.item_video_course_detail_title)
        TextView mTitle;

        @BindView(R.id.item_video_course_detail_publish_time)
        TextView mPublishTime;

        @BindView(R.id.item_video_course_detail_publish_duration)
        TextView mDuration;

        @BindView(R.id.item_video_course_detail_publish_hits)
        TextView mHits;

        @BindView(R.id.item_video_course_detail_playing)
        TextView mPlaying;

        public CourseVideoDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position and article of a tapped row. The adapter does not move the playing
     * marker itself, so the receiver calls setIndexClicked if the marker should follow the tap.
     */
    public interface OnVideoItemClickListener {
        void onVideoItemClicked(int index, CmsArticle article);
    }
}
