/*
 * Shows a list of comment messages, each row with an avatar, author name, creation time and
 * decoded content. Each item carries its author as a JSON string, which onBindViewHolder parses
 * with one shared Gson into a PartyUser for the name and avatar path; the avatar is then loaded
 * with Glide from a fixed base address. setNewData refills the list in place and refreshes all
 * rows, and a tap on a row hands its item to the listener if one is set.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.base.OnItemClickListener;
import com.pelvivex.zigongapp.entity.CommentItemSimple;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CircleMessageAdapter extends RecyclerView.Adapter<CircleMessageAdapter.MessageViewHolder> {
    private Context mCtx;
    private ArrayList<CommentItemSimple> mData;
    private OnItemClickListener<CommentItemSimple> listener;
    /**
     * One Gson instance is reused for every bind instead of being built per row.
     */
    private Gson gson;

    public CircleMessageAdapter(Context context) {
        mData = new ArrayList<>();
        mCtx = context;
        gson = new Gson();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_circle_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        CommentItemSimple comment = mData.get(position);
        String userJson = comment.getPartyMember();
        // partyMember must hold a JSON object that maps to PartyUser; user is dereferenced below
        // without a null check.
        PartyUser user = gson.fromJson(userJson, PartyUser.class);
        String avatar = "https://portal.example/zigong/";
        avatar = avatar.substring(0, 29) + user.getAvatar();

        // Caches the image on disk, cross-fades it in and falls back to the default avatar when
        // loading fails.
        GlideApp.with(mCtx)
                .load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.user_avatar_default)
                .into(holder.mAvatar);
        String name = user.getRealName();
        holder.mName.setText(name);
        // The creation date is wrapped in a Date and formatted with the shared FORMAT_DATE_TIME
        // pattern.
        holder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(comment.getCreateDate())));
        // If decoding fails, the undecoded content is shown instead.
        try {
            String content = URLDecoder.decode(comment.getContent(), "UTF-8");
            holder.mContent.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mContent.setText(comment.getContent());
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(comment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list simply leaves the adapter empty.
     */
    public void setNewData(List<CommentItemSimple> newData) {
        mData.clear();
        if (newData != null) {
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<CommentItemSimple> listener) {
        this.listener = listener;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mName;
        TextView mTime;
        TextView mContent;

        public MessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
