/*
 * Shows a list of party users as committee-member rows, each with a photo, a real name and a
 * position. setNewData replaces the list and refreshes every row. onCreateViewHolder inflates one
 * row layout, and onBindViewHolder fills it from the user at that position. Photos load through
 * Glide, and the position label is either a fixed first-secretary title or the text from
 * Position.getName.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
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
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.util.Position;

import java.util.ArrayList;
import java.util.Collection;

public class BranchCommitteeMemberAdapter extends RecyclerView.Adapter<BranchCommitteeMemberAdapter.CommitteeMemberViewHolder> {
    private Context mCtx;
    /**
     * Rows are read from this list by index, so getItemCount and onBindViewHolder stay in step
     * only while the list changes through setNewData.
     */
    private ArrayList<PartyUser> partyMembers = new ArrayList<>();

    public BranchCommitteeMemberAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public CommitteeMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.item_branch_con_committee_member, parent, false);
        return new CommitteeMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommitteeMemberViewHolder holder, int position) {
        PartyUser member = partyMembers.get(position);

        // With a photo URL, Glide crops the image to fill the view and shows the default image if
        // loading fails. With no URL, the default is loaded explicitly so that a recycled row does
        // not keep the previous member's photo.
        if (!TextUtils.isEmpty(member.getProfilePhoto())) {
            GlideApp.with(mCtx)
                    .load(member.getProfilePhoto())
                    .error(R.mipmap.profile_photo_default)
                    .centerCrop()
                    .into(holder.mPhoto);
        } else {
            GlideApp.with(mCtx)
                    .load(R.mipmap.profile_photo_default)
                    .into(holder.mPhoto);
        }
        holder.mName.setText(member.getRealName());
        // A first-secretary flag of "1" overrides the stored position; any other value, including
        // null, falls back to Position.getName.
        if ("1".equals(member.getIsFirstSecretary())) {
            holder.mPosition.setText("第一书记");
        } else {
            holder.mPosition.setText(Position.getName(member.getPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return partyMembers.size();
    }

    /**
     * members must be non-null, because the old rows are cleared before addAll runs.
     */
    public void setNewData(Collection<PartyUser> members) {
        this.partyMembers.clear();
        this.partyMembers.addAll(members);
        notifyDataSetChanged();
    }

    static class CommitteeMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_branch_con_committee_photo)
        ImageView mPhoto;
        @BindView(R.id.item_branch_con_committee_name)
        TextView mName;
        @BindView(R.id.item_branch_con_committee_position)
        TextView mPosition;
        @BindView(R.id.item_branch_con_committee_photo_cover)
        TextView mCover;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are ready before
         * onBindViewHolder reads them.
         */
        CommitteeMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
