/*
 * Stand-in for PermissionsDispatcher 3.x for the support library (permissions.dispatcher, not
 * served): marker annotation only; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the method that explains the given permissions; it receives a PermissionRequest.
 */
@Target(ElementType.METHOD)
public @interface OnShowRationale {
    String[] value();
}
