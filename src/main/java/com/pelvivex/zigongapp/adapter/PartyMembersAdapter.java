/*
 * Lists party members in a RecyclerView, one item_party_members row each. setNewData copies the
 * given users into the adapter's own list and redraws everything. Binding loads the avatar through
 * GlideApp with a default image on error, maps the position code through Position.getName, and
 * picks one of two fixed type labels from getPersonType().
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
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
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.util.Position;

import java.util.ArrayList;

public class PartyMembersAdapter extends RecyclerView.Adapter<PartyMembersAdapter.PartyMemberViewHolder> {
    private Context mCtx;
    private ArrayList<PartyUser> mData = new ArrayList<>();

    public PartyMembersAdapter(Context context) {
        mCtx = context;
    }

    @Override
    public PartyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_party_members, parent, false);
        return new PartyMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartyMemberViewHolder holder, int position) {
        PartyUser user = mData.get(position);
        // Falls back to the default mipmap when loading fails. Because the same ImageView is
        // reused across rows, into() replaces any load still pending for an earlier row.
        GlideApp.with(mCtx).load(user.getAvatar()).error(R.mipmap.user_avatar_default).into(holder.mImgAvatar);
        holder.mTextName.setText(user.getRealName());
        holder.mTextPosition.setText(Position.getName(user.getPosition()));
        // Only a person type of exactly 1 gets the first label; every other value, such as 0 or an
        // unknown code, gets the second.
        if (user.getPersonType() == 1) {
            holder.mTextType.setText("正式党员");
        } else {
            holder.mTextType.setText("预备党员");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces rather than appends, and refreshes every row because no finer change is reported.
     */
    public void setNewData(ArrayList<PartyUser> users) {
        mData.clear();
        mData.addAll(users);
        notifyDataSetChanged();
    }

    static class PartyMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_party_member_avatar)
        ImageView mImgAvatar;
        @BindView(R.id.item_party_member_name)
        TextView mTextName;
        @BindView(R.id.item_party_member_position)
        TextView mTextPosition;
        @BindView(R.id.item_party_member_type)
        TextView mTextType;

        PartyMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
