/*
 * Lists replies to a mail with author name, content and time, and lets the user delete their own
 * replies. A delete tap asks for confirmation in an AlertDialog. On confirm, MailModel.deleteReply
 * is called, and only when it reports success is the reply removed from mData and the list
 * redrawn. Rows come from setNewData and addItems, which replace or extend mData.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.mail.MailReply;
import com.pelvivex.zigongapp.model.MailModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MailReplyAdapter extends RecyclerView.Adapter<MailReplyAdapter.MailReplyViewHolder> {

    private Context mCtx;
    /**
     * Package-private, unlike the other fields, so code in the same package can reach the list
     * directly. It is also changed from the delete callback.
     */
    ArrayList<MailReply> mData = new ArrayList<>();
    /**
     * One MailModel per adapter, created in the constructor and shared by every delete request.
     */
    private MailModel mailModel;
    private PartyUser user;

    public MailReplyAdapter(Context ctx, PartyUser user) {
        mCtx = ctx;
        this.user = user;
        mailModel = new MailModel();
    }

    @Override
    public MailReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_mail_reply, parent, false);
        return new MailReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MailReplyViewHolder holder, int position) {
        MailReply reply = mData.get(position);
        holder.mUsername.setText(reply.getReplyUserName());
        holder.mContent.setText(reply.getReplyContent());
        holder.mTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(reply.getCreateDate())));

        // user must be non-null here. Rows created by user.getId() get the delete link, and all
        // others hide it.
        if (user.getId() == reply.getCreateBy()) {
            // 是自己的回复，显示删除按钮.
            holder.mDelete.setVisibility(View.VISIBLE);

            holder.mDelete.setOnClickListener(view -> {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mCtx);
                alertBuilder.setTitle("提示");
                alertBuilder.setMessage("确定要删除这条回复吗？");
                alertBuilder.setNegativeButton("取消", null);
                // The positive button only starts the request; nothing is removed until onSuccess
                // runs.
                alertBuilder.setPositiveButton("确定", (dialogInterface, i) -> {
                    mailModel.deleteReply(reply.getId(), new CommonResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity data) {
                            // Removes by equality, not by position, so the right item goes even if
                            // rows shifted while the request ran. If the item is already gone,
                            // remove does nothing but the list still redraws.
                            mData.remove(reply);
                            notifyDataSetChanged();
                        }
                    });
                });

                // The dialog shows only over a live Activity. When mCtx is not an Activity, or is
                // finishing or destroyed, the tap does nothing.
                if (mCtx instanceof Activity) {
                    Activity activity = (Activity) mCtx;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        alertBuilder.show();
                    }
                }

            });
        } else {
            holder.mDelete.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled holder from deleting a reply it showed
            // before.
            holder.mDelete.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * list must be non-null, since ArrayList.addAll throws NullPointerException on null.
     */
    public void setNewData(List<MailReply> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null or empty lists are skipped without a redraw.
     */
    public void addItems(List<MailReply> list) {
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class MailReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mail_reply_user_name)
        TextView mUsername;

        @BindView(R.id.item_mail_reply_content)
        TextView mContent;

        @BindView(R.id.item_mail_reply_time)
        TextView mTime;

        @BindView(R.id.item_mail_reply_delete)
        TextView mDelete;

        public MailReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
