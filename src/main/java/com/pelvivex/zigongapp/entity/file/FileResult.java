/*
 * Wraps a single FileInfo under result, which stays null until set.
 */
package com.pelvivex.zigongapp.entity.file;

public class FileResult {
    private FileInfo result;

    public FileInfo getResult() {
        return result;
    }

    public void setResult(FileInfo result) {
        this.result = result;
    }
}
