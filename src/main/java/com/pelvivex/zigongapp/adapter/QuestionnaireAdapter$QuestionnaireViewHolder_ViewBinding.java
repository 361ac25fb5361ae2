/*
 * Connects a questionnaire row holder to its views: the constructor finds the title text and
 * status image by id under the given root view and stores them in the holder's fields, and unbind
 * sets both fields back to null.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding implements Unbinder {
    private QuestionnaireAdapter.QuestionnaireViewHolder target;

    public QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding(QuestionnaireAdapter.QuestionnaireViewHolder target,
            View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_vote_title, "field 'mTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_vote_status_image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionnaireAdapter.QuestionnaireViewHolder target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mImage = null;
    }
}
