/*
 * Stand-in for PermissionsDispatcher 3.x for the support library (permissions.dispatcher, not
 * served): the pending request handed to an @OnShowRationale method.
 */
package permissions.dispatcher;

/**
 * A permission request waiting on the user's answer to a rationale.
 */
public interface PermissionRequest {

    /** Goes on with the system permission request. */
    void proceed();

    /** Drops the request; the generated dispatcher then reports a denial. */
    void cancel();
}
