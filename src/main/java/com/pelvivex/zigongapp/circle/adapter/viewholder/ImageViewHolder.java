/*
 * Holder for image items: it passes the constant 2 and isList to the base holder, and initSubView
 * inflates the image body layout into the supplied stub and keeps the multi-image view found
 * there.
 */
package com.pelvivex.zigongapp.circle.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.widgets.MultiImageView;

public class ImageViewHolder extends CircleViewHolder {

	public MultiImageView multiImageView;

	public ImageViewHolder(View itemView, boolean isList) {
		super(itemView, 2, isList);
	}

	@Override
	public void initSubView(int position, ViewStub stub) {
		if(stub == null)
			throw new IllegalArgumentException("viewStub is null...");

		stub.setLayoutResource(R.layout.viewstub_imgbody);
		View view = stub.inflate();
		MultiImageView imgView = view.findViewById(R.id.multiImagView);
		// If the inflated layout has no view with that id, multiImageView stays null, so callers
		// must check it before use.
		if(imgView != null)
			multiImageView = imgView;
	}
}
