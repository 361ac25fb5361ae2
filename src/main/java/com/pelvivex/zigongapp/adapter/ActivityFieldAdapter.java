/*
 * Shows a list of branch photos, each as a thumbnail with its title, and passes taps to an
 * optional listener. setNewData replaces the whole list and redraws it, and each bind loads the
 * image through Glide and wires the click.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.branch.BranchPhoto;

import java.util.ArrayList;

public class ActivityFieldAdapter extends
    RecyclerView.Adapter<ActivityFieldAdapter.ActivityFieldPhotoViewHolder> {

  private Context mCtx;
  private ArrayList<BranchPhoto> mData = new ArrayList<>();

  public ActivityFieldAdapter(Context ctx) {
    mCtx = ctx;
  }

  @NonNull
  @Override
  public ActivityFieldPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mCtx)
        .inflate(R.layout.item_activity_field_photo, parent, false);
    return new ActivityFieldPhotoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ActivityFieldPhotoViewHolder holder, int position) {
    BranchPhoto photo = mData.get(position);
    // The image is loaded at 120 by 72 pixels and center-cropped, so it fills that box and any
    // overflow is trimmed.
    GlideApp.with(mCtx)
        .load(photo.getPhoto())
        .override(120, 72)
        .centerCrop()
        .into(holder.mImage);
    holder.mTitle.setText(photo.getTitle());
    // The click is wired only if a listener exists when the row is bound. A row bound before
    // setOnItemClickListener has no click until it is bound again.
    if (itemClickListener != null) {
      holder.itemView
          .setOnClickListener(view -> itemClickListener.onFieldPhotoItemClick(photo, position));
    }
  }

  @Override
  public int getItemCount() {
    // This always equals mData.size(), since a size is never negative.
    return mData.size() > 0 ? mData.size() : 0;
  }

  private OnItemClickListener itemClickListener;

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  public void setNewData(ArrayList<BranchPhoto> arr) {
    mData.clear();
    mData.addAll(arr);
    notifyDataSetChanged();
  }

  static class ActivityFieldPhotoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_branch_activity_field_photo)
    ImageView mImage;
    @BindView(R.id.item_branch_activity_field_title)
    TextView mTitle;

    ActivityFieldPhotoViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemClickListener {

    /**
     * pos is the adapter position captured when the row was bound.
     */
    void onFieldPhotoItemClick(BranchPhoto photo, int pos);
  }
}
