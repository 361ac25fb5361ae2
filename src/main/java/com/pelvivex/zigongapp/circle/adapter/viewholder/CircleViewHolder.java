package com.pelvivex.zigongapp.circle.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.widgets.CommentListView;
import com.pelvivex.zigongapp.circle.widgets.ExpandTextView;
import com.pelvivex.zigongapp.circle.widgets.PraiseListView;

/**
 * Row of one moment (layout item_circle_moment): author, text, likes and comments common to all
 * moments, and a ViewStub that each subclass fills with the body of its type (pictures, link,
 * video).
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row type, the same value as the moment's CircleItem type code.
     */
    public int viewType;
    /**
     * True when the row is shown in a list, where tapping it opens the moment's detail.
     */
    public boolean isList;

    public ImageView headIv;
    public TextView nameTv;
    public TextView followBtn;
    public ExpandTextView contentTv;
    public TextView timeTv;
    public TextView deleteBtn;
    public ImageView snsBtn;
    public LinearLayout digCommentBody;
    public PraiseListView praiseListView;
    public View digLine;
    public CommentListView commentList;

    public CircleViewHolder(View itemView, int viewType, boolean isList) {
        super(itemView);
        this.viewType = viewType;
        this.isList = isList;

        ViewStub viewStub = itemView.findViewById(R.id.viewStub);
        initSubView(viewType, viewStub);

        headIv = itemView.findViewById(R.id.headIv);
        nameTv = itemView.findViewById(R.id.nameTv);
        followBtn = itemView.findViewById(R.id.circle_follow_btn);
        contentTv = itemView.findViewById(R.id.contentTv);
        timeTv = itemView.findViewById(R.id.timeTv);
        deleteBtn = itemView.findViewById(R.id.deleteBtn);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        praiseListView = itemView.findViewById(R.id.praiseListView);
        digLine = itemView.findViewById(R.id.lin_dig);
        commentList = itemView.findViewById(R.id.commentList);
    }

    /**
     * Inflates the type's body into stub. Runs in this constructor, before the subclass's own
     * field initializers, so subclasses must not initialize the fields it sets.
     *
     * @param viewType the row type
     */
    public abstract void initSubView(int viewType, ViewStub stub);
}
