/*
 * Connects a question row holder to its four views: the type label, the points label, the title
 * and the answer container. Each is looked up by id under the given root view, and unbind nulls
 * all four fields again.
 */
package com.pelvivex.zigongapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class QuestionnaireItemAdapter$QuestionnaireItemViewHolder_ViewBinding implements Unbinder {
    private QuestionnaireItemAdapter.QuestionnaireItemViewHolder target;

    public QuestionnaireItemAdapter$QuestionnaireItemViewHolder_ViewBinding(
            QuestionnaireItemAdapter.QuestionnaireItemViewHolder target, View source) {
        this.target = target;

        target.mType = Utils.findRequiredViewAsType(source, R.id.item_question_type,"field 'mType'", TextView.class);
        target.mPoint = Utils.findRequiredViewAsType(source, R.id.item_question_point, "field 'mPoint'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'mTitle'", TextView.class);
        // mAnswers is the container the adapter empties and refills with answer widgets on every
        // bind.
        target.mAnswers = Utils.findRequiredViewAsType(source, R.id.item_question_answers, "field 'mAnswers'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionnaireItemAdapter.QuestionnaireItemViewHolder target = this.target;
        // Setting target to null first means a repeated unbind throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mType = null;
        target.mPoint = null;
        target.mTitle = null;
        target.mAnswers = null;
    }
}
