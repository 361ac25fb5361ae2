/*
 * Puts two actions of NewsAggregationFragment behind Android runtime permission checks: showCamera
 * needs the camera permission, and showPartyMap needs both coarse location and phone state. Each
 * check method runs the action at once when everything is already granted. Otherwise it either
 * shows the fragment's rationale UI with a PermissionRequest that can later resume or cancel the
 * request, or asks the system directly. The system's answer only comes back if the fragment
 * forwards its onRequestPermissionsResult here. The request codes route that answer to the
 * matching action, denial message or never-ask message.
 */
package com.pelvivex.zigongapp.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewsAggregationFragmentPermissionsDispatcher {
  /**
   * The check, the rationale test and the request all use this one array, so they always concern
   * the same permission.
   */
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Request codes must differ from each other because onRequestPermissionsResult tells the two
   * flows apart only by this number.
   */
  private static final int REQUEST_SHOWCAMERA = 0;

  /**
   * Both entries are requested together, and showPartyMap runs only when verifyPermissions accepts
   * the whole result array.
   */
  private static final String[] PERMISSION_SHOWPARTYMAP = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_SHOWPARTYMAP = 1;

  private NewsAggregationFragmentPermissionsDispatcher() {
  }

  /**
   * Three outcomes: already granted, so run showCamera now; previously denied, so show the
   * rationale first; otherwise ask the system, whose answer arrives in onRequestPermissionsResult.
   */
  static void showCameraWithPermissionCheck(NewsAggregationFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForStorage(new NewsAggregationFragmentShowCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void showPartyMapWithPermissionCheck(NewsAggregationFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPARTYMAP)) {
      target.showPartyMap();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPARTYMAP)) {
        target.showRationaleForMap(new NewsAggregationFragmentShowPartyMapPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
      }
    }
  }

  /**
   * Must be called from the fragment's own onRequestPermissionsResult. Codes other than 0 and 1
   * are ignored.
   */
  static void onRequestPermissionsResult(NewsAggregationFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, a false rationale flag is treated as "never ask again", so the never-ask
        // message is shown instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showNeverAskForStorage();
        } else {
          target.showDeniedForStorage();
        }
      }
      break;
      case REQUEST_SHOWPARTYMAP:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPartyMap();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPARTYMAP)) {
          target.showNeverAskForMap();
        } else {
          target.showDeniedForMap();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Handed to the rationale UI. The fragment is held weakly, so a pending rationale does not keep
   * a destroyed fragment alive.
   */
  private static final class NewsAggregationFragmentShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<NewsAggregationFragment> weakTarget;

    private NewsAggregationFragmentShowCameraPermissionRequest(NewsAggregationFragment target) {
      this.weakTarget = new WeakReference<NewsAggregationFragment>(target);
    }

    @Override
    public void proceed() {
      NewsAggregationFragment target = weakTarget.get();
      // If the fragment has already been collected, the user's choice is dropped silently.
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    /**
     * Declining the rationale reports the same denial as a system refusal.
     */
    @Override
    public void cancel() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForStorage();
    }
  }

  /**
   * Same as the camera request, but for the two map permissions and the map callbacks.
   */
  private static final class NewsAggregationFragmentShowPartyMapPermissionRequest implements PermissionRequest {
    private final WeakReference<NewsAggregationFragment> weakTarget;

    private NewsAggregationFragmentShowPartyMapPermissionRequest(NewsAggregationFragment target) {
      this.weakTarget = new WeakReference<NewsAggregationFragment>(target);
    }

    @Override
    public void proceed() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
    }

    @Override
    public void cancel() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForMap();
    }
  }
}
