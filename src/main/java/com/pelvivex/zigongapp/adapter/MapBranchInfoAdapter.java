/*
 * Shows SysDept branches in the dialog_map_branch_info layout, one per RecyclerView item, with
 * name, address, phone and the party contact in brackets. The call button opens the dialer with
 * the branch phone. The detail button reports the branch id to an OnDetailClickListener set by the
 * host. Data enters only through setNewData, which replaces every item.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.pelvivex.zigongapp.entity.SysDept;

import java.util.ArrayList;
import java.util.List;

public class MapBranchInfoAdapter extends RecyclerView.Adapter<MapBranchInfoAdapter.MapBranchInfoViewHolder> {

    private List<SysDept> mData = new ArrayList<>();
    private Context mCtx;

    /**
     * Optional and read at click time, so a listener set after binding still gets later clicks.
     * With none set, the detail click is ignored.
     */
    private OnDetailClickListener detailClickListener;

    public MapBranchInfoAdapter(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public MapBranchInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_branch_info, parent, false);
        return new MapBranchInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapBranchInfoViewHolder holder, int position) {
        SysDept dept = mData.get(position);
        holder.title.setText(dept.getName());
        holder.address.setText(dept.getAddress());
        holder.phone.setText(dept.getPhone());

        // A contact X shows as "(X)". A null or empty contact sets an empty text, so a recycled
        // row does not keep the previous branch's contact.
        String username = dept.getPartyOrgContact();
        if (!TextUtils.isEmpty(username)) {
            holder.username.setText("(" + username + ")");
        } else {
            holder.username.setText("");
        }

        holder.btnCall.setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dept.getPhone()));
            mCtx.startActivity(intent);
        });

        holder.btnDetail.setOnClickListener(view -> {
            if (detailClickListener != null) {
                // Passes dept.getId(), captured for this bind, so a recycled holder reports the
                // branch it shows now.
                detailClickListener.onDetailClicked(dept.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setDetailClickListener(OnDetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public interface OnDetailClickListener {
        void onDetailClicked(long id);
    }

    /**
     * list must be non-null. This adapter has no append method, so each call replaces every item.
     */
    public void setNewData(List<SysDept> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static final class MapBranchInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dialog_map_title)
        TextView title;

        @BindView(R.id.dialog_map_address)
        TextView address;

        @BindView(R.id.dialog_map_phone)
        TextView phone;

        @BindView(R.id.dialog_map_user)
        TextView username;

        @BindView(R.id.dialog_map_call)
        ImageView btnCall;

        @BindView(R.id.dialog_map_detail)
        TextView btnDetail;

        public MapBranchInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
