/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served): a share target. Nothing is
 * sent anywhere: no platform client or app key exists here, so share() ends as a share to a
 * platform that is not installed. The last parameters passed to share() are kept on the platform
 * object so that code and tests can see what would have been shared.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * One share target (QQ, WeChat, WeChat Moments), obtained through ShareSDK.getPlatform(name).
 */
public abstract class Platform {

    /** Share type: an image (imagePath or imageData). */
    public static final int SHARE_IMAGE = 2;
    /** Share type: a web page (url, title, text, image). */
    public static final int SHARE_WEBPAGE = 4;

    private static final String TAG = "ShareSDK";

    /** The parameters of the last share() call; null before the first one. */
    private ShareParams lastShareParams;

    public abstract String getName();

    /** Shares through the platform's client; without one installed nothing is sent. */
    public void share(ShareParams params) {
        lastShareParams = params;
        Log.w(TAG, getName() + ": client not installed or not authorised, nothing shared");
    }

    /**
     * What to share. Platforms read the fields that apply to them (QQ: title, titleUrl, text,
     * imageUrl, siteUrl; WeChat: shareType, title, text, url, imageData or imagePath).
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String titleUrl;
        private String siteUrl;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
