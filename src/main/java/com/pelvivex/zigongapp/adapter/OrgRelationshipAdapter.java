/*
 * Shows OrgRelationship records as RecyclerView rows, one item_org_relationship layout per record.
 * setNewData replaces the whole backing list and refreshes all rows. onCreateViewHolder inflates a
 * row, and ButterKnife binds that row's views into the holder. onBindViewHolder then fills the row
 * from the record at that position. The status cell is drawn one of two ways: a transfer status
 * equal to "1" shows its status name in a fixed colour and has no click action, while any other
 * status shows a red label that opens a dialog with the text from getHangUpReason().
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.branch.OrgRelationship;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrgRelationshipAdapter extends RecyclerView.Adapter<OrgRelationshipAdapter.OrgRelationshipViewHolder> {
    /**
     * This is compared with STATUS_SUCCESS.equals(...) against the record's status, so a null
     * status falls into the non-success branch instead of throwing.
     */
    private static final String STATUS_SUCCESS = "1";

    private Context mCtx;
    private Resources mRes;
    /**
     * The adapter owns this list; setNewData copies callers' elements into it rather than keeping
     * their list.
     */
    private List<OrgRelationship> mData = new ArrayList<>();

    public OrgRelationshipAdapter(Context context) {
        mCtx = context;
        mRes = mCtx.getResources();
    }

    @Override
    public OrgRelationshipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_org_relationship, parent, false);
        return new OrgRelationshipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrgRelationshipViewHolder holder, int position) {
        OrgRelationship relationship = mData.get(position);
        // getTransferTime() is read as epoch milliseconds through new Date(long) and formatted
        // with the shared ActivityUtil pattern.
        holder.mRelationshipTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(relationship.getTransferTime())));
        if (STATUS_SUCCESS.equals(relationship.getTransferStatus())) {
            holder.mRelationshipStatus.setText(relationship.getTransferStatusName());
            holder.mRelationshipStatus.setTextColor(mRes.getColor(R.color.color_task_status_complete_on_time));
            // Holders are recycled, so a listener left by an earlier non-success row must be
            // removed here, or tapping a success row would open that older row's dialog.
            holder.mRelationshipStatus.setOnClickListener(null);
        } else {
            holder.mRelationshipStatus.setText("挂起？>>");
            holder.mRelationshipStatus.setTextColor(Color.parseColor("#f72b0b"));
            // The lambda captures this row's record, so the dialog shows the reason of the record
            // bound when the tap happens. The content view is inflated with no parent, and the
            // positive button has no listener and only closes the dialog.
            holder.mRelationshipStatus.setOnClickListener(view -> {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mCtx);
                View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_org_relationship, null, false);
                TextView hangUpReason = contentView.findViewById(R.id.dialog_org_relationship_hangup_reason);
                hangUpReason.setText(relationship.getHangUpReason());
                dialog.setTitle("转接挂起");
                dialog.setView(contentView);
                dialog.setPositiveButton("确定", null);
                dialog.show();
            });
        }
        holder.mUsername.setText(relationship.getName());
        holder.mId.setText(relationship.getIdcard());
        holder.mOutBranch.setText(relationship.getOutBranchName());
        holder.mInBranch.setText(relationship.getBranchName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces rather than appends. A null argument makes addAll throw after the old rows have
     * already been cleared.
     */
    public void setNewData(List<OrgRelationship> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the six row views; ButterKnife.bind in the constructor fills these fields through the
     * matching _ViewBinding class.
     */
    static class OrgRelationshipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_org_relationship_time)
        TextView mRelationshipTime;
        @BindView(R.id.item_org_relationship_status)
        TextView mRelationshipStatus;
        @BindView(R.id.item_org_relationship_username)
        TextView mUsername;
        @BindView(R.id.item_org_relationship_id)
        TextView mId;
        @BindView(R.id.item_org_relationship_out_branch)
        TextView mOutBranch;
        @BindView(R.id.item_org_relationship_in_branch)
        TextView mInBranch;

        public OrgRelationshipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
