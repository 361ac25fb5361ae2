package com.pelvivex.zigongapp.video;

import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;

import com.pelvivex.zigongapp.base.BaseActivity;

/**
 * Base of screens that host a VideoPlayer. The subclass looks up mPlayer and hands it callback,
 * which keeps the screen on while a video plays. Back leaves full screen first, and playback
 * pauses with the screen and stops when it closes.
 */
public abstract class VideoActivity extends BaseActivity {

    protected VideoPlayer mPlayer;

    protected VideoPlayer.VideoCallback callback = state -> {
        if (state == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };

    @Override
    public void onBackPressed() {
        // A full-screen player takes the first back press to return to its normal size.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
