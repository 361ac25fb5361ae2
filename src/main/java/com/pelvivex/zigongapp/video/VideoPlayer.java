package com.pelvivex.zigongapp.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard player with one addition: a callback told whenever playback starts or stops, so the
 * hosting screen can react (VideoActivity keeps the screen on while a video plays).
 */
public class VideoPlayer extends JZVideoPlayerStandard {

    /**
     * Receives the player's new state, one of the JZVideoPlayer CURRENT_STATE_* values.
     */
    public interface VideoCallback {
        void onStateChanged(int state);
    }

    private VideoCallback callback;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        notifyState();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyState();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyState();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        notifyState();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyState();
    }

    private void notifyState() {
        if (callback != null) {
            callback.onStateChanged(currentState);
        }
    }
}
