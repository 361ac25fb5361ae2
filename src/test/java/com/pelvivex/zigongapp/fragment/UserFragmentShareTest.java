/*
 * Opens the "me" tab, taps 分享APP and picks WeChat in the share sheet. It then reads the parameters
 * each ShareSDK platform object kept, using reflection, to check the title, page address and share
 * type. It also checks that QQ received nothing and that cancel closes the sheet.
 */
package com.pelvivex.zigongapp.fragment;

import android.app.Dialog;

import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Sharing the app from the "me" tab's sheet.
 */
public class UserFragmentShareTest extends UserCentreTest {

    /**
     * Reads the platform object's lastShareParams field, then one field of those parameters, both
     * by reflection.
     */
    private static Object shared(String platform, String field) {
        Object params = ReflectionHelpers.getField(ShareSDK.getPlatform(platform), "lastShareParams");
        return ReflectionHelpers.getField(params, field);
    }

    @Test
    public void sheetSharesTheAppPageToTheChosenPlatform() {
        meTab();
        // Clearing QQ's last parameters first means the later null check reflects this test, not a
        // share made earlier.
        ReflectionHelpers.setField(ShareSDK.getPlatform(QQ.NAME), "lastShareParams", null);
        clickText(main.getWindow().getDecorView(), "分享APP");
        // The share sheet is taken as the dialog shown most recently.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_we_chat).performClick();

        assertEquals("盐都先锋APP扫码下载", shared(Wechat.NAME, "title"));
        assertEquals("https://share-portal.example/zigong/app/share/app", shared(Wechat.NAME, "url"));
        assertEquals(Platform.SHARE_WEBPAGE, shared(Wechat.NAME, "shareType"));
        assertNull(ReflectionHelpers.getField(ShareSDK.getPlatform(QQ.NAME), "lastShareParams"));

        sheet.findViewById(R.id.share_cancel).performClick();
        assertFalse(sheet.isShowing());
    }
}
