/*
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core, not served): the scanner
 * view's camera and scanning states. There is no camera preview and no decoder here: the view
 * only keeps whether the camera is open and whether it is scanning; a scanned text is handed to it
 * from outside (onScanned), as the camera would, and reported while it is scanning.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A view that shows the camera preview and scans it for codes.
 */
public abstract class QRCodeView extends RelativeLayout {

    protected Delegate mDelegate;
    protected boolean mCameraOpen;
    protected boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Receives scan results and camera errors. */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the camera and shows its preview. */
    public void startCamera() {
        mCameraOpen = true;
    }

    /** Closes the camera; scanning stops with it. */
    public void stopCamera() {
        stopSpot();
        mCameraOpen = false;
    }

    /** Starts scanning the preview, opening the camera first if needed. */
    public void startSpot() {
        if (!mCameraOpen) {
            startCamera();
        }
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    /**
     * Stand-in for the camera and decoder: a code with this text was seen. While scanning, scanning
     * stops and the delegate gets the text, as after a real scan.
     */
    public void onScanned(String text) {
        if (mSpotting && mDelegate != null) {
            stopSpot();
            mDelegate.onScanQRCodeSuccess(text);
        }
    }

    /** Releases the camera; call from the host's onDestroy. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Scan results and camera errors.
     */
    public interface Delegate {
        /** A code was read; result is its text. */
        void onScanQRCodeSuccess(String result);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }
}
