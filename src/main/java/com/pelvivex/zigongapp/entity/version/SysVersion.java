package com.pelvivex.zigongapp.entity.version;

/**
 * Newer app version offered to the client; filePath is the download address of the apk.
 */
public class SysVersion {
    //    下载地址
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
