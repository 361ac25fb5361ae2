/*
 * Connects a score row holder to its five text views for serial number, exam name, score, level
 * and credit, each found by id under the given root view. unbind nulls those fields again.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
    private ScoreAdapter.ScoreViewHolder target;

    public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
        this.target = target;

        // The quoted field names appear only in the error raised if a view with that id is
        // missing.
        target.mSerial = Utils.findRequiredViewAsType(source, R.id.item_score_serial, "field 'mSerial'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.item_score_name, "field 'mName'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.item_score_score, "field 'mScore'", TextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.item_score_level, "field 'mLevel'", TextView.class);
        target.mCredit = Utils.findRequiredViewAsType(source, R.id.item_rank_credit, "field 'mCredit'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreAdapter.ScoreViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSerial = null;
        target.mName = null;
        target.mScore = null;
        target.mLevel = null;
        target.mCredit = null;
    }
}
