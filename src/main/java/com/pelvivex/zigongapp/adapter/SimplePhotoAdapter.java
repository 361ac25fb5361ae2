/*
 * Shows task record pictures as square thumbnails and opens PhotoViewTaskActivity when one is
 * tapped. Each row's root view is itself the image, which onBindViewHolder casts to ImageView, so
 * item_task_records_image must have an ImageView as its root. setNewData replaces the list and
 * refreshes every row.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.PhotoViewTaskActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.task.TaskRecordPicture;

import java.util.ArrayList;
import java.util.List;

public class SimplePhotoAdapter extends RecyclerView.Adapter<SimplePhotoAdapter.SimplePhotoViewHolder> {
    private List<TaskRecordPicture> mData = new ArrayList<>();
    private Context mCtx;
    private Resources mRes;

    public SimplePhotoAdapter(Context ctx) {
        this.mCtx = ctx;
        mRes = mCtx.getResources();
    }

    @Override
    public SimplePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_task_records_image, parent, false);
        return new SimplePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimplePhotoViewHolder holder, final int position) {
        final TaskRecordPicture picture = mData.get(position);
        // The same dimension is used for width and height, so every picture is loaded as a square
        // of that size; a failed load shows none_picture.
        int width = (int) mRes.getDimension(R.dimen.task_record_picture_width);

        GlideApp.with(mCtx).load(picture.getDocumentPath()).override(width, width)
                .error(R.mipmap.none_picture)
                .into((ImageView) holder.itemView);

        // The viewer receives the tapped index along with a new ArrayList holding every picture
        // currently in the adapter.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, PhotoViewTaskActivity.class);
            // position is the value captured at bind time; it matches the list because setNewData,
            // the only way to change it, rebinds every row.
            intent.putExtra("key_task_photos_index", position);
            intent.putExtra("key_task_photos", new ArrayList<>(mData));
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<TaskRecordPicture> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static class SimplePhotoViewHolder extends RecyclerView.ViewHolder {

        public SimplePhotoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(itemView);
        }
    }
}
