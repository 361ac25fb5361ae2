/*
 * Builds the row for a video moment. The base constructor is given row type 3 and calls
 * initSubView, which inflates the video layout into the shared ViewStub and keeps the thumbnail's
 * container and image view.
 */
package com.pelvivex.zigongapp.circle.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.pelvivex.zigongapp.R;

/**
 * Row of a video moment (type "3"): text and the video's thumbnail, which opens the video.
 */
public class VideoViewHolder extends CircleViewHolder {

    /**
     * These fields have no initializers because they are set from within super(), and an
     * initializer would null them again.
     */
    public View videoBody;
    public ImageView videoImageIv;

    public VideoViewHolder(View itemView, boolean isList) {
        super(itemView, 3, isList);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null)
            throw new IllegalArgumentException("viewStub is null...");

        stub.setLayoutResource(R.layout.viewstub_circle_video);
        View subView = stub.inflate();
        videoBody = subView.findViewById(R.id.circle_video_body);
        videoImageIv = subView.findViewById(R.id.circle_video_image);
    }
}
