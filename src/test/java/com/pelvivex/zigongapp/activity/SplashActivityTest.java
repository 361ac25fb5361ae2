/*
 * Launches SplashActivity from the package's launcher intent and follows its permission flow for
 * storage and coarse location. Permissions are either granted up front, or answered by calling
 * onRequestPermissionsResult directly once the shadow records a request with code 2. When both are
 * granted, the splash starts MainActivity and finishes. A single denial with rationale brings a
 * toast and keeps the splash open. Two denials without rationale offer the app's settings page. A
 * rationale flag set before launch shows an explanation dialog ahead of any system request.
 */
package com.pelvivex.zigongapp.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import com.pelvivex.zigongapp.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting the app: the launcher opens SplashActivity, which asks for storage and location and
 * goes on to MainActivity once both are granted.
 */
public class SplashActivityTest extends AppTest {
    /**
     * Order matters: each result array below lists storage first and location second, and index 0
     * is the permission given the rationale flag.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};

    private SplashActivity launchFromLauncher() throws Exception {
        // Resolves the manifest's launcher entry instead of naming the class, so the launch also
        // checks that the launcher opens SplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(launcher);
    }

    /** Waits out the splash delay until the permission request has gone to the system. */
    private static ShadowActivity.PermissionsRequest awaitRequest(SplashActivity splash) {
        // Idles the main looper until the shadow has recorded a request, then returns that
        // request.
        idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        return shadowOf(splash).getLastRequestedPermission();
    }

    @Test
    public void grantedPermissionsOpenMainAndCloseSplash() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = launchFromLauncher();
        // Logged out: push is stopped.
        assertTrue(JPushInterface.isPushStopped(splash));

        // MainActivity is started only after the splash delay, so the test waits for a queued
        // intent before taking it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionsGrantedInTheSystemDialogOpenMainOnce() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built through a controller rather than launch, so the same instance can be paused and
        // resumed later.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();
        ShadowActivity.PermissionsRequest request = awaitRequest(splash);
        assertEquals(2, request.requestCode);

        // Granted in the shadow as well, so the check made after resuming finds both permissions
        // actually held, not only the result array.
        shadowOf(app).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(2, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The system dialog closing resumes the splash, which checks again after its delay.
        controller.pause().resume();
        // Sleeps past the splash delay, then runs the main looper so the delayed check executes.
        Thread.sleep(700);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Drains every queued intent and skips those without a component, so a second start of
        // MainActivity from both the result and the resume would show up as a duplicate.
        List<String> started = new ArrayList<>();
        for (Intent next = shadowOf(splash).getNextStartedActivity(); next != null;
                next = shadowOf(splash).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                started.add(next.getComponent().getClassName());
            }
        }
        assertEquals(List.of(MainActivity.class.getName()), started);
    }

    @Test
    public void deniedPermissionShowsToastAndStays() throws Exception {
        SplashActivity splash = launchFromLauncher();
        awaitRequest(splash);
        // The system may still ask again next time.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        splash.onRequestPermissionsResult(2, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals("您拒绝了权限申请", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // No queued intent may name MainActivity; intents without a component are allowed.
        for (Intent started = shadowOf(splash).getNextStartedActivity(); started != null;
                started = shadowOf(splash).getNextStartedActivity()) {
            assertFalse(started.getComponent() != null
                    && MainActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void permissionRefusedForGoodLeadsToTheAppSettings() throws Exception {
        SplashActivity splash = launchFromLauncher();
        awaitRequest(splash);
        // Both denied and no rationale flag set, the refusal is treated as final, which leads to
        // the settings dialog.
        splash.onRequestPermissionsResult(2, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("我们需要一些基本权限来保证自贡党建正常运行", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data Uri is package: followed by this app's package name, so settings opens on this
        // app's details.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void rationaleDialogAsksBeforeTheSystemDoes() throws Exception {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        SplashActivity splash = launchFromLauncher();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("我们需要一些基本权限来保证自贡党建正常运行", latestDialogMessage());

        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("您拒绝了权限申请", ShadowToast.getTextOfLatestToast());
        // Declining the explanation means no system request was ever made.
        assertEquals(null, shadowOf(splash).getLastRequestedPermission());
    }
}
