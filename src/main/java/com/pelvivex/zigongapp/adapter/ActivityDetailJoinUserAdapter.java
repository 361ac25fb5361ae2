/*
 * Shows the avatars of users who joined an activity as a RecyclerView list. setNewData replaces
 * the backing list and redraws. Each bind loads one user's avatar through GlideApp into a
 * RoundImageView, using the default avatar when the URL is empty or the load fails.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailJoinUserAdapter extends RecyclerView.Adapter<ActivityDetailJoinUserAdapter.DetailJoinUserViewHolder>{

  private Context mCtx;
  private List<ActivityPojoUser> mData = new ArrayList<>();

  public ActivityDetailJoinUserAdapter(Context ctx) {
    mCtx = ctx;
  }

  @Override
  public DetailJoinUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_detail_join_user,parent,false);
    return new DetailJoinUserViewHolder(view);
  }

  @Override
  public void onBindViewHolder(DetailJoinUserViewHolder holder, int position) {
    String url = mData.get(position).getAvatar();
    // Every bind starts a Glide load, even for the default image. Glide then replaces any request
    // still pending from the row's previous user.
    if (!TextUtils.isEmpty(url)){
      GlideApp.with(mCtx).load(url)
        .error(R.mipmap.user_avatar_default).into(holder.mImage);
    }else {
      GlideApp.with(mCtx).load(R.mipmap.user_avatar_default)
        .into(holder.mImage);
    }
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * data must not be null, because addAll on null throws NullPointerException. Replacing the list
   * redraws every row.
   */
  public void setNewData(List<ActivityPojoUser> data){
    mData.clear();
    mData.addAll(data);
    notifyDataSetChanged();
  }

  static class DetailJoinUserViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.activity_detail_join_user_avatar)
    RoundImageView mImage;

    public DetailJoinUserViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }

  }
}
