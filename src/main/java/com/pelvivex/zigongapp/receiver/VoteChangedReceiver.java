/*
 * Passes a vote record from a local broadcast to the listener held since construction. The action
 * must equal the vote-refresh string. A null listener or a missing parcel under the vote key ends
 * the call with no callback.
 */
package com.pelvivex.zigongapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivex.zigongapp.entity.vote.PartyVote;

public class VoteChangedReceiver extends BroadcastReceiver {

    public interface OnVoteChangedListener{
        void onVoteChanged(PartyVote partyVote);
    }

    private OnVoteChangedListener listener;

    public VoteChangedReceiver(OnVoteChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null){
            if ("intent.local.VOTE_REFRESHED".equals(intent.getAction())) {
                PartyVote vote = intent.getParcelableExtra("key_vote");
                // A missing extra reads as null, and this check keeps the listener from ever
                // receiving a null vote.
                if (vote != null)
                    listener.onVoteChanged(vote);
            }
        }
    }
}
