/*
 * Lists votes, each with a title and a status icon, and opens VoteDetailActivity for the tapped
 * vote. The tapped vote is remembered so that replaceCurrentVote can put an updated copy in its
 * place. setNewData replaces the list, addItems appends to it, and both redraw every row.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.pelvivex.zigongapp.activity.VoteDetailActivity;
import com.pelvivex.zigongapp.entity.vote.PartyVote;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteViewHolder> {
    /**
     * These status codes are compared with getStatus as strings. In this adapter only
     * STATUS_ON_GOING changes the icon. Every other value, including STATUS_NOT_START and null,
     * shows vote_over.
     */
    public static final String STATUS_ON_GOING = "1";
    public static final String STATUS_OVER = "-1";
    public static final String STATUS_NOT_START = "0";

    private Context mCtx;
    private List<PartyVote> mData = new ArrayList<>();
    private PartyVote currentVote;

    public VoteAdapter(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public VoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View itemView = layoutInflater.inflate(R.layout.item_vote, parent, false);
        return new VoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoteViewHolder holder, int position) {
        PartyVote vote = mData.get(position);
        // equals is called on the constant, so a null status simply gets the finished icon.
        if (STATUS_ON_GOING.equals(vote.getStatus())) {
            holder.mImage.setImageResource(R.mipmap.vote_doing);
        } else {
            holder.mImage.setImageResource(R.mipmap.vote_over);
        }
        holder.mTitle.setText(vote.getName());

        // The tapped vote is passed to the detail screen under "key_vote" and is the one that
        // replaceCurrentVote replaces.
        holder.itemView.setOnClickListener(view -> {
            currentVote = vote;
            Intent intent = new Intent(mCtx, VoteDetailActivity.class);
            intent.putExtra("key_vote", vote);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * votes must not be null, because addAll throws on null.
     */
    public void setNewData(List<PartyVote> votes) {
        mData.clear();
        mData.addAll(votes);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyVote> votes) {
        // A null or empty page is ignored and no redraw happens.
        if (votes != null && votes.size() > 0) {
            mData.addAll(votes);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentVote(PartyVote vote) {
        // Matching uses equals. If no vote has been tapped, or the tapped vote has left the list,
        // position is -1 and nothing changes. Example: if the tapped vote is at index 2, it is
        // removed, the new vote goes in at 2, and the new vote becomes currentVote.
        int position = mData.indexOf(currentVote);
        if (position >= 0) {
            mData.remove(currentVote);
            mData.add(position, vote);
            currentVote = vote;
            notifyDataSetChanged();
        }
    }

    static class VoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_vote_title)
        TextView mTitle;
        @BindView(R.id.item_vote_status_image)
        ImageView mImage;

        public VoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
