/*
 * Permission helper for SplashActivity that needs both storage-write and coarse-location
 * permissions before the splash may continue. showStorageWithPermissionCheck continues at once
 * when both are held. Otherwise it shows a rationale or asks the system directly.
 * onRequestPermissionsResult sorts the answer into granted, denied, or denied without further
 * prompts.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    /**
     * hasSelfPermissions and verifyPermissions treat this array as a whole, so the flow continues
     * only when both entries are granted.
     */
    private static final String[] PERMISSION_SHOWSTORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_SHOWSTORAGE = 2;

    private SplashActivityPermissionsDispatcher() {
    }

    static void showStorageWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            // The rationale path runs when the system suggests explaining first; the request then
            // waits for proceed or cancel from the dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
                target.showRationaleForStorage(new com.pelvivex.zigongapp.activity.SplashActivityPermissionsDispatcher.SplashActivityShowStoragePermissionRequest(target));
            } else {
                // Uses request code 2, the value REQUEST_SHOWSTORAGE holds and the one
                // onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, 2);
            }
        }
    }

    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 2:
                // A refusal after which the system no longer offers a rationale is treated as
                // "never ask again" and leads to the settings dialog; any other refusal shows the
                // denial toast.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
                    target.showNeverAskForStorage();
                } else {
                    target.showDeniedForStorage();
                }
            default:
        }
    }

    /**
     * Holds the activity weakly so an open rationale dialog does not keep it alive; if it is
     * already gone, proceed and cancel do nothing.
     */
    private static final class SplashActivityShowStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityShowStoragePermissionRequest(SplashActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = (SplashActivity)this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, SplashActivityPermissionsDispatcher.PERMISSION_SHOWSTORAGE, 2);
            }

        }

        @Override
        public void cancel() {
            SplashActivity target = (SplashActivity)this.weakTarget.get();
            if (target != null) {
                target.showDeniedForStorage();
            }

        }
    }
}
