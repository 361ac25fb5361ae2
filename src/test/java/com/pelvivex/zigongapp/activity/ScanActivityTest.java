/*
 * Drives the home tab's scan button through Robolectric. One test grants the camera, opens the
 * scanner and feeds decoded texts straight into the view's scan callback, reading each verdict
 * from the latest toast. The other sets the camera rationale flag and declines the explanation
 * dialog, so no scanner ever starts.
 */
package com.pelvivex.zigongapp.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.view.SkinZXingView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 扫一扫 on the home tab: an admin's code verifies the logged-in member; the camera permission.
 */
public class ScanActivityTest extends AppTest {

    /**
     * Passes the text as if the camera had decoded it, then waits for the app's answer before
     * reading the toast, so the toast read belongs to this scan and not the previous one.
     */
    private String scan(SkinZXingView camera, String text) {
        camera.onScanned(text);
        awaitAnswer();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void adminsCodeVerifiesTheMember() throws Exception {
        logIn("wangwu");
        MainActivity main = openMain(R.id.main_tab_home);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.news_aggregation_btn_scan).performClick();
        ScanActivity scanner = launch(shadowOf(main).getNextStartedActivity());
        SkinZXingView camera = scanner.findViewById(R.id.scan_view);

        long now = System.currentTimeMillis();
        assertEquals("无效的二维码", scan(camera, "https://example.org/"));
        // A code stamped ten minutes back, now minus 600000 ms, is refused as expired even though
        // its member is valid.
        assertEquals("二维码已过期，请重新生成", scan(camera, (now - 10 * 60 * 1000) + ",zhangsan"));
        String code = now + ",zhangsan";
        assertEquals("验证成功", scan(camera, code));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void refusedCameraOpensNoScanner() {
        logIn("wangwu");
        MainActivity main = openMain(R.id.main_tab_home);
        // Cleared first so that the closing null check sees only what the click below started.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        main.findViewById(R.id.news_aggregation_btn_scan).performClick();
        assertEquals("扫一扫需要使用相机权限", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        assertEquals("您拒绝了权限申请", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
