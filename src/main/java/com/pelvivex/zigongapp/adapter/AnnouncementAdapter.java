/*
 * Shows party announcements in a RecyclerView. Each row has the title, grey once read and black
 * otherwise, plus a badge naming the audience type, the formatted creation time and the
 * department. Tapping a row opens AnnouncementDetailActivity with the announcement as an extra and
 * remembers that announcement, so the host can later call updateAnnouncement to mark it read and
 * redraw. setNewData replaces the list, and addItems appends more entries.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.AnnouncementDetailActivity;
import com.pelvivex.zigongapp.entity.annoucement.PartyAnnouncement;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {

    private Context mCtx;
    private ArrayList<PartyAnnouncement> mData = new ArrayList<>();
    private PartyAnnouncement currentEntity;
    /**
     * Maps the numeric announcement type to its badge label for types 1 to 3; any other type gets
     * null from the SparseArray, and the badge shows no text.
     */
    public static final SparseArray<String> type = new SparseArray<>();
    static {
        type.put(1, "党员");
        type.put(2, "党组织");
        type.put(3, "群众");
    }

    public AnnouncementAdapter(Context ctx) {
        super();
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public AnnouncementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_announcement, parent, false);
        return new AnnouncementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementViewHolder holder, int position) {
        PartyAnnouncement data = mData.get(position);
        holder.mTitle.setText(data.getTitle());
        // Only the exact string "1" counts as read; null or any other value leaves the title
        // black.
        if ("1".equals(data.getIsRead())) { // 如果已读
            holder.mTitle.setTextColor(mCtx.getResources().getColor(R.color.color_text_second_primary));
        } else {
            holder.mTitle.setTextColor(Color.BLACK);
        }
        holder.mBadge.setText(type.get(data.getType()));
        // getCreateDate is taken as epoch milliseconds, the unit Date expects.
        holder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(data.getCreateDate())));
        holder.mOrganization.setText(data.getDeptName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, AnnouncementDetailActivity.class);
            // Passing the entity as an extra requires its type to be Serializable or Parcelable.
            intent.putExtra("key_announcement", data);
            // Only the most recent tap is kept, and updateAnnouncement acts on that entity alone.
            this.currentEntity = data;
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<PartyAnnouncement> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyAnnouncement> items) {
        // Null or empty input is ignored, with no redraw.
        if (items != null && items.size() > 0) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新当前点击的通告信息，改为已读
     */
    public void updateAnnouncement() {
        // Nothing happens before the first tap; repeated calls mark the same entity again and
        // redraw.
        if (currentEntity != null) {
            currentEntity.setIsRead("1");
            notifyDataSetChanged();
        }
    }

    static class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mBadge;
        TextView mTime;
        TextView mOrganization;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
