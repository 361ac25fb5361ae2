/*
 * Shows a grid of activity or meeting photos in a RecyclerView, with an optional trailing upload
 * entry that asks the hosting Context for a new photo. The host fills the list through setNewData
 * and addItem. While edit mode is on, each real photo shows a delete button; after confirmation it
 * either drops the entry locally or first deletes it on the server through the meeting or activity
 * model. The list changes only in setNewData, addItem and removeImage, which keep the upload entry
 * in place, tell the OnPhotoChangedListener and redraw everything. setUploadEnable only redraws;
 * the upload entry itself is added or left out when setNewData next runs.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityPhotoAdapter extends RecyclerView.Adapter<ActivityPhotoAdapter.PhotoViewHolder> {

    private OnItemClickListener listener;
    private OnPhotoChangedListener photoChangedListener;
    /**
     * Cap on list entries, upload entry included: setNewData adds the upload entry only while
     * fewer than MAX_PHOTO photos arrive, and addItem trims the list back to MAX_PHOTO; defaults
     * to 8, changed through setMaxPhoto.
     */
    private int MAX_PHOTO = 8;
    private Context mCtx;
    private List<ActivityDocument> mData = new ArrayList<>();
    /**
     * Edit mode shows the delete button on every real photo when rows are bound.
     */
    private boolean isEdit = false;
    private boolean isUploadEnable = false;
    /**
     * When set, every item image is resized to a square of the activity_end_photo_width dimension.
     */
    private boolean isCheckIn = false;
    private boolean isEnd = false;
    /**
     * Chooses the meeting model for server deletes and the meeting wording in the keep-two toast;
     * otherwise the activity model and wording are used.
     */
    private boolean isMeeting = false;
    /**
     * When set, confirmed deletes only drop the entry locally, with no server call.
     */
    private boolean isTaskCommit = false;
    /**
     * Passed to the host on photo requests and to the change listener; it also lifts the two-photo
     * minimum on delete.
     */
    private boolean isSituation = false;

    private ActivitiesModel model;
    private MeetingModel meetingModel;

    public ActivityPhotoAdapter(Context ctx) {
        super();
        this.mCtx = ctx;
        model = new ActivitiesModel();
        meetingModel = new MeetingModel();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_photo, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        if (isCheckIn) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.mPhoto.getLayoutParams();
            // getDimension returns pixels as a float; the cast truncates any fraction.
            int photoSize = (int)mCtx.getResources().getDimension(R.dimen.activity_end_photo_width);
            lp.width = photoSize;
            lp.height = photoSize;
            holder.mPhoto.setLayoutParams(lp);
        }
        ActivityDocument data = mData.get(position);
        // Upload entries carry no image data, only the flag set in setNewData or removeImage.
        if (data.isUploadBtn()) {
            // 上传按钮
            holder.mPhoto.setImageResource(R.mipmap.upload_photo);
            holder.itemView.setOnClickListener(v -> {
                // Only a host Context that implements OnPhotoSelect is asked; with any other
                // Context the tap does nothing.
                if (mCtx instanceof OnPhotoSelect) {
                    ((OnPhotoSelect) mCtx).onPhotoSelect(isSituation); //调用宿主页面的获取照片
                }
            });
            // 上传按钮不显示删除按钮
            holder.mDelete.setVisibility(View.GONE);
            // Holders are reused, so a holder that earlier showed a photo would otherwise keep its
            // delete action on the upload entry.
            holder.mDelete.setOnClickListener(null);
        } else {
            // The lambda captures the bind-time position, so the listener receives the index the
            // row had when it was last bound.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(holder.itemView, position);
            });
            String path = data.getAttachmentRelativePath();
            // Null or empty paths load the placeholder directly; other paths load at 100 pixels,
            // center-cropped, with the same placeholder on failure.
            if (!TextUtils.isEmpty(path)) {
                GlideApp.with(mCtx)
                        .load(path)
                        .override(100)
                        .centerCrop()
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            } else {
                GlideApp.with(mCtx)
                        .load(R.mipmap.none_picture)
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            }
            if (isEdit) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(v -> {
                    // Deleting is allowed only in situation mode or while more than two real
                    // photos remain, so a normal list never drops below two: with three photos a
                    // delete goes ahead and leaves two, while with exactly two the tap only shows
                    // a toast.
                    if (isSituation || getPhotoData().size() > 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                        builder.setTitle("提示");
                        builder.setMessage("你确定要删除这张照片吗？");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            // Task-commit lists remove locally; others delete on the server first
                            // and remove the entry only on success.
                            if (isTaskCommit) {
                                removeImage(position);
                            } else {
                                removeItem(position);
                            }
                        });
                        builder.show();
                    } else {
                        if (isMeeting) {
                            ToastUtil.textToast(mCtx, "会议照片至少保留2张");
                        } else {
                            ToastUtil.textToast(mCtx, "活动照片至少保留2张");
                        }
                    }
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
                holder.mDelete.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setUploadEnable(boolean uploadEnable) {
        isUploadEnable = uploadEnable;
        notifyDataSetChanged();
    }

    public void setPhotoChangedListener(OnPhotoChangedListener photoChangedListener) {
        this.photoChangedListener = photoChangedListener;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isSituation() {
        return isSituation;
    }

    public void setSituation(boolean situation) {
        isSituation = situation;
    }

    public boolean isTaskCommit() {
        return isTaskCommit;
    }

    public void setTaskCommit(boolean taskCommit) {
        isTaskCommit = taskCommit;
    }

    public void setMaxPhoto(int maxPhoto) {
        this.MAX_PHOTO = maxPhoto;
    }

    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
    }

    /**
     * Replaces the list with the given photos and appends one upload entry when uploads are
     * enabled and fewer than MAX_PHOTO photos arrived; with MAX_PHOTO 8, seven photos give eight
     * entries including the upload entry, and eight photos give eight entries with no upload
     * entry.
     */
    public void setNewData(List<ActivityDocument> data) {
        mData.clear();
        mData.addAll(data);
        //如果开启了上传按钮
        // 如果当前设置了允许上传 并且达到最大上传上限，则不再加上传按钮
        if (isUploadEnable) {
            if (data == null || (data != null && data.size() < MAX_PHOTO)) {
                ActivityDocument uploadData = new ActivityDocument();
                uploadData.setUploadBtn(true);
                mData.add(uploadData);
            }
        }
        if (photoChangedListener != null)
            photoChangedListener.onPhotoChanged(isSituation);
        notifyDataSetChanged();
    }

    /**
     * Inserts the photo in front of the current last entry, so a trailing upload entry stays last;
     * the list needs at least one entry. If the count then passes MAX_PHOTO, the last entry is
     * dropped: with MAX_PHOTO 8, seven photos and the upload entry become nine entries, and the
     * upload entry goes. A null item is ignored.
     */
    public void addItem(ActivityDocument item) {
        if (item != null) {
            mData.add(mData.size() - 1, item);
            //保证列表最多MAX_PHOTO项，超出时去掉最后的上传按钮
            if (mData.size() > MAX_PHOTO) {
                mData.remove(mData.size() - 1);
            }
            if (photoChangedListener != null)
                photoChangedListener.onPhotoChanged(isSituation);
            notifyDataSetChanged();
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Deletes the photo at index on the server through the meeting model when isMeeting is set,
     * and through the activity model otherwise. A progress dialog that an outside touch cannot
     * close stays up meanwhile; the local entry is removed only in onSuccess, and the dialog is
     * closed in onComplete.
     */
    public void removeItem(final int index) {
        ActivityDocument data = mData.get(index);
        final ProgressDialog pd = new ProgressDialog(mCtx);
        pd.setMessage("删除中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        if (isMeeting) {
            meetingModel.delMeetingImage(data.getId(), new CommonResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity t) {
                    removeImage(index);
                }

                @Override
                public void onComplete() {
                    // The base onComplete runs first, and the isShowing check keeps dismiss from
                    // acting on a dialog that is no longer shown.
                    super.onComplete();
                    if (pd.isShowing()) pd.dismiss();
                }
            });
        } else {
            model.delActImage(data.getId(), new CommonResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity t) {
                    removeImage(index);
                }
                @Override
                public void onComplete() {
                    super.onComplete();
                    if (pd.isShowing()) pd.dismiss();
                }
            });
        }
    }

    /**
     * Index is into mData, upload entry included. For example, with MAX_PHOTO 3, uploads enabled
     * and three photos with no upload entry, removing one leaves two photos and appends the upload
     * entry, giving three entries again.
     */
    private void removeImage(int index) {
        mData.remove(index);
        // 如果已经删光了 则重新加一个上传按钮
        if (mData.size() == 0) {
            ActivityDocument uploadData = new ActivityDocument();
            uploadData.setUploadBtn(true);
            mData.add(uploadData);
        } else {
            // 如果删完了之后最后一项不是上传按钮了，而且当前允许上传 则加一个上传按钮
            if (!mData.get(mData.size() - 1).isUploadBtn() && isUploadEnable) {
                ActivityDocument uploadData = new ActivityDocument();
                uploadData.setUploadBtn(true);
                mData.add(uploadData);
            }
        }
        // When no real photo remains, such as only the upload button after the last photo went,
        // the host is told there are no photos.
        if (getPhotoData().isEmpty()) {
            if (mCtx instanceof OnPhotoSelect) {
                ((OnPhotoSelect) mCtx).onNoPhoto();
            }
        }
        if (photoChangedListener != null)
            photoChangedListener.onPhotoChanged(isSituation);
        notifyDataSetChanged();
    }

    /**
     * Switches edit mode and redraws so delete buttons appear or vanish; unlike setEdit, it also
     * notifies the change listener.
     */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        if (photoChangedListener != null)
            photoChangedListener.onPhotoChanged(isSituation);
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Sets the flag without redrawing or notifying; visible rows change only on their next bind.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 获取除上传按钮以外的所有图片数据
     */
    public ArrayList<ActivityDocument> getPhotoData() {
        // A new list is built on each call, so changing it does not alter the adapter's entries.
        ArrayList<ActivityDocument> data = new ArrayList<>();
        for (ActivityDocument item : mData) {
            if (!item.isUploadBtn()) {
                data.add(item);
            }
        }
        return data;
    }

    /**
     * Holds the photo image and its delete frame, filled by ButterKnife from the item layout.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView mPhoto;
        FrameLayout mDelete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int index);
    }

    /**
     * onPhotoChanged fires after each data load, added item, removal and edit toggle.
     */
    public interface OnPhotoChangedListener {
        void onPhotoChanged(boolean isSituation);
    }

    /**
     * Not registered with the adapter: the host Context implements it, and mCtx is checked with
     * instanceof before each call.
     */
    public interface OnPhotoSelect {

        void onNoPhoto();

        void onPhotoSelect(boolean isSituation);
    }
}
