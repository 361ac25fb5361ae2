/*
 * Stand-in for Tiny's compression source step (com.zxy.tiny, not served): names the image to
 * compress and what to compress it into.
 */
package com.zxy.tiny;

/**
 * The image source of a compression.
 */
public class CompressEngine {

    private final String filePath;

    CompressEngine(String filePath) {
        this.filePath = filePath;
    }

    /** Compresses into a JPEG file. */
    public FileCompressEngine asFile() {
        return new FileCompressEngine(filePath);
    }
}
