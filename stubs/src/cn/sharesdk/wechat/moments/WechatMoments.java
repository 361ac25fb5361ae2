/*
 * Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments, not served): the
 * WeChat Moments share target. Nothing is sent anywhere (see cn.sharesdk.framework.Platform).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat Moments share target.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
