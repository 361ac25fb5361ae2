/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq, not served): the
 * QQ share target. Nothing is sent anywhere (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * The QQ share target.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
