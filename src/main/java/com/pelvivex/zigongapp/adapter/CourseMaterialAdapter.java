/*
 * Lists course-material articles as rows showing a title and a formatted creation time; tapping a
 * row opens NewsDetailActivity for that article. The title given to the constructor is passed with
 * every tap as the detail screen's title. setNewData and addItems replace or extend the list, each
 * followed by a full refresh.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.NewsDetailActivity;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMaterialAdapter extends RecyclerView.Adapter<CourseMaterialAdapter.CourseMaterialViewHolder> {
    private Context mCtx;

    private List<CmsArticle> mData = new ArrayList<>();
    /**
     * This title is forwarded unchanged to every detail screen opened from this list, whichever
     * row is tapped.
     */
    private String title;

    public CourseMaterialAdapter(Context context, String title) {
        this.mCtx = context;
        this.title = title;
    }

    @Override
    public CourseMaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.item_course_material_line, parent,
                false);
        return new CourseMaterialViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CourseMaterialViewHolder holder, int position) {
        CmsArticle data = mData.get(position);
        holder.mTitle.setText(data.getTitle());
        holder.mTime.setText(TimeUtil.getTimeFormatText2(data.getCreateDate()));
        // A fresh listener is set on each bind, so a recycled row opens the article it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, NewsDetailActivity.class);
            // The whole article, not just an id, is put under key_news_id, which requires
            // CmsArticle to be Serializable or Parcelable.
            intent.putExtra("key_news_id", data);
            intent.putExtra("key_title", title);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * data must be non-null, because the old rows are cleared before addAll runs.
     */
    public void setNewData(List<CmsArticle> data) {
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, and no refresh is triggered.
     */
    public void addItems(List<CmsArticle> data) {
        if (data != null && data.size() > 0) {
            this.mData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    static class CourseMaterialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_material_title)
        TextView mTitle;
        @BindView(R.id.item_material_time)
        TextView mTime;

        /**
         * ButterKnife.bind fills mTitle and mTime from itemView before any bind call reads them.
         */
        public CourseMaterialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
