/*
 * Stand-in for PermissionsDispatcher 3.x for the support library (permissions.dispatcher, not
 * served): marker annotation only; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the method called when the given permissions are denied.
 */
@Target(ElementType.METHOD)
public @interface OnPermissionDenied {
    String[] value();
}
