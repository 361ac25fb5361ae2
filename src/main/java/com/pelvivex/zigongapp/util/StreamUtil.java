package com.pelvivex.zigongapp.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet closing of streams and cursors.
 */
public class StreamUtil {

    /**
     * Closes closeable if it is not null, ignoring any error.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
