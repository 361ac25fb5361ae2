/*
 * Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends, not served): the
 * WeChat share target. Nothing is sent anywhere (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat share target.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
