package com.pelvivex.zigongapp.entity;

/**
 * Latest-update stamp of one module ("qxdt", ...): the time of its newest item and whether the
 * user has already seen it. Also stored as JSON in the preferences.
 */
public class LatestScan {
    //    模块名称（服务端字段即此拼写）
    private String moudleName;
    //    最新内容时间
    private long latestTime;
    //    是否已是最新（已查看）
    private boolean latest;

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }
}
