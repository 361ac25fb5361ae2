/*
 * Builds the row for a link moment. The base constructor is given row type 1 and calls
 * initSubView, which swaps the shared ViewStub for the link card layout. It keeps the card's body,
 * picture and title views in public fields for the adapter to fill.
 */
package com.pelvivex.zigongapp.circle.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;

/**
 * Row of a link moment (type "1"): text with an optional card of the shared article's picture
 * and title.
 */
public class URLViewHolder extends CircleViewHolder {

    /**
     * These fields have no initializers because initSubView sets them during super(), and an
     * initializer would run afterwards and reset them to null.
     */
    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;

    public URLViewHolder(View itemView, boolean isList) {
        super(itemView, 1, isList);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null)
            throw new IllegalArgumentException("viewStub is null...");

        stub.setLayoutResource(R.layout.viewstub_circle_url);
        View subView = stub.inflate();
        urlBody = subView.findViewById(R.id.circle_url_body);
        urlImageIv = subView.findViewById(R.id.circle_url_image);
        urlContentTv = subView.findViewById(R.id.circle_url_title);
    }
}
