/*
 * A QR-code scanning view marked as skin-aware so the skin framework accepts it in skinned
 * layouts; applying a skin leaves it unchanged.
 */
package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import skin.support.widget.SkinCompatSupportable;

public class SkinZXingView extends ZXingView implements SkinCompatSupportable {
    public SkinZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Intentionally empty: the scanner has no skinnable attributes here.
     */
    @Override
    public void applySkin() {

    }
}
