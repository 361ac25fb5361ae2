package com.pelvivex.zigongapp.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleDetailContract;

/**
 * Options for one's own comment on the moment detail screen: delete it through the presenter, or
 * cancel.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private CircleDetailContract.CircleDetailPresenter mPresenter;
    private CommentItem mCommentItem;

    /**
     * @param circlePosition position of the moment in its list; the detail screen shows a single
     *                       moment and passes 0, and deleting needs only the comment id
     */
    public CommentDialog(Context context, CircleDetailContract.CircleDetailPresenter presenter,
                          CommentItem commentItem, int circlePosition) {
        super(context);
        this.mPresenter = presenter;
        this.mCommentItem = commentItem;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_circle_comment);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.circle_comment_dialog_delete).setOnClickListener(this);
        findViewById(R.id.circle_comment_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_comment_dialog_delete:
                if (mPresenter != null && mCommentItem != null) {
                    mPresenter.deleteComment(mCommentItem.getId());
                }
                dismiss();
                break;
            case R.id.circle_comment_dialog_cancel:
                dismiss();
                break;
        }
    }
}
