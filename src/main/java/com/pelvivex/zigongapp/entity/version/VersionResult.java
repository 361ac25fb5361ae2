/*
 * Wraps a single SysVersion under the property name sysVersion; the field stays null until the
 * setter is called.
 */
package com.pelvivex.zigongapp.entity.version;

public class VersionResult {
    private SysVersion sysVersion;

    public SysVersion getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
    }
}
