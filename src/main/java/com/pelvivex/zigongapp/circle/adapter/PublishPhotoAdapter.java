/*
 * Manages the photo grid for composing a post: chosen photos, followed by one placeholder entry
 * flagged as the upload button while fewer than MAX_PHOTO photos are present. Tapping the
 * placeholder asks the OpSelectPhoto callback to pick up to the remaining count. Tapping a photo
 * opens ActivitiesPhotoActivity over all photos, and a long press offers deletion. setNewData,
 * addItem and removeImage treat the last entry as the placeholder slot, then report the photo
 * count through photoChanged and refresh the whole grid.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.ActivitiesPhotoActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.circle.bean.PhotoInfo;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotoAdapter extends RecyclerView.Adapter<PublishPhotoAdapter.PublishViewHolder> {

    private List<PhotoInfo> mData;
    private Context mCtx;
    private OpSelectPhoto opSelectPhoto;
    private PhotoCountChanged photoCountChanged;
    /**
     * Static and written by setMaxPhoto, so the limit is shared by every adapter instance, not
     * kept per grid.
     */
    public static int MAX_PHOTO = 5;

    public PublishPhotoAdapter(Context context) {
        mData = new ArrayList<>();
        this.mCtx = context;
    }

    @Override
    public PublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_circle_photo, parent, false);
        return new PublishViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PublishViewHolder holder, int position) {
        PhotoInfo info = mData.get(position);
        if (info.isUploadBtn()) {
            holder.mPhoto.setImageResource(R.mipmap.upload_photo);
            holder.itemView.setOnClickListener(v -> {
                if (opSelectPhoto != null) {
                    // Passes the free slots: with MAX_PHOTO 5 and 2 photos, selectPhoto receives
                    // 3.
                    opSelectPhoto.selectPhoto(MAX_PHOTO - getPhotoCount());
                }
            });
            // Clears a delete handler left over from when this recycled holder showed a photo.
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The placeholder is filtered out, and because it sits after all photos, the bound
                // position also indexes the right photo in documents.
                List<PhotoInfo> infos = getPhotoData();
                ArrayList<ActivityDocument> documents = new ArrayList<>();
                for (PhotoInfo info1 : infos) {
                    documents.add(new ActivityDocument(info1));
                }
                Intent intent = new Intent(mCtx, ActivitiesPhotoActivity.class);
                intent.putExtra("key_current_index", position);
                intent.putExtra("key_photos", documents);
                intent.putExtra("key_edit_enable", false);
                mCtx.startActivity(intent);
            });

            holder.itemView.setOnLongClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setItems(new String[]{"删除"}, (dialog, which) -> {
                    if (which == 0) {
                        // Uses the position captured at bind time; every change calls
                        // notifyDataSetChanged, which rebinds rows with current positions.
                        removeImage(position);
                    }
                });
                builder.show();
                return true;
            });

            String path = info.getImagePath();
            if (!TextUtils.isEmpty(path)) {
                GlideApp.with(mCtx)
                        .load(path)
                        .override(150)
                        .centerCrop()
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            } else {
                // An entry without a path shows the none_picture image.
                GlideApp.with(mCtx).load(R.mipmap.none_picture)
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOpSelectPhoto(OpSelectPhoto opSelectPhoto) {
        this.opSelectPhoto = opSelectPhoto;
    }

    public void setPhotoCountChanged(PhotoCountChanged photoCountChanged) {
        this.photoCountChanged = photoCountChanged;
    }

    public void setMaxPhoto(int max) {
        MAX_PHOTO = max;
    }

    public void setNewData(List<PhotoInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        // A placeholder is added only while there is room: with MAX_PHOTO 5, four photos give five
        // entries including it, and five photos give no placeholder.
        boolean addUploadBtn = false;
        if (data == null) {
            addUploadBtn = true;
        } else if (data != null && data.size() < MAX_PHOTO) {
            addUploadBtn = true;
        }
        if (addUploadBtn) {
            PhotoInfo uploadBtn = new PhotoInfo();
            uploadBtn.setUploadBtn(true);
            mData.add(uploadBtn);
        }
        photoChanged();
        this.notifyDataSetChanged();
    }

    public void addItem(List<PhotoInfo> items) {
        if (items != null && items.size() > 0) {
            // Inserts ahead of the last entry, which is the placeholder while the grid has room.
            mData.addAll(mData.size() - 1, items);
            // Example with MAX_PHOTO 5: [p1,p2,p3,btn] plus two photos gives six entries, so the
            // trailing placeholder is dropped, leaving five photos.
            if (mData.size() > MAX_PHOTO) {
                mData.remove(mData.size() - 1);
            }
            photoChanged();
            this.notifyDataSetChanged();
        }
    }

    private void removeImage(int position) {
        mData.remove(position);
        // If the grid was full there was no placeholder, so removing a photo makes room and one is
        // appended again.
        if (!mData.get(mData.size() - 1).isUploadBtn()) {
            // add upload btn
            PhotoInfo uploadBtn = new PhotoInfo();
            uploadBtn.setUploadBtn(true);
            mData.add(uploadBtn);
        }
        photoChanged();
        this.notifyDataSetChanged();
    }

    private void photoChanged() {
        if (photoCountChanged != null) {
            photoCountChanged.onPhotoCountChanged(getPhotoCount());
        }
    }

    /**
     * Builds a new list on each call, leaving out the placeholder; getPhotoCount counts it, so the
     * count never includes the upload button.
     */
    public ArrayList<PhotoInfo> getPhotoData() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (PhotoInfo info : mData) {
            if (!info.isUploadBtn()) {
                photos.add(info);
            }
        }
        return photos;
    }

    public int getPhotoCount() {
        return getPhotoData().size();
    }

    static class PublishViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhoto;

        PublishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the largest number of photos that may still be added.
     */
    public interface OpSelectPhoto {
        void selectPhoto(int max);
    }

    /**
     * Receives the photo count, placeholder excluded, after each change to the list.
     */
    public interface PhotoCountChanged {
        void onPhotoCountChanged(int count);
    }
}
