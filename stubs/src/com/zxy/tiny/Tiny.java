/*
 * Stand-in for Tiny (com.zxy.tiny, not served): image compression. Decodes the source with
 * BitmapFactory, scales it down and writes it as JPEG, lowering quality (and then size) until the
 * file fits the requested size, on a background thread; the callback runs on the main thread.
 */
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;

/**
 * Entry point: {@code Tiny.getInstance().source(path).asFile().withOptions(options).compress(cb)}.
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Context context;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Remembers the application, whose cache folder takes output when no outfile is given. */
    public void init(Application application) {
        this.context = application.getApplicationContext();
    }

    /** The application context given to init(); null before it. */
    Context getApplicationContext() {
        return context;
    }

    /** Starts a compression of the image file at this path. */
    public CompressEngine source(String filePath) {
        return new CompressEngine(filePath);
    }

    /**
     * Options for compressing into a file.
     */
    public static class FileCompressOptions {
        /** JPEG quality to start from, 0-100. */
        public int quality = 76;
        /** Largest wanted file size in KB; 0 or less for no limit. */
        public float size;
        /**
         * Where to write: a file path, or an existing folder to create a new file in. Empty or
         * null: a new file in the app's cache folder.
         */
        public String outfile;
    }
}
