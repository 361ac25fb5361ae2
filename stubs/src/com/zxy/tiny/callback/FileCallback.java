/*
 * Stand-in for Tiny's FileCallback (com.zxy.tiny.callback, not served): result of compressing an
 * image into a file.
 */
package com.zxy.tiny.callback;

/**
 * Called on the main thread once compression has ended.
 */
public interface FileCallback {

    /**
     * @param isSuccess whether the compressed file was written
     * @param outfile   path of the written JPEG file; null on failure
     * @param t         the cause of a failure; null on success
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
