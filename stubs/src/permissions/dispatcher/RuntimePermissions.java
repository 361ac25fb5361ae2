/*
 * Stand-in for PermissionsDispatcher 3.x for the support library (permissions.dispatcher, not
 * served): marker annotation only; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class whose permission-guarded methods go through a *PermissionsDispatcher (checked in
 * or written by hand, as no processor runs).
 */
@Target(ElementType.TYPE)
public @interface RuntimePermissions {
}
