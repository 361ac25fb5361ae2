package com.pelvivex.zigongapp.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.circle.bean.PhotoInfo;

import java.util.List;

/**
 * Shows the pictures of a moment: one picture large (keeping its ratio when the size is known),
 * two to nine in a grid of square cells, three to a row (four as two rows of two). Taps on a
 * picture are reported with its index.
 */
public class MultiImageView extends LinearLayout {

    /**
     * At most this many pictures are shown.
     */
    private static final int MAX_COUNT = 9;
    private static final int MAX_PER_ROW_COUNT = 3;

    /**
     * Width available to the pictures; known once the view has been laid out.
     */
    private int maxWidth = 0;
    private int pxImagePadding;

    private List<PhotoInfo> imagesList;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pxImagePadding = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the pictures. Before the view has been laid out they are laid out once its width is
     * known.
     */
    public void setList(List<PhotoInfo> lists) {
        imagesList = lists;
        if (maxWidth > 0) {
            initView();
        } else {
            removeAllViews();
            requestLayout();
        }
    }

    /**
     * The pictures are laid out again whenever the view's width changes: its width once laid out,
     * not each width a parent tries while measuring, which would lay them out anew at every pass.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != maxWidth) {
            maxWidth = width;
            initView();
        }
    }

    private void initView() {
        removeAllViews();
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        int count = Math.min(imagesList.size(), MAX_COUNT);
        if (count == 1) {
            addView(createImageView(0, getOnePictureParams(imagesList.get(0))));
            return;
        }

        // Four pictures are shown two by two; otherwise three to a row.
        int columns = count == 4 ? 2 : MAX_PER_ROW_COUNT;
        int rows = (count + columns - 1) / columns;
        int cell = (maxWidth - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (row > 0) {
                rowParams.topMargin = pxImagePadding;
            }
            addView(rowLayout, rowParams);

            for (int column = 0; column < columns; column++) {
                int position = row * columns + column;
                if (position >= count) {
                    break;
                }
                LayoutParams params = new LayoutParams(cell, cell);
                if (column > 0) {
                    params.leftMargin = pxImagePadding;
                }
                rowLayout.addView(createImageView(position, params));
            }
        }
    }

    /**
     * A single picture gets at most two thirds of the width as its longer side; without a known
     * size it is shown as a square of that side.
     */
    private LayoutParams getOnePictureParams(PhotoInfo info) {
        int maxSide = maxWidth * 2 / 3;
        int width = maxSide;
        int height = maxSide;
        if (info.getWidth() > 0 && info.getHeight() > 0) {
            if (info.getWidth() >= info.getHeight()) {
                height = maxSide * info.getHeight() / info.getWidth();
            } else {
                width = maxSide * info.getWidth() / info.getHeight();
            }
        }
        return new LayoutParams(width, height);
    }

    private ImageView createImageView(final int position, LayoutParams params) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.color.bg_no_photo);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        GlideApp.with(getContext())
                .load(imagesList.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.bg_no_photo)
                .error(R.mipmap.none_picture)
                .into(imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
