/*
 * Checks two things: the version line reached from the "me" tab, and the update offered at start.
 * With the default seed no update dialog shows and the version screen reads 1.0. After a newer
 * version is seeded, opening the home tab shows the offer, and accepting it queues exactly one
 * download.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;
import com.pelvivex.zigongapp.util.UpdateApkUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's version on the "me" tab, and the update offered at start when the backend has a newer
 * one.
 */
public class VersionActivityTest extends UserCentreTest {

    @Test
    public void versionScreenShowsTheInstalledVersionAndNoUpdateIsOffered() throws Exception {
        meTab();
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog ever opened, and either way no offer may be
        // showing.
        assertTrue(latest == null || !latest.isShowing());

        VersionActivity version = openStarted(main, "版本信息");
        assertEquals("当前版本号1.0", text(version, R.id.user_version));
    }

    @Test
    public void newerVersionIsOfferedAtStartAndDownloaded() {
        ((StubBackend) server.getDispatcher()).seed("/seed-newer-version.json");
        // Seeded before main opens, since the offer is checked when the app starts.
        openMain(R.id.main_tab_home);

        assertEquals("当前有新的版本，为了保证功能正常使用，请更新", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The app saves the download id under KEY_DOWNLOAD_ID, so looking the request up by it
        // shows the queued request is the one the app tracks.
        DownloadManager.Request request = downloads.getRequest(new SharePreferenceUtil(app).getLong(UpdateApkUtil.KEY_DOWNLOAD_ID));
        assertEquals(Uri.parse("https://portal.example/zigong/upload/apk/zigong-1.1.apk"), shadowOf(request).getUri());
    }
}
