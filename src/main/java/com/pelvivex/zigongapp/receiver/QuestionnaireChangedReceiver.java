/*
 * Forwards the PartyQuestionPaper from an ACTION_QUESTIONNAIRE broadcast to the listener.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.questionaire.PartyQuestionPaper;

public class QuestionnaireChangedReceiver extends BroadcastReceiver{

    public interface OnQuestionnaireChangedListener {
        void onQuestionnaireChanged(PartyQuestionPaper questionPaper);
    }

    public QuestionnaireChangedReceiver(OnQuestionnaireChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            String action = intent.getAction();
            if (CustomIntent.ACTION_QUESTIONNAIRE.equals(action)) {
                PartyQuestionPaper paper = intent.getParcelableExtra("key_questionnaire");
                // Unlike the other receivers here that read a Parcelable, a missing or null paper
                // is dropped, so the listener is only called with a non-null value.
                if (paper != null) {
                    listener.onQuestionnaireChanged(paper);
                }
            }
        }
    }

    /**
     * Null means no broadcast is acted on.
     */
    private OnQuestionnaireChangedListener listener;
}
