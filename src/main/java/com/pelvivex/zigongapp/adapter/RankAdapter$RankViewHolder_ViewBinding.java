/*
 * Connects a ranking row holder to its four text views for rank, user name, score and department,
 * each found by id under the given root view. unbind sets all four fields back to null.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
    private RankAdapter.RankViewHolder target;

    public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when no view with that id exists.
        target.mRank = Utils.findRequiredViewAsType(source, R.id.item_rank_rank, "field 'mRank'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_rank_username, "field 'mUsername'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.item_rank_score, "field 'mScore'", TextView.class);
        target.mDeptname = Utils.findRequiredViewAsType(source, R.id.item_rank_dept_name, "field 'mDeptname'", TextView.class);

    }

    @Override
    public void unbind() {
        RankAdapter.RankViewHolder target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRank = null;
        target.mUsername = null;
        target.mScore = null;
        target.mDeptname = null;
    }
}
