/*
 * Stand-in for Tiny's file compression step (com.zxy.tiny, not served): decodes the source image,
 * scales it down and writes a JPEG that fits the requested size, off the main thread.
 */
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses one image file into a JPEG file.
 */
public class FileCompressEngine {

    /** Longest side, in pixels, of the written image. */
    private static final int MAX_SIDE = 1920;
    /** Lowest quality tried before the image is made smaller instead. */
    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;
    /** Each further round shrinks both sides to this fraction. */
    private static final float SHRINK = 0.8f;
    private static final int MIN_SIDE = 64;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tiny-compress");
        thread.setDaemon(true);
        return thread;
    });

    private final String filePath;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String filePath) {
        this.filePath = filePath;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    /** Compresses in the background and reports to the callback on the main thread. */
    public void compress(FileCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context context = Tiny.getInstance().getApplicationContext();
        EXECUTOR.execute(() -> {
            String outfile = null;
            Throwable error = null;
            try {
                outfile = compressNow(context);
            } catch (Throwable t) {
                error = t;
            }
            final String result = outfile;
            final Throwable cause = error;
            if (callback != null) {
                mainHandler.post(() -> callback.callback(cause == null, result, cause));
            }
        });
    }

    private String compressNow(Context context) throws IOException {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            throw new IOException("No image file at " + filePath);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + filePath);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decode);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + filePath);
        }
        // The longest side is always capped at the fixed MAX_SIDE here, whereas Tiny's own file
        // options also take a target width and height from the caller.
        bitmap = scaleTo(bitmap, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));

        long maxBytes = options.size > 0 ? (long) (options.size * 1024) : Long.MAX_VALUE;
        int startQuality = Math.max(0, Math.min(100, options.quality));
        byte[] jpeg;
        while (true) {
            int quality = startQuality;
            jpeg = encode(bitmap, quality);
            while (jpeg.length > maxBytes && quality - QUALITY_STEP >= MIN_QUALITY) {
                quality -= QUALITY_STEP;
                jpeg = encode(bitmap, quality);
            }
            if (jpeg.length <= maxBytes || Math.min(bitmap.getWidth(), bitmap.getHeight()) * SHRINK < MIN_SIDE) {
                break;
            }
            bitmap = scaleTo(bitmap, SHRINK);
        }
        bitmap.recycle();

        File out = outputFile(context);
        try (OutputStream stream = new FileOutputStream(out)) {
            stream.write(jpeg);
        }
        return out.getAbsolutePath();
    }

    /** The bitmap scaled by the factor if that makes it smaller; else the bitmap itself. */
    private static Bitmap scaleTo(Bitmap bitmap, float factor) {
        if (factor >= 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    private File outputFile(Context context) throws IOException {
        File dir;
        if (TextUtils.isEmpty(options.outfile)) {
            if (context == null) {
                throw new IOException("No outfile given and Tiny.init() was not called");
            }
            dir = new File(context.getCacheDir(), "tiny");
        } else if (new File(options.outfile).isDirectory()) {
            dir = new File(options.outfile);
        } else {
            File file = new File(options.outfile);
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            return file;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("tiny-", ".jpg", dir);
    }
}
