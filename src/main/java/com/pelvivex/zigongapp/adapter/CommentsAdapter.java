/*
 * Lists comments, with an optional trailing end-marker row, and lets the owner of a comment delete
 * it. Data arrives through setNewData, addNewData, addMyComment and setEnd. getItemViewType picks
 * the row kind from each entity's end flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the comment rows. A delete runs through a confirm dialog, a progress
 * dialog and NewsModel.deleteComment; on success it removes the row and reports -1 to the
 * listener, while adding one's own comment reports +1.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.comment.CommentEntity;
import com.pelvivex.zigongapp.model.NewsModel;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the two row kinds that getItemViewType returns: a comment row and an end-marker
     * row.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_END = 2;

    Context mCtx;
    /**
     * Backs every row, end markers included; adapter positions index straight into this list.
     */
    ArrayList<CommentEntity> mData = new ArrayList<>();

    /**
     * Holds the single progress dialog in use. showProgressDialog replaces it and dismiss closes
     * it.
     */
    private ProgressDialog pd;
    private NewsModel newsModel;

    /**
     * This listener is optional, and every caller checks it for null first.
     */
    OnCommentsChangedListener onCommentsChanged;

    public CommentsAdapter(Context ctx) {
        this.mCtx = ctx;
        newsModel = new NewsModel();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_DATA:
                View comment = LayoutInflater.from(mCtx).inflate(R.layout.item_comment, parent, false);
                holder = new CommentViewHolder(comment);
                break;
            case VIEW_TYPE_END:
                View view = LayoutInflater.from(mCtx).inflate(R.layout.item_no_comment, parent, false);
                holder = new NoCommentViewHolder(view);
                break;
            // getItemViewType only returns the two constants, so this branch covers any other type
            // by falling back to a comment row.
            default:
                View itemView = LayoutInflater.from(mCtx).inflate(R.layout.item_comment, parent, false);
                holder = new CommentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // End-marker rows are NoCommentViewHolders and need no binding.
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            CommentEntity entity = mData.get(position);
            if (!entity.isEnd()) {
                String avatar = entity.getAvatar();
                // With no avatar URL, the default image is loaded explicitly so that a recycled
                // row drops the previous user's image. A failed load also falls back to the
                // default.
                if (!TextUtils.isEmpty(avatar)) {
                    GlideApp.with(mCtx)
                            .load(avatar)
                            .error(R.mipmap.user_avatar_default)
                            .into(commentHolder.mImageAvatar);
                } else {
                    GlideApp.with(mCtx)
                            .load(R.mipmap.user_avatar_default)
                            .into(commentHolder.mImageAvatar);
                }
                commentHolder.mTextName.setText(entity.getPartyName());
                commentHolder.mTextTime.setText(TimeUtil.getTimeFormatText2(entity.getCreateDate()));
                // Content is stored URL-encoded and decoded as UTF-8. A null or malformed string
                // ends in the catch, where it is logged and the raw content is shown instead.
                try {
                    commentHolder.mTextContent.setText(URLDecoder.decode(entity.getContent(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    commentHolder.mTextContent.setText(entity.getContent());
                }
                // Only a comment whose owner flag is "1" shows the delete button. The else branch
                // hides the button and clears its listener, because a recycled row may still carry
                // a previous owner's button and click handler.
                if ("1".equals(entity.getIsOwner())) {
                    commentHolder.mTextDelete.setVisibility(View.VISIBLE);
                    // The click handler keeps this row's entity; both the delete request and the
                    // later removal use that entity.
                    commentHolder.mTextDelete.setOnClickListener(view -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                        builder.setMessage("确定要删除当前评论？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            // The progress dialog opens before the request and is closed in
                            // onComplete.
                            showProgressDialog();
                            newsModel.deleteComment(entity.getId(), new ResultDisposer<EmptyEntity>() {
                                @Override
                                public void onException(Exception e) {
                                    // Exceptions are only logged; the user sees no message.
                                    e.printStackTrace();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    // The failure message from the server is shown as a toast.
                                    ToastUtil.textToast(mCtx, msg);
                                }

                                @Override
                                public void onSuccess(EmptyEntity result) {
                                    // On success the deleted comment's row is removed (rows added
                                    // or removed since binding have moved positions), and the
                                    // listener is told the count dropped by one.
                                    mData.remove(entity);
                                    notifyDataSetChanged();
                                    if (onCommentsChanged != null) {
                                        onCommentsChanged.onCommentsChanged(-1);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    dismiss();
                                }
                            });
                        });
                        // Cancel has no listener, so pressing it only closes the dialog.
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    });
                } else {
                    commentHolder.mTextDelete.setVisibility(View.GONE);
                    commentHolder.mTextDelete.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entities flagged as end, such as those added by setEnd, map to the end-marker row; every
        // other entity maps to a comment row.
        return mData.get(position).isEnd() ? VIEW_TYPE_END : VIEW_TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows, end markers included, and does not notify onCommentsChanged. data must be
     * non-null, because the list is cleared before addAll runs.
     */
    public void setNewData(List<CommentEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored. New rows are appended at the tail, so they land after any
     * end marker already present.
     */
    public void addNewData(List<CommentEntity> data) {
        if (data != null && data.size() >= 1) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the new comment at index 0, the top of the list, and reports a change of +1.
     */
    public void addMyComment(CommentEntity comment) {
        mData.add(0, comment);
        notifyDataSetChanged();
        if (onCommentsChanged != null) {
            onCommentsChanged.onCommentsChanged(1);
        }
    }

    /**
     * Appends a fresh entity flagged as end, which getItemViewType turns into the no-comment row.
     * Each call appends another such entity.
     */
    public void setEnd() {
        CommentEntity entity = new CommentEntity();
        entity.setEnd(true);
        mData.add(entity);
        notifyDataSetChanged();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_avatar)
        ImageView mImageAvatar;
        @BindView(R.id.item_comment_name)
        TextView mTextName;
        @BindView(R.id.item_comment_time)
        TextView mTextTime;
        @BindView(R.id.item_comment_content)
        TextView mTextContent;
        @BindView(R.id.item_comment_delete)
        TextView mTextDelete;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the end-marker row; it has no fields to bind.
     */
    static class NoCommentViewHolder extends RecyclerView.ViewHolder {

        NoCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 创建并显示进度框
     **/
    private void showProgressDialog() {
        // Any earlier dialog that is still showing is closed first, so only one dialog stays open.
        dismiss();
        pd = new ProgressDialog(mCtx);
        pd.setMessage("删除中...");
        // Touching outside the dialog does not close it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * 关闭进度框
     **/
    final void dismiss() {
        // Does nothing when no dialog was ever created or when it is already closed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public void setOnCommentsChanged(OnCommentsChangedListener onCommentsChanged) {
        this.onCommentsChanged = onCommentsChanged;
    }

    /**
     * deltaSize is the change in the comment count: +1 after addMyComment and -1 after a
     * successful delete.
     */
    public interface OnCommentsChangedListener {
        void onCommentsChanged(int deltaSize);
    }
}
